package inapp.tracking;

import app.sdk.inapp.display.model.ImpressionRecord;

/** A campaign event handed to the in-app store. */
public final class CampaignEvent {
    public final String campaignId;
    public final String campaignName;
    /** The widget the event is about, if any. */
    public final Object widgetId;
    public final CampaignTrackingInfo trackingInfo;
    /** The action taken, if any. */
    public final Object action;
    public final ImpressionRecord campaignContext;

    /**
     * widgetId and action may be null when the event has none.
     */
    public CampaignEvent(String campaignId, String campaignName, Object widgetId,
                         CampaignTrackingInfo trackingInfo, Object action, ImpressionRecord campaignContext) {
        this.campaignId = campaignId;
        this.campaignName = campaignName;
        this.widgetId = widgetId;
        this.trackingInfo = trackingInfo;
        this.action = action;
        this.campaignContext = campaignContext;
    }
}
