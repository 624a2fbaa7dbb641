/*
 * Holds the SDK's settings as one lazily created shared object whose public fields start at
 * defaults and can be replaced by callers. Each setting is its own settings object, and toString
 * joins their strings into a multi-line block.
 */
package app.push.config;

import java.util.Set;

import app.push.config.settings.CardConfig;
import app.push.config.settings.DataSyncConfig;
import app.push.config.settings.GeofenceConfig;
import app.push.config.settings.InAppConfig;
import app.push.config.settings.LogConfig;
import app.push.config.settings.PushConfig;
import app.push.config.settings.RttConfig;
import app.push.config.settings.TrackingConfig;

import kotlin.collections.EmptySet;

public class SdkConfig {
    public DataCenter dataRegion;
    public String appId;
    public CardConfig cardConfig;
    public PushConfig pushConfig;
    /**
     * @see LogConfig
     */
    public LogConfig logConfig;
    /**
     * @see TrackingConfig
     */
    public TrackingConfig trackingConfig;
    /**
     * @see RttConfig
     */
    public RttConfig rttConfig;
    /**
     * @see InAppConfig
     */
    public InAppConfig inAppConfig;
    /**
     * @see DataSyncConfig
     */
    public DataSyncConfig dataSyncConfig;
    /**
     * @see GeofenceConfig
     */
    public GeofenceConfig geofenceConfig;
    public static SdkConfig instance;

    public SdkConfig() {
        // The defaults are region DATA_CENTER_1, a null app id, card image ids of -1 and true
        // flags for the real-time and in-app settings. The empty opt-out set leaves the in-app
        // exclusions holding only the built-in activity names.
        this.dataRegion = DataCenter.DATA_CENTER_1;
        this.appId = null;
        this.cardConfig = new CardConfig(-1, -1, "MMM dd, hh:mm a", true);
        this.pushConfig = new PushConfig();
        this.logConfig = new LogConfig();
        this.trackingConfig = new TrackingConfig();
        this.rttConfig = new RttConfig(true);
        this.inAppConfig = new InAppConfig(true, (Set) EmptySet.INSTANCE, true);
        this.dataSyncConfig = new DataSyncConfig();
        this.geofenceConfig = new GeofenceConfig();
    }


    /**
     * The second null test runs inside the class lock, so callers that race on first use all get
     * the same instance.
     */
    public static SdkConfig getInstance() {
        if (SdkConfig.instance == null) {
            synchronized (SdkConfig.class) {
                if (SdkConfig.instance == null) {
                    SdkConfig.instance = new SdkConfig();
                }
            }
        }

        return SdkConfig.instance;
    }

    @Override
    public String toString() {
        // Encryption is always printed as false and integrationPartner as null, whatever the
        // fields hold.
        return "{\n" + ("appId: " + this.appId + "\n") + ("dataRegion: " + this.dataRegion + ",\n") + ("cardConfig: " + this.cardConfig + ",\n") + ("pushConfig: " + this.pushConfig + ",\n") + ("isEncryptionEnabled: false,\n") + ("log: " + this.logConfig + ",\n") + ("trackingOptOut : " + this.trackingConfig + "\n") + ("rtt: " + this.rttConfig + "\n") + ("inApp :" + this.inAppConfig + "\n") + ("dataSync: " + this.dataSyncConfig + "\n") + ("geofence: " + this.geofenceConfig + "\n") + ("integrationPartner: " + ((Object) null) + "\n") + '}';
    }
}
