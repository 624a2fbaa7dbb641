package app.inapp.display;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

import app.push.config.SdkConfig;
import app.sdk.inapp.display.model.ImpressionRecord;
import app.sdk.inapp.display.repository.InAppRepository;

/**
 * Collects, per campaign, when and why it was considered or passed over ("ATM": taken up for
 * evaluation, otherwise a reason of EligibilityReasons), until logState hands them to the store
 * for upload.
 */
public final class CampaignStateLogger {
    /**
     * Keyed by campaign id. Insertion order keeps campaigns in the order they were first seen.
     */
    private final Map<String, JSONObject> stats = new LinkedHashMap<>();

    public boolean isStatsEnabled() {
        return true;
    }

    /**
     * Example: two calls for "c1" with reason "ATM" at t1 and t2 give "reasons": {"ATM": [t1, t2]}
     * in that campaign's entry.
     */
    public synchronized void updateStatForCampaign(ImpressionRecord impressionRecord, String time, String reason) {
        try {
            JSONObject stat = stats.get(impressionRecord.campaignId);
            if (stat == null) {
                stat = new JSONObject().put("campaign_id", impressionRecord.campaignId)
                        .put("campaign_context", impressionRecord.attributes)
                        .put("reasons", new JSONObject());
                stats.put(impressionRecord.campaignId, stat);
            }
            JSONObject reasons = stat.getJSONObject("reasons");
            JSONArray times = reasons.optJSONArray(reason);
            if (times == null) {
                times = new JSONArray();
                reasons.put(reason, times);
            }
            times.put(time);
        } catch (JSONException e) {
            // JSON errors reach the caller as an unchecked exception.
            throw new IllegalStateException(e);
        }
    }

    /** Moves the stats collected so far to the in-app store, where uploadStats finds them. */
    public synchronized void logState(Context context, SdkConfig sdkConfig) {
        InAppRepository repository = ControllerHolder.repository;
        // Without a store, the stats stay here for a later call.
        if (repository == null || stats.isEmpty()) {
            return;
        }
        // The store's list is locked as well because it is shared outside this logger.
        synchronized (repository.campaignStore.pendingStats) {
            repository.campaignStore.pendingStats.addAll(stats.values());
        }
        // Cleared after the hand-off so the same stats are not moved twice.
        stats.clear();
    }
}
