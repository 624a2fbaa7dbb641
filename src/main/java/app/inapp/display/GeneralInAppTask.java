/*
 * Picks one general in-app campaign from the cached list and asks the controller to build and
 * display it. Execution is gated by OrientationUtils.canShowInApp. The shared repository in
 * ControllerHolder is created on first use and reused by the other tasks in this package. The
 * selector chooses among cached campaigns using the global delay state, the helper's appContext
 * list and the screen orientation. The chosen campaign's metadata and device details then form an
 * EvaluationContext from which the repository creates a payload. Each failed step returns early,
 * and any exception is caught and logged under the ShowGeneralInApp tag.
 */
package app.inapp.display;

import android.content.Context;

import app.sdk.inapp.display.model.CampaignPayload;
import app.sdk.inapp.display.model.GlobalDelayState;
import app.sdk.inapp.display.model.campaign.Campaign;
import app.sdk.inapp.display.model.request.EvaluationContext;
import app.sdk.inapp.display.repository.InAppCache;
import app.sdk.inapp.display.repository.InAppRepository;
import app.sdk.inapp.display.repository.local.LocalRepository;
import app.sdk.inapp.display.repository.remote.RemoteRepository;
import app.push.config.SdkConfig;
import app.sdk.core.internal.model.DeviceInfo;
import app.core.util.AppUtils;
import app.log.queue.Logger;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.inapp.internal.InAppController;
import com.moengage.inapp.internal.tasks.ShowGeneralInApp;
import app.core.util.Strings;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class GeneralInAppTask implements Runnable {
    public final Context context;

    public GeneralInAppTask(Context context) {
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Context context = this.context;
        // ShowGeneralInApp is used here only for its tag and context fields; the selection steps
        // run in this method.
        ShowGeneralInApp showGeneralInApp = new ShowGeneralInApp(context);
        try {
            InAppController controller = InAppController.getInstance();
            Logger.info(showGeneralInApp.tag + " show() : started execution");
            if (OrientationUtils.canShowInApp(showGeneralInApp.context)) {
                Context appContext = showGeneralInApp.context;
                SdkConfig sdkConfig = SdkConfig.getInstance();
                Intrinsics.checkNotNullExpressionValue(sdkConfig, "SdkConfig.getConfig()");
                Intrinsics.checkNotNullParameter(appContext, "context");
                Intrinsics.checkNotNullParameter(sdkConfig, "sdkConfig");
                // Double-checked creation: the unsynchronized read serves the common case, and the
                // second read inside the lock stops two threads from each building a repository.
                // The write-back also runs when the field was already set.
                InAppRepository repository = ControllerHolder.repository;
                // Lazily create the shared in-app repository.
                if (repository == null) {
                    synchronized (ControllerHolder.class) {
                        repository = ControllerHolder.repository;
                        if (repository == null) {
                            repository = new InAppRepository(new LocalRepository(appContext, sdkConfig), new RemoteRepository(), new InAppCache());
                        }
                        ControllerHolder.repository = repository;
                    }
                }
                InAppUtils.logCurrentState(showGeneralInApp.context);
                List<Campaign> generalCampaignList = repository.cache.generalCampaigns;
                // An empty cache ends the run before the selector is built, so no delay state or
                // orientation is read.
                if (generalCampaignList.isEmpty()) {
                    Logger.info(showGeneralInApp.tag + " show() : No active campaigns to show");
                    return;
                }
                CampaignSelector campaignSelector = new CampaignSelector();
                GlobalDelayState globalDelayState = repository.getGlobalDelayState();
                MoEHelper moEHelper = MoEHelper.getInstance(showGeneralInApp.context);
                Intrinsics.checkNotNullExpressionValue(moEHelper, "MoEHelper.getInstance(context)");
                Campaign selectCampaign = campaignSelector.selectCampaign(generalCampaignList, globalDelayState, moEHelper.appContext, OrientationUtils.getScreenOrientation(showGeneralInApp.context));
                // A null result means no cached campaign passed the selector's checks; nothing is
                // logged in that case.
                if (selectCampaign == null) {
                    return;
                }
                Intrinsics.checkNotNullExpressionValue(selectCampaign, "InAppEvaluator().getElig\u2026              ) ?: return");
                Logger.info(showGeneralInApp.tag + " show() : Eligible campaign found: " + selectCampaign);
                DeviceInfo deviceInfo = repository.getDeviceInfo();
                String campaignId = selectCampaign.campaignMeta.campaignId;
                Intrinsics.checkNotNullExpressionValue(controller, "controller");
                String activityName = controller.getActivityName();
                MoEHelper contextHelper = MoEHelper.getInstance(showGeneralInApp.context);
                Intrinsics.checkNotNullExpressionValue(contextHelper, "MoEHelper.getInstance(context)");
                // The payload request combines device info, the campaign id, the controller's
                // recorded activity name, the helper's appContext list, the campaign's impression
                // record and targeting, and the device attributes read from the context. The
                // campaign's delay value is passed separately.
                CampaignPayload createPayload = repository.createPayload(new EvaluationContext(deviceInfo, campaignId, activityName, contextHelper.appContext, selectCampaign.campaignMeta.impressionRecord, AppUtils.getDeviceAttributes(showGeneralInApp.context), selectCampaign.campaignMeta.targeting), selectCampaign.campaignMeta.delay.value);
                // A null payload stops the run with a log line and leaves the controller
                // untouched.
                if (createPayload == null) {
                    Logger.info(showGeneralInApp.tag + " show() : Campaign Payload is empty. Cannot show campaign.");
                    return;
                }
                // Both the selected campaign and its payload go to the controller, which does the
                // building and display.
                controller.buildAndShowInApp(showGeneralInApp.context, selectCampaign, createPayload);
                Logger.info(showGeneralInApp.tag + " show() : execution complete");
            }
        } catch (Exception e) {
            Strings.logError(new StringBuilder(), showGeneralInApp.tag, " show() : Exception ", e);
        }
    }
}
