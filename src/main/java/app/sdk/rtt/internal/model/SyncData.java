package app.sdk.rtt.internal.model;

import java.util.List;

/** What a campaign sync brings: when to sync next, the DND window and the campaigns. */
public final class SyncData {

    public final long nextSyncTime;
    public final DndTime dndTime;
    public final List<Campaign> campaigns;

    /**
     * The list is kept as given, not copied, so later changes to it show here.
     */
    public SyncData(long nextSyncTime, DndTime dndTime, List<Campaign> campaigns) {
        this.nextSyncTime = nextSyncTime;
        this.dndTime = dndTime;
        this.campaigns = campaigns;
    }
}
