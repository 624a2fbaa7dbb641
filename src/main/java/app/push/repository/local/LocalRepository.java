/*
 * Contract for device-side Push Amp data: base request, stored last-sync timestamp, sync settings
 * and interval, and sync and enable states.
 */
package app.push.repository.local;

import app.sdk.core.internal.network.BaseRequest;
import app.sdk.core.internal.status.SyncSettings;
import app.sdk.core.sync.SyncState;

public interface LocalRepository {
    BaseRequest getBaseRequest();

    long getLastSyncTime();

    void setLastSyncTime(long time);

    void clearSyncTime();

    SyncSettings getSyncSettings();

    long getSyncInterval();

    SyncState getSyncState();

    boolean isEnabled();
}
