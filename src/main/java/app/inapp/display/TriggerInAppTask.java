/*
 * Reacts to a tracked event by choosing and showing an event-triggered in-app campaign. The run
 * passes a chain of gates: the canShowInApp check, the event name being in the cached
 * trigger-event set, the campaign store having campaigns for that name, and each campaign's filter
 * condition evaluating true against the event's flattened attributes. Survivors go through the
 * campaign selector with the global delay state, the helper's appContext list and the screen
 * orientation. The chosen campaign becomes a payload that also carries the triggering event.
 * Self-handled payloads go to onSelfHandledAvailable, all others to buildAndShowInApp.
 */
package app.inapp.display;

import android.content.Context;

import app.sdk.inapp.display.model.CampaignPayload;
import app.sdk.inapp.display.model.GlobalDelayState;
import app.sdk.inapp.display.model.NativeCampaignPayload;
import app.sdk.inapp.display.model.TriggerEventData;
import app.sdk.inapp.display.model.campaign.Campaign;
import app.sdk.inapp.display.model.campaign.ConditionFilter;
import app.sdk.inapp.display.model.request.EvaluationContext;
import app.sdk.inapp.display.repository.InAppCache;
import app.sdk.inapp.display.repository.InAppRepository;
import app.sdk.inapp.display.repository.local.LocalRepository;
import app.sdk.inapp.display.repository.remote.RemoteRepository;
import app.push.config.SdkConfig;
import app.sdk.core.internal.model.DataEvent;
import app.sdk.core.internal.model.DeviceInfo;
import app.core.util.AppUtils;
import app.log.queue.Logger;
import app.util.AppIdValidator;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.inapp.internal.InAppController;
import app.sdk.evaluator.ConditionEvaluator;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class TriggerInAppTask implements Runnable {
    public final Context context;
    public final DataEvent event;

    public TriggerInAppTask(Context context, DataEvent dataEvent) {
        this.context = context;
        this.event = dataEvent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Context context = this.context;
        DataEvent dataEvent = this.event;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(dataEvent, "event");
        try {
            Logger.info("InApp_5.2.0_ShowTriggerInApp show() : " + dataEvent);
            SdkConfig sdkConfig = SdkConfig.getInstance();
            Intrinsics.checkNotNullExpressionValue(sdkConfig, "SdkConfig.getConfig()");
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(sdkConfig, "sdkConfig");
            // Same lazy creation as the other tasks in this package, so whichever task runs first
            // builds the repository that the rest then share.
            InAppRepository repository = ControllerHolder.repository;
            // Lazily create the shared in-app repository.
            if (repository == null) {
                synchronized (ControllerHolder.class) {
                    repository = ControllerHolder.repository;
                    if (repository == null) {
                        repository = new InAppRepository(new LocalRepository(context, sdkConfig), new RemoteRepository(), new InAppCache());
                    }
                    ControllerHolder.repository = repository;
                }
            }
            // The controller is fetched before the orientation gate but used only once a campaign
            // has been chosen.
            InAppController controller = InAppController.getInstance();
            if (OrientationUtils.canShowInApp(context)) {
                InAppUtils.logCurrentState(context);
                CampaignSelector campaignSelector = new CampaignSelector();
                // The cache is checked first so that events which trigger nothing return before
                // the campaign store is queried; a name missing from the set is logged and
                // ignored.
                if (!repository.cache.triggerEvents.contains(dataEvent.name)) {
                    Logger.info("InApp_5.2.0_ShowTriggerInApp show() : Given event is not a trigger event, event name: " + dataEvent.name);
                    return;
                }
                String eventName = dataEvent.name;
                Intrinsics.checkNotNullExpressionValue(eventName, "event.name");
                Intrinsics.checkNotNullParameter(eventName, "eventName");
                // An event name in the trigger set with no campaigns in the store is logged as
                // unexpected and ends the run.
                List<Campaign> campaignsForEvent = repository.campaignStore.getCampaignsForEvent(eventName);
                if (campaignsForEvent.isEmpty()) {
                    Logger.info("InApp_5.2.0_ShowTriggerInApp show() : No campaign for given event, This is strange.");
                    return;
                }
                ArrayList<Campaign> matchingCampaigns = new ArrayList<>();
                // Each campaign is tested against the event's attributes after
                // AppUtils.flattenJson; the flattening is repeated for every campaign in the list.
                for (Campaign campaign : campaignsForEvent) {
                    JSONObject flattenJson = AppUtils.flattenJson(dataEvent.attributes);
                    ConditionFilter conditionFilter = campaign.campaignMeta.filter;
                    // A campaign whose filter field is null is not added to the matching list, so
                    // it cannot be chosen on this path.
                    if (conditionFilter != null) {
                        boolean matches;
                        // An empty condition matches without logging an evaluation result.
                        evaluation:
                        {
                            // Both a null data object and one with no keys count as empty here.
                            // The break jumps past the result log straight to the match check.
                            try {
                                Logger.info("InApp_5.2.0_ShowTriggerInApp execute() : Attribute JSON for evaluation " + flattenJson);
                                JSONObject conditionData = conditionFilter.condition.data;
                                if (conditionData == null || conditionData.length() == 0) {
                                    matches = true;
                                    break evaluation;
                                }
                                // ConditionEvaluator receives the campaign's condition data and
                                // the flattened attributes and decides the match.
                                ConditionEvaluator conditionEvaluator = new ConditionEvaluator(conditionFilter.condition.data, flattenJson);
                                matches = conditionEvaluator.evaluate();
                            } catch (Exception e) {
                                Logger.error("InApp_5.2.0_ShowTriggerInApp evaluateCondition() : ", e);
                                matches = false;
                            }
                            Logger.info("InApp_5.2.0_ShowTriggerInApp evaluateCondition() : Evaluation result: " + matches);
                        }
                        if (matches) {
                            matchingCampaigns.add(campaign);
                        }
                    }
                }
                // When every filter failed or was absent, nothing reaches the selector.
                if (matchingCampaigns.isEmpty()) {
                    Logger.info("InApp_5.2.0_ShowTriggerInApp show() : No campaign satisfies the filter condition.");
                    return;
                }
                GlobalDelayState globalDelayState = repository.getGlobalDelayState();
                MoEHelper moEHelper = MoEHelper.getInstance(context);
                Intrinsics.checkNotNullExpressionValue(moEHelper, "MoEHelper.getInstance(context)");
                // Selection runs only over the campaigns whose filters matched, not over
                // everything stored for the event.
                Campaign selectCampaign = campaignSelector.selectCampaign(matchingCampaigns, globalDelayState, moEHelper.appContext, OrientationUtils.getScreenOrientation(context));
                if (selectCampaign != null) {
                    Logger.info("InApp_5.2.0_ShowTriggerInApp show() : Suitable Campaign: " + selectCampaign);
                    DeviceInfo deviceInfo = repository.getDeviceInfo();
                    String campaignId = selectCampaign.campaignMeta.campaignId;
                    Intrinsics.checkNotNullExpressionValue(controller, "controller");
                    String activityName = controller.getActivityName();
                    MoEHelper contextHelper = MoEHelper.getInstance(context);
                    Intrinsics.checkNotNullExpressionValue(contextHelper, "MoEHelper.getInstance(context)");
                    List<String> helperEntries = contextHelper.appContext;
                    String triggerEventName = dataEvent.name;
                    JSONObject flattenJson2 = AppUtils.flattenJson(dataEvent.attributes);
                    // Unlike the general and self-handled tasks, the context here carries a
                    // TriggerEventData built from the event name, its flattened attributes and an
                    // id from AppIdValidator.getUniqueId().
                    CampaignPayload createPayload = repository.createPayload(new EvaluationContext(deviceInfo, campaignId, activityName, helperEntries, new TriggerEventData(triggerEventName, flattenJson2, AppIdValidator.getUniqueId()), selectCampaign.campaignMeta.impressionRecord, AppUtils.getDeviceAttributes(context), selectCampaign.campaignMeta.targeting), selectCampaign.campaignMeta.delay.value);
                    if (createPayload != null) {
                        Logger.info("InApp_5.2.0_ShowTriggerInApp show() : Found campaign eligible for display, will try and show campaignId: " + createPayload.getCampaignId());
                        // The in-app type string decides the route. Exactly SELF_HANDLED sends the
                        // payload, cast to NativeCampaignPayload, to the controller's self-handled
                        // callback. Any other type, including null, is built and shown.
                        if (Intrinsics.areEqual(createPayload.getInAppType(), "SELF_HANDLED")) {
                            InAppController.getInstance().onSelfHandledAvailable((NativeCampaignPayload) createPayload);
                            return;
                        }
                        controller.buildAndShowInApp(context, selectCampaign, createPayload);
                        return;
                    }
                    // A null payload returns without a log line, unlike in the general and
                    // self-handled tasks.
                    return;
                }
                Logger.info("InApp_5.2.0_ShowTriggerInApp show() : Did not find any suitable in-app");
            }
        } catch (Exception e) {
            // All exceptions from the run, including a failed cast, are logged here and not
            // rethrown.
            Logger.error("InApp_5.2.0_ShowTriggerInApp show() : ", e);
        }
    }
}
