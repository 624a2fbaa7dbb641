package app.sdk.inapp.display.model.campaign;

/** A campaign as synced from the campaign server, with its state on this device. */
public class Campaign {
    public final CampaignMeta campaignMeta;
    /**
     * Not final, unlike campaignMeta, so a new CampaignState can replace the old while the rules
     * stay.
     */
    public CampaignState state;

    public Campaign(CampaignMeta campaignMeta, CampaignState state) {
        this.campaignMeta = campaignMeta;
        this.state = state;
    }

    @Override
    public String toString() {
        return "Campaign(" + campaignMeta + ", " + state + ")";
    }
}
