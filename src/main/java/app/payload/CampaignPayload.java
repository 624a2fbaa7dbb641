package app.payload;

import android.os.Bundle;

/** A received push campaign: its id, tag, the push payload and when it expires (epoch ms). */
public final class CampaignPayload {

    public final String campaignId;
    public final String campaignTag;
    public final Bundle payload;
    /**
     * Epoch milliseconds, so compare it with System.currentTimeMillis(), not with a seconds value.
     */
    public final long expiry;

    public CampaignPayload(String campaignId, String campaignTag, Bundle payload, long expiry) {
        this.campaignId = campaignId;
        this.campaignTag = campaignTag;
        this.payload = payload;
        this.expiry = expiry;
    }
}
