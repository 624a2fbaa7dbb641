package app.inapp.display;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import app.sdk.inapp.display.model.CampaignPayload;

import com.moengage.inapp.internal.InAppController;

import app.log.queue.Logger;

import app.core.util.Strings;

/**
 * Adds the in-app view to the activity's root view and schedules an auto dismiss when the
 * campaign has one.
 */
public final class InAppDisplayTask implements Runnable {
    public final boolean isSilent;
    public final InAppController controller;
    public final Activity activity;
    public final View view;
    public final CampaignPayload campaign;

    public InAppDisplayTask(InAppController controller, Activity activity, View view,
                     CampaignPayload campaign, boolean isSilent) {
        this.controller = controller;
        this.activity = activity;
        this.view = view;
        this.campaign = campaign;
        this.isSilent = isSilent;
    }

    /**
     * Must run on the thread that owns the activity's views, since it adds a view to the window.
     */
    @Override
    public final void run() {
        FrameLayout rootView = (FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content)
                .getRootView();
        rootView.addView(view);
        // The controller is flagged before any dismiss is scheduled, so it is already set when the
        // auto dismiss runs.
        controller.isInAppShowing = true;
        // Kept with the orientation it shows in, so that it can be shown again after a rotation.
        ConfigChangeState configChangeState = ConfigChangeState.getInstance();
        configChangeState.campaign = campaign;
        configChangeState.orientation = OrientationUtils.getScreenOrientation(activity);
        // A zero or negative interval means the campaign stays until it is dismissed some other
        // way.
        if (campaign.getDismissInterval() > 0L) {
            Logger.e(Strings.newBuilder("InApp_5.2.0_InAppController autoDismissInAppIfRequired() : adding auto dismiss to campaign: ")
                    .append(campaign.getCampaignId()).toString());
            AutoDismissRunnable dismissTask = new AutoDismissRunnable(controller, rootView, view, campaign, activity);
            // The pending dismiss is kept on the controller so it can be found and cancelled
            // later.
            controller.autoDismissRunnable = dismissTask;
            // interval is in seconds
            controller.mainThreadHandler.postDelayed(dismissTask, campaign.getDismissInterval() * 1000L);
        }
        // Silent display adds the view but skips the controller's onInAppShown call for this campaign.
        if (!isSilent) {
            controller.onInAppShown(activity, campaign);
        }
    }
}
