package app.sdk.inapp.display.repository;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.push.config.SdkConfig;
import app.sdk.core.internal.model.DeviceInfo;
import app.sdk.inapp.display.model.CampaignPayload;
import app.sdk.inapp.display.model.GlobalDelayState;
import app.sdk.inapp.display.model.campaign.Campaign;
import app.sdk.inapp.display.model.campaign.CampaignState;
import app.sdk.inapp.display.model.request.EvaluationContext;
import app.sdk.inapp.display.repository.local.LocalRepository;
import app.sdk.inapp.display.repository.remote.RemoteRepository;

/**
 * The in-app data: campaigns synced from the campaign server (remote) into the device's store
 * (campaignStore) when the repository is made or syncMeta is called, sorted into the cache.
 */
public class InAppRepository {
    public final LocalRepository campaignStore;
    public final RemoteRepository remote;
    public final InAppCache cache;

    public InAppRepository(LocalRepository local, RemoteRepository remote, InAppCache cache) {
        this.campaignStore = local;
        this.remote = remote;
        this.cache = cache;
        // Syncs during construction, so making the repository waits on the server call. If the
        // fetch returns null, the store and cache are left as they are.
        syncMeta();
    }

    /** Fetches the campaigns from the server; on failure the campaigns synced before stay. */
    public void syncMeta() {
        RemoteRepository.MetaResponse response = remote.fetchCampaignMeta();
        // A null response leaves the flag, the delay and the campaigns as they were, so the last
        // successful sync stays in force.
        if (response == null) {
            return;
        }
        campaignStore.enabled = response.enabled;
        campaignStore.globalDelay = response.globalDelay;
        // The flag and delay are set before the campaigns. storeCampaigns returns a copy of the
        // list in server order, and the cache sorts from that copy.
        cache.update(campaignStore.storeCampaigns(response.campaigns));
    }

    public boolean isEnabled() {
        return campaignStore.enabled;
    }

    public GlobalDelayState getGlobalDelayState() {
        // Passes the last-shown time (0 if never shown), the delay from the last sync and the
        // current wall-clock time.
        return new GlobalDelayState(campaignStore.getLastUpdated(), campaignStore.globalDelay,
                System.currentTimeMillis());
    }

    public DeviceInfo getDeviceInfo() {
        return new DeviceInfo();
    }

    /** The payload of the chosen campaign, after the campaign's delay (ms); null if there is none. */
    public CampaignPayload createPayload(EvaluationContext request, long delay) throws InterruptedException {
        CampaignPayload payload = remote.fetchCampaignPayload(request);
        // Waits only when there is a payload and a positive delay, and blocks the calling thread.
        // An interrupt throws before the payload is returned.
        if (payload != null && delay > 0) {
            Thread.sleep(delay);
        }
        return payload;
    }

    public Campaign getCampaignById(String campaignId) {
        return campaignStore.getCampaignById(campaignId);
    }

    public int updateCampaignState(CampaignState state, String campaignId) {
        return campaignStore.updateCampaignState(state, campaignId);
    }

    public void persist() {
        campaignStore.persist();
    }

    /** Sends the stats logged so far; they are kept when the server does not take them. */
    public void uploadStats() throws JSONException {
        List<JSONObject> stats;
        // Copies the stats under the list's lock and uploads without holding it, so logging new
        // stats does not wait on the network.
        synchronized (campaignStore.pendingStats) {
            if (campaignStore.pendingStats.isEmpty()) {
                return;
            }
            stats = new ArrayList<>(campaignStore.pendingStats);
        }
        JSONObject batch = new JSONObject().put("stats", new org.json.JSONArray(stats));
        // If the upload is refused, every stat stays and is sent again by the next call.
        if (remote.uploadStats(batch)) {
            synchronized (campaignStore.pendingStats) {
                // Removes only the stats that were sent. Stats logged during the upload stay for
                // the next call.
                campaignStore.pendingStats.removeAll(stats);
            }
        }
    }

    /** Fetches a test campaign (a draft id) for display. */
    public PrepareResponse prepareCampaign(String campaignId, SdkConfig sdkConfig) {
        CampaignPayload payload = remote.fetchTestCampaign(campaignId);
        if (payload == null) {
            return new PrepareResponse(false, "No test campaign with this id.", null);
        }
        return new PrepareResponse(true, null, payload);
    }

    /**
     * On success, message is null and campaign is set. On failure, campaign is null and message
     * says why.
     */
    public static class PrepareResponse {
        public final boolean success;
        public final String message;
        public final CampaignPayload campaign;

        public PrepareResponse(boolean success, String message, CampaignPayload campaign) {
            this.success = success;
            this.message = message;
            this.campaign = campaign;
        }
    }
}
