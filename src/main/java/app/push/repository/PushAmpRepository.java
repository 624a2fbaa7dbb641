/*
 * Combines a local and a remote repository behind both interfaces and forwards each call to the
 * matching side. Adds canSync, the gate PushAmpController checks before fetching and before
 * scheduling.
 */
package app.push.repository;

import app.push.config.SdkConfig;
import app.sdk.core.internal.network.BaseRequest;
import app.sdk.core.internal.status.SyncSettings;
import app.sdk.core.sync.SyncState;
import app.push.repository.local.LocalRepository;
import app.push.repository.model.CampaignRequest;
import app.push.repository.model.CampaignResponse;
import app.sdk.push.amp.repository.remote.RemoteRepository;

public final class PushAmpRepository implements LocalRepository, RemoteRepository {

    public final LocalRepository localRepository;
    public final RemoteRepository remoteRepository;
    /**
     * Prefix used by PushAmpController when logging fetch failures.
     */
    public final String tag = "PushAmp_3.2.00_PushAmpRepository";

    public PushAmpRepository(LocalRepository localRepository, RemoteRepository remoteRepository, SdkConfig config) {
        this.localRepository = localRepository;
        this.remoteRepository = remoteRepository;
    }

    @Override
    public CampaignResponse fetchCampaigns(CampaignRequest request) {
        return remoteRepository.fetchCampaigns(request);
    }

    @Override
    public BaseRequest getBaseRequest() {
        return localRepository.getBaseRequest();
    }

    @Override
    public long getLastSyncTime() {
        return localRepository.getLastSyncTime();
    }

    @Override
    public void setLastSyncTime(long time) {
        localRepository.setLastSyncTime(time);
    }

    @Override
    public void clearSyncTime() {
        localRepository.clearSyncTime();
    }

    @Override
    public SyncSettings getSyncSettings() {
        return localRepository.getSyncSettings();
    }

    @Override
    public long getSyncInterval() {
        return localRepository.getSyncInterval();
    }

    @Override
    public SyncState getSyncState() {
        return localRepository.getSyncState();
    }

    @Override
    public boolean isEnabled() {
        return this.localRepository.isEnabled();
    }

    /**
     * Short-circuits left to right, so a disabled sync state returns false without reading
     * settings. Sync is also refused when settings or their pushAmpEnabled flag are off.
     */
    public final boolean canSync() {
        return getSyncState().enabled && getSyncSettings().enabled && getSyncSettings().pushAmpEnabled && !isEnabled();
    }
}
