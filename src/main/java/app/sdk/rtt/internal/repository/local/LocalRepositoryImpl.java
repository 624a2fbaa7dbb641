/*
 * Keeps the RTT data in the SDK's preference store under fixed "rtt_" keys, with every campaign
 * serialised into one JSON array. Each campaign lookup parses the whole array again into a map
 * keyed by campaign id. Callers therefore get fresh objects, and nothing changes on disk until
 * store writes a map back. saveCampaigns and updateCampaignStats do their read-modify-write under
 * the instance lock, which campaigns and store also take.
 */
package app.sdk.rtt.internal.repository.local;

import android.content.Context;

import app.common.network.rest.RestUtils;
import app.data.ComponentHolder;
import app.log.queue.Logger;
import app.push.config.SdkConfig;
import app.sdk.core.account.AccountMeta;
import app.sdk.core.internal.analytics.storage.PreferenceStore;
import app.sdk.core.internal.network.BaseRequest;
import app.sdk.rtt.internal.model.Campaign;
import app.sdk.rtt.internal.model.DndTime;
import app.status.AppStatusHolder;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** RTT storage in the SDK's preference store; campaigns are kept as one JSON array. */
public final class LocalRepositoryImpl implements LocalRepository {

    private static final String TAG = "RTT_1.2.00_LocalRepositoryImpl";

    private final Context context;
    private final SdkConfig config;
    private final PreferenceStore store;

    public LocalRepositoryImpl(Context context, SdkConfig config) {
        // Only the application context is kept, so the repository does not hold on to the context
        // passed in.
        this.context = context.getApplicationContext();
        this.config = config;
        this.store = new PreferenceStore(context, config);
    }

    @Override
    public AccountMeta getAccountMeta() {
        return new AccountMeta(ComponentHolder.getComponent(context, config).getSdkStatus().isEnabled);
    }

    @Override
    public void clearLocalData() {
        // Removes the campaigns, the sync times, the last-shown time and the DND window.
        // Afterwards the getters return their defaults: 0, or -1 for the DND bounds.
        for (String key : new String[]{"rtt_campaigns", "rtt_last_sync", "rtt_last_shown", "rtt_dnd_start",
                "rtt_dnd_end", "rtt_campaign_sync", "rtt_next_sync"}) {
            store.remove(key);
        }
    }

    @Override
    public BaseRequest getSdkConfig() {
        return RestUtils.getBaseRequest(context);
    }

    @Override
    public boolean isRttEnabled() {
        return AppStatusHolder.appStatus.isRttEnabled;
    }

    @Override
    public long getLastSyncTime() {
        return store.getLong("rtt_last_sync", 0L);
    }

    @Override
    public void setLastSyncTime(long time) {
        store.putLong("rtt_last_sync", time);
    }

    private synchronized Map<String, Campaign> campaigns() {
        Map<String, Campaign> campaigns = new LinkedHashMap<>();
        try {
            // Campaigns are keyed by id in array order. A later entry with the same id replaces
            // the earlier one's value but keeps its position. If parsing fails part way, the error
            // is logged and the campaigns read up to that point are returned.
            JSONArray array = new JSONArray(store.getString("rtt_campaigns", "[]"));
            for (int i = 0; i < array.length(); i++) {
                Campaign campaign = Campaign.fromJson(array.getJSONObject(i));
                campaigns.put(campaign.campaignId, campaign);
            }
        } catch (JSONException e) {
            Logger.error(TAG + " campaigns() : ", e);
        }
        return campaigns;
    }

    private synchronized void store(Map<String, Campaign> campaigns) {
        // Values go out in map order. If one campaign fails to serialise, the ones before it are
        // still written.
        JSONArray array = new JSONArray();
        try {
            for (Campaign campaign : campaigns.values()) {
                array.put(campaign.toJson());
            }
        } catch (JSONException e) {
            Logger.error(TAG + " store() : ", e);
        }
        store.putString("rtt_campaigns", array.toString());
    }

    @Override
    public List<Campaign> getCampaignsForEvent(String eventName) {
        List<Campaign> result = new ArrayList<>();
        for (Campaign campaign : campaigns().values()) {
            if (campaign.triggerEvent.equals(eventName)) {
                result.add(campaign);
            }
        }
        return result;
    }

    @Override
    public Campaign getCampaignById(String campaignId) {
        return campaigns().get(campaignId);
    }

    @Override
    public long getLastShownTime() {
        return store.getLong("rtt_last_shown", 0L);
    }

    @Override
    public void setLastShownTime(long time) {
        store.putLong("rtt_last_shown", time);
    }

    /** Saves the synced campaigns; a campaign already stored keeps its display stats. */
    @Override
    public synchronized void saveCampaigns(List<Campaign> campaigns) {
        // Campaigns missing from the new list are dropped. For example, with A (shown 3 times) and
        // B stored, a sync that brings A and C leaves A with impression count 3, then C with its
        // synced stats, and B is gone. The incoming A object itself is given the old stats.
        Map<String, Campaign> stored = campaigns();
        Map<String, Campaign> updated = new LinkedHashMap<>();
        for (Campaign campaign : campaigns) {
            Campaign previous = stored.get(campaign.campaignId);
            if (previous != null) {
                campaign.stats = previous.stats;
            }
            updated.put(campaign.campaignId, campaign);
        }
        store(updated);
    }

    @Override
    public DndTime getDndTime() {
        return new DndTime(store.getLong("rtt_dnd_start", -1L), store.getLong("rtt_dnd_end", -1L));
    }

    @Override
    public void setDndTime(DndTime dndTime) {
        store.putLong("rtt_dnd_start", dndTime.startTime);
        store.putLong("rtt_dnd_end", dndTime.endTime);
    }

    @Override
    public int setCampaignSyncTime(long time) {
        // The count is read back from storage, so it is the number of campaigns saved by the last
        // saveCampaigns.
        store.putLong("rtt_campaign_sync", time);
        return campaigns().size();
    }

    @Override
    public long getLastFetchTime() {
        // Reads the time written by setCampaignSyncTime.
        return store.getLong("rtt_campaign_sync", 0L);
    }

    @Override
    public Set<String> getCampaignIds() {
        // Ids come in stored order.
        return new LinkedHashSet<>(campaigns().keySet());
    }

    @Override
    public void setNextSyncTime(long time) {
        store.putLong("rtt_next_sync", time);
    }

    @Override
    public int getCampaignImpressionCount(Campaign campaign) {
        Campaign stored = getCampaignById(campaign.campaignId);
        // Returns 0 for a campaign that is not in the store.
        return stored == null ? 0 : stored.stats.impressionCount;
    }

    @Override
    public Set<String> getTriggerEvents() {
        Set<String> events = new LinkedHashSet<>();
        for (Campaign campaign : campaigns().values()) {
            events.add(campaign.triggerEvent);
        }
        return events;
    }

    @Override
    public synchronized void updateCampaignStats(Campaign campaign) {
        // Only the stats of the stored campaign are replaced; its other fields keep their stored
        // values. Nothing is written when the id is not stored.
        Map<String, Campaign> stored = campaigns();
        Campaign previous = stored.get(campaign.campaignId);
        if (previous != null) {
            previous.stats = campaign.stats;
            store(stored);
        }
    }
}
