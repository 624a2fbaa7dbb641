package app.inapp.display;

import app.inapp.display.payload.ImpressionRecord;
import app.inapp.display.payload.NativeCampaignPayload;

import inapp.InAppHelper;
import inapp.store.InAppStore;
import inapp.tracking.CampaignEvent;
import inapp.tracking.CampaignTrackingInfo;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable that passes a campaign event to the in-app store.
 */
public final class CampaignTrackingTask implements Runnable {

    public final NativeCampaignPayload campaign;

    public CampaignTrackingTask(NativeCampaignPayload campaign) {
        this.campaign = campaign;
    }

    @Override
    public final void run() {
        NativeCampaignPayload campaign = this.campaign;
        InAppStore store = InAppHelper.getInstance().store;
        String campaignId = campaign.campaignId;
        String source = campaign.source;
        long timestamp = campaign.timestamp;
        boolean flag = campaign.flag;
        // Source, timestamp and flag are bundled into the tracking info attached to the event.
        CampaignTrackingInfo info = new CampaignTrackingInfo(source, timestamp, flag);
        ImpressionRecord campaignContext = campaign.campaignContext;
        Intrinsics.checkNotNullParameter(campaignId, "campaignId");
        // The campaign id is passed as both id and name, so the event's name always equals its id.
        Intrinsics.checkNotNullParameter(campaignId, "campaignName");
        Intrinsics.checkNotNullParameter(campaignContext, "campaignContext");
        // The event is handed to the shared helper's store, so it reaches whatever store that
        // instance holds when this runs.
        store.track(new CampaignEvent(campaignId, campaignId, null, info, null, campaignContext));
    }
}
