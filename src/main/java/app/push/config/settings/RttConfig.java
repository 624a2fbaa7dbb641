/*
 * Holds no state; toString always reports background sync as enabled.
 */
package app.push.config.settings;

public final class RttConfig {
    public RttConfig(boolean isBackgroundSyncEnabled) {
    }

    @Override
    public String toString() {
        return "(isBackgroundSyncEnabled=true)";
    }
}
