/*
 * Turns one campaign payload into a tracking event and hands it to the shared in-app store when
 * run. The run method copies the payload's source, timestamp and flag into a CampaignTrackingInfo
 * and requires the id, name and context to be non-null. It then builds a CampaignEvent and calls
 * track on the store held by the InAppHelper singleton.
 */
package app.inapp.display;

import app.sdk.inapp.display.model.ImpressionRecord;
import app.sdk.inapp.display.model.NativeCampaignPayload;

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
        CampaignTrackingInfo info = new CampaignTrackingInfo(source, timestamp, flag);
        ImpressionRecord campaignContext = campaign.campaignContext;
        // If any of these three checks fails, an exception ends run before track is called, so no
        // event is recorded.
        Intrinsics.checkNotNullParameter(campaignId, "campaignId");
        String campaignName = campaign.campaignName;
        Intrinsics.checkNotNullParameter(campaignName, "campaignName");
        Intrinsics.checkNotNullParameter(campaignContext, "campaignContext");
        store.track(new CampaignEvent(campaignId, campaignName, null, info, null, campaignContext));
    }
}
