/*
 * Observer for the order confirmation response on the web payment screen. It first hides progress.
 * On success it starts MainActivity in a fresh task and, 200 ms later, runs a task that posts a
 * MainPosition event and finishes the screen. On failure it resets the view and shows an error
 * dialog that dismisses itself.
 */
package app.payment.handlers;

import android.content.Intent;
import android.os.Handler;

import androidx.lifecycle.Observer;

import app.core.base.selectable.BaseResponseDataModel;
import app.common.DialogHelper;
import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.main.MainActivity;
import com.valvaria.mgen.ui.payment.WebViewPaymentActivity;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class WebViewConfirmOrderObserver implements Observer {
    public final WebViewPaymentActivity activity;

    public WebViewConfirmOrderObserver(WebViewPaymentActivity webViewPaymentActivity) {
        this.activity = webViewPaymentActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        WebViewPaymentActivity activity = this.activity;
        BaseResponseDataModel response = (BaseResponseDataModel) obj;
        activity.showProgress(false, false);
        Timber.d(activity.tag + " initConfirmOrder -> " + response + " ");
        if (response.isSuccess()) {
            Handler handler;
            Runnable runnable;
            if (Intrinsics.areEqual(null, "digital")) {
                // NEW_TASK together with CLEAR_TASK clears the current task before MainActivity
                // starts, so going back does not return to the payment screens.
                activity.startActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                handler = new Handler();
                runnable = new WebViewDigitalFinishTask(activity);
            } else {
                activity.startActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                handler = new Handler();
                runnable = new WebViewDelayedFinishTask(activity);
            }
            // The finish task runs 200 ms later on the main looper, after the MainActivity start
            // has been requested.
            handler.postDelayed(runnable, 200L);
        } else {
            activity.resetView();
            DialogHelper.Dialogs dialogs = DialogHelper.dialogs;
            String message = response.getErrMsg();
            String title = activity.getString(R.string.error);
            // The dialog closes itself after 3000 ms and uses a WebViewErrorDialogListener bound
            // to this activity.
            dialogs.showAutoDismiss(activity, message, title, 3000L, new WebViewErrorDialogListener(activity));
        }
    }
}
