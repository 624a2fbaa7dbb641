// Stand-in for the MoEngage SDK (InApp module 5.2.0), which is not served: the in-app controller.
package com.moengage.inapp.internal;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.inapp.display.CampaignTrackingTask;
import app.inapp.display.GeneralInAppTask;
import app.inapp.display.InAppDisplayTask;
import app.inapp.display.UpdateCampaignStateTask;
import app.sdk.inapp.display.model.CampaignPayload;
import app.sdk.inapp.display.model.NativeCampaignPayload;
import app.sdk.inapp.display.model.meta.UpdateType;

import com.moengage.inapp.MoEInAppHelper;
import com.moengage.inapp.listeners.OnClickActionListener;
import com.moengage.inapp.model.ClickData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows the in-app campaigns that the app's own in-app code (app.inapp.display) selects: it runs
 * the app's GeneralInAppTask, builds a plain view for a payload, adds it through the app's
 * InAppDisplayTask and records the show through the app's UpdateCampaignStateTask. Payloads are
 * the app's own CampaignPayload. It knows the activity in front from the activity callbacks
 * MoEngage.initialise registers.
 */
public final class InAppController {

    private static final String TAG = "MoEngageStandIn";

    private static InAppController instance;

    /** True while an in-app is on screen. */
    public boolean isInAppShowing;

    public final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    /** The in-app module's background thread: its tasks run one after another. */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    /** The pending auto-dismiss of the in-app on screen. */
    public Runnable autoDismissRunnable;

    /** Set when a general in-app was asked for before the controller was ready. */
    public boolean isShowInAppPending;

    /** Set when a self-handled in-app was asked for before the controller was ready. */
    public boolean isSelfHandledPending;

    /** Campaign ids shown, and self-handled campaign ids handed on, in order. */
    public final List<String> shownCampaignIds = Collections.synchronizedList(new ArrayList<String>());
    public final List<String> selfHandledCampaignIds = Collections.synchronizedList(new ArrayList<String>());

    private Activity currentActivity;

    private InAppController() {
    }

    public static synchronized InAppController getInstance() {
        if (instance == null) {
            instance = new InAppController();
        }
        return instance;
    }

    /** Whether campaigns are synced: the app's in-app tasks fetch them themselves, so the stand-in has nothing to wait for. */
    public boolean isInAppSynced() {
        return true;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public String getActivityName() {
        Activity activity = currentActivity;
        return activity != null ? activity.getClass().getName() : null;
    }

    public void registerActivity(Activity activity) {
        currentActivity = activity;
    }

    public void unregisterActivity(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    /** Selects and shows a general in-app: the app's GeneralInAppTask, on a background thread. */
    public void showInAppIfPossible(Context context) {
        Log.i(TAG, "InAppController showInAppIfPossible()");
        final GeneralInAppTask task = new GeneralInAppTask(context);
        // Taken up after the caller's main-thread step, so what a screen sets right after
        // asking (HomeFragment's app context) is in place when the selection runs.
        mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                executor.execute(task);
            }
        });
    }

    /**
     * Builds the view of the chosen campaign and adds it to the activity in front (through the
     * app's InAppDisplayTask, in the same main-thread step), unless an in-app is on screen.
     */
    public void buildAndShowInApp(Context context, Object campaign, final CampaignPayload payload) {
        final Activity activity = currentActivity;
        if (activity == null) {
            Log.i(TAG, "InAppController buildAndShowInApp() : no activity in front");
            return;
        }
        mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isInAppShowing) {
                    Log.i(TAG, "InAppController buildAndShowInApp() : an in-app is already on screen");
                    return;
                }
                View view = buildInApp(payload, null);
                if (view != null) {
                    new InAppDisplayTask(InAppController.this, activity, view, payload, false).run();
                }
            }
        });
    }

    /** A plain view of the campaign (its id); a click on it goes to the app's click listener. */
    public View buildInApp(CampaignPayload payload, Object viewCreationMeta) {
        Activity activity = currentActivity;
        if (activity == null) {
            return null;
        }
        final String campaignId = payload.getCampaignId();
        TextView view = new TextView(activity);
        view.setText(campaignId);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.WHITE);
        view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnClickActionListener listener = MoEInAppHelper.getInstance().clickActionListener;
                if (listener != null) {
                    listener.onClick(new ClickData(campaignId));
                }
            }
        });
        return view;
    }

    /** Adds the view through the app's InAppDisplayTask, on the main thread. */
    public void addInAppToViewHierarchy(Activity activity, View view, CampaignPayload payload, boolean isReRendered) {
        mainThreadHandler.post(new InAppDisplayTask(this, activity, view, payload, isReRendered));
    }

    /** Records that the campaign was shown: the app's UpdateCampaignStateTask with SHOWN. */
    public void onInAppShown(Activity activity, CampaignPayload payload) {
        String campaignId = payload.getCampaignId();
        shownCampaignIds.add(campaignId);
        Log.i(TAG, "InAppController onInAppShown() : " + campaignId);
        executor.execute(new UpdateCampaignStateTask(activity.getApplicationContext(), UpdateType.SHOWN, campaignId));
    }

    /**
     * A self-handled campaign is ready for the app: recorded, and handed to the app's in-app
     * listeners through its CampaignTrackingTask (the app's InAppStore).
     */
    public void onSelfHandledAvailable(NativeCampaignPayload payload) {
        String campaignId = payload.getCampaignId();
        selfHandledCampaignIds.add(campaignId);
        Log.i(TAG, "InAppController onSelfHandledAvailable() : " + campaignId);
        executor.execute(new CampaignTrackingTask(payload));
    }
}
