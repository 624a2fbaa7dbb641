/*
 * Finds one self-handled in-app campaign and hands its payload to the controller instead of
 * drawing a view. The shared repository in ControllerHolder is created on first use before the
 * canShowInApp gate is checked, so it exists even when nothing may be shown. Selection then
 * follows the same path as the general task. Cached campaigns, the global delay state, the
 * helper's appContext list and the screen orientation feed the selector. The winner's metadata
 * plus device details build the EvaluationContext for createPayload. The resulting payload is
 * passed on as a NativeCampaignPayload; failures log and end the run.
 */
package app.inapp.display;

import android.content.Context;

import app.sdk.inapp.display.model.CampaignPayload;
import app.sdk.inapp.display.model.GlobalDelayState;
import app.sdk.inapp.display.model.ImpressionRecord;
import app.sdk.inapp.display.model.NativeCampaignPayload;
import app.sdk.inapp.display.model.campaign.Campaign;
import app.sdk.inapp.display.model.meta.CampaignTargeting;
import app.sdk.inapp.display.model.request.EvaluationContext;
import app.sdk.inapp.display.repository.InAppCache;
import app.sdk.inapp.display.repository.InAppRepository;
import app.sdk.inapp.display.repository.local.LocalRepository;
import app.sdk.inapp.display.repository.remote.RemoteRepository;
import app.push.config.SdkConfig;
import app.sdk.core.internal.model.DeviceAttributes;
import app.sdk.core.internal.model.DeviceInfo;
import app.core.util.AppUtils;
import app.log.queue.Logger;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.inapp.internal.InAppController;
import com.moengage.inapp.internal.tasks.ShowSelfHandledInApp;
import app.core.util.Strings;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class SelfHandledInAppTask implements Runnable {
    public final Context context;

    public SelfHandledInAppTask(Context context) {
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Context context = this.context;
        // ShowSelfHandledInApp supplies only the log tag and context used throughout this method.
        ShowSelfHandledInApp showSelfHandledInApp = new ShowSelfHandledInApp(context);
        try {
            Logger.info(showSelfHandledInApp.tag + " show() : started execution");
            InAppController controller = InAppController.getInstance();
            Context appContext = showSelfHandledInApp.context;
            SdkConfig sdkConfig = SdkConfig.getInstance();
            Intrinsics.checkNotNullExpressionValue(sdkConfig, "SdkConfig.getConfig()");
            Intrinsics.checkNotNullParameter(appContext, "context");
            Intrinsics.checkNotNullParameter(sdkConfig, "sdkConfig");
            // The second read under the class lock stops concurrent tasks from creating two
            // repositories. The field is rewritten with the same object when another thread got
            // there first.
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
            if (OrientationUtils.canShowInApp(showSelfHandledInApp.context)) {
                List<Campaign> selfHandledCampaigns = repository.cache.selfHandledCampaigns;
                // With no cached self-handled campaigns the run ends here, before any selection
                // work.
                if (selfHandledCampaigns.isEmpty()) {
                    Logger.info(showSelfHandledInApp.tag + " show() : No active campaigns to show");
                    return;
                }
                CampaignSelector campaignSelector = new CampaignSelector();
                GlobalDelayState globalDelayState = repository.getGlobalDelayState();
                MoEHelper moEHelper = MoEHelper.getInstance(showSelfHandledInApp.context);
                Intrinsics.checkNotNullExpressionValue(moEHelper, "MoEHelper.getInstance(context)");
                Campaign selectCampaign = campaignSelector.selectCampaign(selfHandledCampaigns, globalDelayState, moEHelper.appContext, OrientationUtils.getScreenOrientation(showSelfHandledInApp.context));
                // No eligible campaign ends the run without a log line.
                if (selectCampaign == null) {
                    return;
                }
                Logger.info(showSelfHandledInApp.tag + " show() : Eligible campaign found: " + selectCampaign);
                DeviceInfo deviceInfo = repository.getDeviceInfo();
                String campaignId = selectCampaign.campaignMeta.campaignId;
                Intrinsics.checkNotNullExpressionValue(controller, "controller");
                String activityName = controller.getActivityName();
                MoEHelper contextHelper = MoEHelper.getInstance(showSelfHandledInApp.context);
                Intrinsics.checkNotNullExpressionValue(contextHelper, "MoEHelper.getInstance(context)");
                // These locals carry, in order, the inputs the EvaluationContext constructor takes
                // after the activity name: the helper's appContext list, the impression record,
                // the device attributes and the targeting.
                List<String> helperEntries = contextHelper.appContext;
                ImpressionRecord impressionRecord = selectCampaign.campaignMeta.impressionRecord;
                DeviceAttributes deviceAttributes = AppUtils.getDeviceAttributes(showSelfHandledInApp.context);
                CampaignTargeting campaignTargeting = selectCampaign.campaignMeta.targeting;
                // The campaign's delay value is passed to createPayload separately from the
                // context.
                CampaignPayload createPayload = repository.createPayload(new EvaluationContext(deviceInfo, campaignId, activityName, helperEntries, impressionRecord, deviceAttributes, campaignTargeting), selectCampaign.campaignMeta.delay.value);
                if (createPayload == null) {
                    Logger.info(showSelfHandledInApp.tag + " show() : Campaign Payload is empty. Cannot show campaign.");
                } else {
                    // The cast requires createPayload to return a NativeCampaignPayload here. Any
                    // other type throws ClassCastException, which the catch below logs, and the
                    // controller is not called.
                    controller.onSelfHandledAvailable((NativeCampaignPayload) createPayload);
                    Logger.info(showSelfHandledInApp.tag + " show() : execution completion");
                }
            }
        } catch (Exception e) {
            // Any exception from repository creation, selection, payload building or the cast ends
            // here with only a log entry; nothing is retried.
            Strings.logError(new StringBuilder(), showSelfHandledInApp.tag, " show() : ", e);
        }
    }
}
