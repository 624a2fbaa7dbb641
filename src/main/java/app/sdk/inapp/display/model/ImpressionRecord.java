package app.sdk.inapp.display.model;

import org.json.JSONObject;

/**
 * What identifies a campaign in its stats and tracked events: the campaign id and the campaign's
 * context attributes as the campaign server sent them.
 */
public class ImpressionRecord {
    public final String campaignId;
    /**
     * Kept as the server sent it, by reference; toString prints the whole JSON.
     */
    public final JSONObject attributes;

    public ImpressionRecord(String campaignId, JSONObject attributes) {
        this.campaignId = campaignId;
        this.attributes = attributes;
    }

    @Override
    public String toString() {
        return "ImpressionRecord(campaignId=" + campaignId + ", attributes=" + attributes + ")";
    }
}
