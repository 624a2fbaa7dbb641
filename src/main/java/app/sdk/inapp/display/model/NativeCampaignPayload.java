package app.sdk.inapp.display.model;

import java.util.Set;

/** A campaign payload with its content, which a self-handled campaign gives to the app. */
public class NativeCampaignPayload extends CampaignPayload {
    /** The campaign's content (JSON text). */
    public final String source;
    /** When the payload was made (ms). */
    public final long timestamp;
    /** Whether the user may cancel the in-app. */
    public final boolean flag;
    public final ImpressionRecord campaignContext;

    public NativeCampaignPayload(String campaignId, String campaignName, String campaignType, long dismissInterval,
                                 Set<String> supportedOrientations, String source, long timestamp,
                                 boolean flag, ImpressionRecord campaignContext) {
        // campaignId and campaignContext.campaignId are separate fields; nothing here makes them
        // agree.
        super(campaignId, campaignName, campaignType, dismissInterval, supportedOrientations);
        this.source = source;
        // Set by the caller, not read from the clock here.
        this.timestamp = timestamp;
        this.flag = flag;
        this.campaignContext = campaignContext;
    }
}
