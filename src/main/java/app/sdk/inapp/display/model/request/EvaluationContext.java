/*
 * Bundles the device, screen, campaign and optional trigger data that the campaign server receives
 * to build a chosen campaign's payload. The shorter constructor delegates with a null trigger for
 * campaigns shown on request; the longer one serves trigger campaigns. Fields are final, but the
 * list and JSON objects they point to are stored as given and stay mutable.
 */
package app.sdk.inapp.display.model.request;

import java.util.List;

import app.sdk.core.internal.model.DeviceAttributes;
import app.sdk.core.internal.model.DeviceInfo;
import app.sdk.inapp.display.model.ImpressionRecord;
import app.sdk.inapp.display.model.TriggerEventData;
import app.sdk.inapp.display.model.meta.CampaignTargeting;

/** What the campaign server gets to build the payload of a chosen campaign. */
public class EvaluationContext {
    public final DeviceInfo deviceInfo;
    public final String campaignId;
    /**
     * Name of the current activity, which CampaignTargeting.screenName can name as an activity
     * class.
     */
    public final String activityName;
    public final List<String> appContext;
    /** The event that triggered the campaign; null for a campaign shown on request. */
    public final TriggerEventData triggerEventData;
    public final ImpressionRecord impressionRecord;
    public final DeviceAttributes deviceAttributes;
    public final CampaignTargeting targeting;

    public EvaluationContext(DeviceInfo deviceInfo, String campaignId, String activityName,
                             List<String> appContext, ImpressionRecord impressionRecord,
                             DeviceAttributes deviceAttributes, CampaignTargeting targeting) {
        // Delegates with a null trigger, so any code reading triggerEventData must handle null.
        this(deviceInfo, campaignId, activityName, appContext, null, impressionRecord, deviceAttributes, targeting);
    }

    public EvaluationContext(DeviceInfo deviceInfo, String campaignId, String activityName,
                             List<String> appContext, TriggerEventData triggerEventData,
                             ImpressionRecord impressionRecord, DeviceAttributes deviceAttributes,
                             CampaignTargeting targeting) {
        // No argument is checked or copied; a null or a later change to the list or JSON shows
        // through these fields.
        this.deviceInfo = deviceInfo;
        this.campaignId = campaignId;
        this.activityName = activityName;
        this.appContext = appContext;
        this.triggerEventData = triggerEventData;
        this.impressionRecord = impressionRecord;
        this.deviceAttributes = deviceAttributes;
        this.targeting = targeting;
    }
}
