package app.sdk.inapp.display.model.campaign;

/** How often and when a campaign was shown on this device, and whether it was clicked or dismissed. */
public class CampaignState {
    public final long shownCount;
    public final long lastShownTime;
    public final boolean clicked;
    /**
     * Separate flags; nothing here stops both being true.
     */
    public final boolean dismissed;

    /**
     * All fields final: a new show or click needs a new CampaignState.
     */
    public CampaignState(long shownCount, long lastShownTime, boolean clicked, boolean dismissed) {
        this.shownCount = shownCount;
        this.lastShownTime = lastShownTime;
        this.clicked = clicked;
        this.dismissed = dismissed;
    }

    @Override
    public String toString() {
        return "CampaignState(shownCount=" + shownCount + ", lastShownTime=" + lastShownTime
                + ", clicked=" + clicked + ", dismissed=" + dismissed + ")";
    }
}
