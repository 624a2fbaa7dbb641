package inapp.tracking;

/** What a tracked self-handled campaign carried: its content, when it was made, whether it may be cancelled. */
public final class CampaignTrackingInfo {
    public final String source;
    public final long timestamp;
    public final boolean flag;

    /**
     * Every field is final; an instance does not change after construction.
     */
    public CampaignTrackingInfo(String source, long timestamp, boolean flag) {
        this.source = source;
        this.timestamp = timestamp;
        this.flag = flag;
    }
}
