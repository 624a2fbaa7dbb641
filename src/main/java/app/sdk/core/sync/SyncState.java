package app.sdk.core.sync;

/** Whether the SDK may sync its data, and whether a sync is running now. */
public final class SyncState {

    public volatile boolean enabled = true;

    /**
     * Starts false: no sync counts as running until something sets this flag.
     */
    public volatile boolean isSyncing = false;
}
