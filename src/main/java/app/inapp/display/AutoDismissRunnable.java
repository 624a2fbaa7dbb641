/*
 * Runs when a shown in-app's dismiss time is up. It removes the in-app view from the root layout,
 * clears the controller's showing flag and the rotation state's campaign, then queues a DISMISSED
 * state update on the in-app executor. All inputs are captured at construction; the activity is
 * used only for its application context.
 */
package app.inapp.display;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import app.inapp.InAppHandlerImpl;
import app.log.queue.Logger;
import app.sdk.inapp.display.model.CampaignPayload;
import app.sdk.inapp.display.model.meta.UpdateType;
import com.moengage.inapp.internal.InAppController;

/** Takes the in-app off the screen when its dismiss interval is over and records the dismissal. */
public final class AutoDismissRunnable implements Runnable {
    public final InAppController controller;
    public final FrameLayout rootView;
    public final View view;
    public final CampaignPayload campaign;
    public final Activity activity;

    public AutoDismissRunnable(InAppController controller, FrameLayout rootView, View view,
                               CampaignPayload campaign, Activity activity) {
        this.controller = controller;
        this.rootView = rootView;
        this.view = view;
        this.campaign = campaign;
        this.activity = activity;
    }

    @Override
    public void run() {
        Logger.info("InApp_5.2.0_InAppController autoDismiss() : dismissing campaign: " + campaign.getCampaignId());
        rootView.removeView(view);
        controller.isInAppShowing = false;
        // Clearing the campaign here stops onActivityStart from re-showing a dismissed in-app
        // after a rotation; when no state exists there is nothing to clear.
        ConfigChangeState state = ConfigChangeState.instance;
        if (state != null) {
            state.campaign = null;
        }
        // The update is queued on the shared in-app executor, so it runs in order after earlier
        // in-app tasks, using the application context rather than the activity.
        InAppHandlerImpl.executor.execute(new UpdateCampaignStateTask(activity.getApplicationContext(),
                UpdateType.DISMISSED, campaign.getCampaignId()));
    }
}
