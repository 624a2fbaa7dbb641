/*
 * Holds no state; both constructors store nothing, and toString always reports both flags as
 * false.
 */
package app.push.config.settings;

public final class GeofenceConfig {

    public GeofenceConfig() {
    }

    public GeofenceConfig(boolean isGeofenceEnabled, boolean isBackgroundSyncEnabled) {
    }

    @Override
    public String toString() {
        return "(isGeofenceEnabled=false, isBackgroundSyncEnabled=false)";
    }
}
