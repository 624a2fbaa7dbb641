/*
 * Holds no state; toString reports fixed sync values.
 */
package app.push.config.settings;

public final class DataSyncConfig {

    @Override
    public String toString() {
        return "(isPeriodicSyncEnabled=true, periodicSyncInterval=-1, isBackgroundSyncEnabled=true)";
    }
}
