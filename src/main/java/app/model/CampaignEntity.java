package app.model;

/** A push campaign as stored: row id, campaign id, shown flag, tag, received and expiry times, payload JSON. */
public final class CampaignEntity {

    public final long id;
    public final String campaignId;
    /**
     * An int, not a boolean, so compare it as a number.
     */
    public final int isShown;
    public final String tag;
    public final long receivedTime;
    public final long expiry;
    public final String payload;

    /**
     * Values are taken as given; nothing checks the expiry against the received time.
     */
    public CampaignEntity(long id, String campaignId, int isShown, String tag, long receivedTime, long expiry, String payload) {
        this.id = id;
        this.campaignId = campaignId;
        this.isShown = isShown;
        this.tag = tag;
        this.receivedTime = receivedTime;
        this.expiry = expiry;
        this.payload = payload;
    }
}
