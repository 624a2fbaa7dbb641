package app.sdk.core.internal.status;

/** Sync settings of the app status: sync on, push amplification on, sync interval in ms. */
public final class SyncSettings {

    public boolean enabled = true;

    public boolean pushAmpEnabled = true;

    /**
     * 15 * 60 * 1000 = 900000 ms, that is 15 minutes; the L makes it a long product.
     */
    public long interval = 15 * 60 * 1000L;
}
