package app.sdk.inapp.display.model;

import java.util.Set;

/** The content of a campaign chosen for display, as the campaign server returns it. */
public class CampaignPayload {
    public final String campaignId;
    public final String campaignName;
    /** GENERAL or SELF_HANDLED. */
    public final String campaignType;
    /** Seconds after which the in-app dismisses itself; 0 or less: never. */
    public final long dismissInterval;
    /** PORTRAIT and/or LANDSCAPE. */
    public final Set<String> supportedOrientations;

    public CampaignPayload(String campaignId, String campaignName, String campaignType, long dismissInterval,
                           Set<String> supportedOrientations) {
        this.campaignId = campaignId;
        this.campaignName = campaignName;
        this.campaignType = campaignType;
        this.dismissInterval = dismissInterval;
        // The set is kept by reference, not copied; later changes to it show here.
        this.supportedOrientations = supportedOrientations;
    }

    public String getCampaignId() {
        return campaignId;
    }

    /**
     * Returns campaignType under another name.
     */
    public String getInAppType() {
        return campaignType;
    }

    public long getDismissInterval() {
        return dismissInterval;
    }

    public Set<String> getSupportedOrientations() {
        return supportedOrientations;
    }

    @Override
    public String toString() {
        // Uses the runtime class name, so a NativeCampaignPayload prints as such.
        return getClass().getSimpleName() + "(campaignId=" + campaignId + ", type=" + campaignType + ")";
    }
}
