package app.inapp.display.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** A request to show a test campaign (a draft id); tells the test user why it cannot show. */
public final class ShowTestInAppRequest {
    public final String tag = "InApp_5.2.0_ShowTestInAppTask";
    public final Context context;
    public final String campaignId;

    public ShowTestInAppRequest(Context context, String campaignId) {
        this.context = context;
        this.campaignId = campaignId;
    }

    /** Shows the message to the test user as a toast, on the main thread. */
    public void showMessage(final String message) {
        // A toast needs a looper thread, so the call is posted to the main one from any caller.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The long duration gives the test user time to read the reason.
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }
        });
    }
}
