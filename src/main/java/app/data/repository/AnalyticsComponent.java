package app.data.repository;

import app.data.repository.local.LocalDataStore;
import app.data.repository.remote.DataSourceWrapper;
import app.push.config.SdkConfig;
import app.push.data.payload.DeviceAddPayload;
import app.sdk.core.sync.SyncState;
import app.status.AppStatusHolder;

/**
 * The marketing SDK's core state: its status (from the app status), the sync state, the push
 * token and opt-out, and the local store (the same store under the names its users give it).
 */
public final class AnalyticsComponent {

    public final DataSourceWrapper remote;
    public final LocalDataStore localStore;
    public final LocalDataStore dataStore;
    public final LocalDataStore localRepository;
    public final LocalDataStore repository;
    public final SdkConfig config;

    /**
     * Static, so every AnalyticsComponent shares one sync state.
     */
    private static final SyncState syncState = new SyncState();

    public AnalyticsComponent(DataSourceWrapper remote, LocalDataStore localDataStore, SdkConfig config) {
        this.remote = remote;
        this.localStore = localDataStore;
        this.dataStore = localDataStore;
        this.localRepository = localDataStore;
        this.repository = localDataStore;
        this.config = config;
    }

    /** Whether the SDK is enabled for this app (the app status' enabled flag). */
    public SdkStatus getSdkStatus() {
        // Read from AppStatusHolder on each call, so a change of the app status is seen at once.
        return new SdkStatus(AppStatusHolder.appStatus.isAppEnabled);
    }

    /** Data sync state: whether syncing is allowed and whether a sync is running. */
    public SyncState getSyncState() {
        return syncState;
    }

    public SyncState getState() {
        return syncState;
    }

    /** The user's push opt-out: enabled is true when the user has opted out of push. */
    public EnableState getEnableState() {
        // Only the exact stored text "true" counts as opted out. A missing key reads as "false".
        return new EnableState(localStore.getString("push_opted_out", "false").equals("true"));
    }

    public PushTokens getPushTokens() {
        // Null when no token has been stored.
        return new PushTokens(localStore.getString("registration_id", null));
    }

    public TokenConfig getConfig() {
        return new TokenConfig(config.appId);
    }

    /** Whether the user opted out of data tracking (then only whitelisted events are tracked). */
    public boolean isDataTrackingOptedOut() {
        // Same rule as the push opt-out: only the exact text "true" counts.
        return localStore.getString("data_tracking_opted_out", "false").equals("true");
    }

    public int getLastTrackedVersion() {
        return localStore.getAppVersion();
    }

    public long lastSyncTime() {
        return localStore.getLastSyncTime();
    }

    public DeviceAddPayload getDeviceAddPayload(SdkConfig sdkConfig) {
        // The token is null when none has been stored, and it is passed on as is.
        return new DeviceAddPayload(sdkConfig.appId, getPushTokens().fcmToken,
                android.os.Build.MODEL, android.os.Build.VERSION.SDK_INT);
    }
}
