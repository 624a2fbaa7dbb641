/*
 * Re-shows the in-app campaign held in a shared ConfigChangeState after an activity configuration
 * change, such as a rotation. The task reads the pending campaign from that state and cancels the
 * controller's pending auto-dismiss callback. It then either rebuilds the view for the given
 * activity and adds it to the window, or drops the campaign. Dropping clears the controller's
 * isInAppShowing flag and nulls the stored campaign, so a later attempt starts with nothing
 * pending. An unsupported orientation also sets isUnsupported.
 */
package app.inapp.display;

import android.app.Activity;
import android.view.View;

import app.sdk.inapp.display.model.CampaignPayload;
import app.log.queue.Logger;
import com.moengage.inapp.internal.InAppController;
import app.core.util.Strings;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigChangeInAppTask implements Runnable {
    public final Activity activity;

    public ConfigChangeInAppTask(Activity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ConfigChangeState instance = ConfigChangeState.instance;
        // Lazily create the shared configuration-change state.
        if (instance == null) {
            synchronized (ConfigChangeState.class) {
                instance = ConfigChangeState.instance;
                if (instance == null) {
                    instance = new ConfigChangeState(null);
                }
                // The field is written back on every slow-path entry, including when another
                // thread had already set it, which stores the same object again.
                ConfigChangeState.instance = instance;
            }
        }
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "activity");
        Logger.info(instance.tag + " showInAppOnConfigurationChange() : will try showing in-app campaign: " + instance.campaign);
        try {
            CampaignPayload campaignPayload = instance.campaign;
            if (campaignPayload != null) {
                InAppController controller = InAppController.getInstance();
                CampaignPayload currentCampaign = instance.campaign;
                String campaignId = currentCampaign != null ? currentCampaign.getCampaignId() : null;
                Objects.requireNonNull(controller);
                Logger.info("InApp_5.2.0_InAppController removeAutoDismissRunnable() : campaignId: " + campaignId);
                // Removes any queued auto-dismiss callback before the campaign is either shown
                // again or dropped, whichever branch follows.
                controller.mainThreadHandler.removeCallbacks(controller.autoDismissRunnable);
                if (!OrientationUtils.isOrientationSupported(instance.orientation, campaignPayload.getSupportedOrientations())) {
                    Logger.warn(instance.tag + " showInAppOnConfigurationChange() : " + campaignPayload.getCampaignId() + " is not supported in current.");
                    InAppController.getInstance().isInAppShowing = false;
                    instance.campaign = null;
                    instance.isUnsupported = true;
                    return;
                }
                View view = InAppController.getInstance().buildInApp(campaignPayload, new ScreenInfo(InAppUtils.getScreenSize(activity), InAppUtils.getStatusBarHeight(activity)));
                if (view != null) {
                    String name = activity.getClass().getName();
                    InAppController currentController = InAppController.getInstance();
                    Intrinsics.checkNotNullExpressionValue(currentController, "InAppController.getInstance()");
                    // The view is attached only when the given activity's class name equals the
                    // name the controller has recorded. A null view or a different activity falls
                    // through to the reset below.
                    if (Intrinsics.areEqual(name, currentController.getActivityName())) {
                        InAppController.getInstance().addInAppToViewHierarchy(activity, view, instance.campaign, true);
                        return;
                    }
                }
                // Reached for a null view or an activity mismatch. Clearing both the flag and the
                // stored campaign means the campaign is not retried on the next configuration
                // change.
                InAppController.getInstance().isInAppShowing = false;
                instance.campaign = null;
            }
        } catch (Exception e) {
            Strings.logError(new StringBuilder(), instance.tag, " showInAppOnConfigurationChange() : ", e);
        }
    }
}
