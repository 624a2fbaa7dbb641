package app.sdk.inapp.display.repository.local;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.push.config.SdkConfig;
import app.sdk.inapp.display.model.campaign.Campaign;
import app.sdk.inapp.display.model.campaign.CampaignMeta;
import app.sdk.inapp.display.model.campaign.CampaignState;

/**
 * The in-app data kept on the device: the synced campaigns with their states (saved in shared
 * preferences by persist), when an in-app was last shown, and the stats not uploaded yet.
 */
public class LocalRepository {
    private static final String KEY_STATES = "campaign_states";
    private static final String KEY_LAST_SHOWN = "last_shown_time";

    private final SharedPreferences preferences;
    /**
     * Held only in memory and guarded by this object's lock. The states reach preferences only
     * through persist.
     */
    private final List<Campaign> campaigns = new ArrayList<>();
    /**
     * Callers lock on this list itself, not on the repository, when they read or change it.
     */
    public final List<JSONObject> pendingStats = new ArrayList<>();
    /** Whether the campaign server has in-apps enabled for this app (from the last sync). */
    public boolean enabled;
    /** Minimum time between two in-apps (ms, from the last sync). */
    public long globalDelay;

    public LocalRepository(Context context, SdkConfig sdkConfig) {
        preferences = context.getSharedPreferences("inapp_campaigns", Context.MODE_PRIVATE);
    }

    /** Replaces the campaigns by those synced, each with its saved state. */
    public synchronized List<Campaign> storeCampaigns(List<CampaignMeta> metas) {
        // Saved states are read before the list is cleared. A campaign with no saved entry starts
        // at zero.
        JSONObject states = savedStates();
        campaigns.clear();
        for (CampaignMeta meta : metas) {
            JSONObject saved = states.optJSONObject(meta.campaignId);
            // If there is no saved entry, every count and flag is zero or false. A missing field
            // in a saved entry also falls back to 0 or false.
            CampaignState state = saved == null ? new CampaignState(0, 0, false, false)
                    : new CampaignState(saved.optLong("shown_count"), saved.optLong("last_shown_time"),
                    saved.optBoolean("clicked"), saved.optBoolean("dismissed"));
            campaigns.add(new Campaign(meta, state));
        }
        // The list is copied but the Campaign objects are shared, so a state set later on one is
        // seen by both.
        return new ArrayList<>(campaigns);
    }

    public synchronized List<Campaign> getCampaignsForEvent(String eventName) {
        List<Campaign> result = new ArrayList<>();
        for (Campaign campaign : campaigns) {
            if (eventName.equals(campaign.campaignMeta.triggerEvent)) {
                result.add(campaign);
            }
        }
        return result;
    }

    public synchronized Campaign getCampaignById(String campaignId) {
        for (Campaign campaign : campaigns) {
            if (campaign.campaignMeta.campaignId.equals(campaignId)) {
                return campaign;
            }
        }
        return null;
    }

    /** Sets the state of the campaign; returns how many campaigns were updated. */
    public synchronized int updateCampaignState(CampaignState state, String campaignId) {
        // getCampaignById takes the same lock, which Java locks allow a thread to re-enter.
        Campaign campaign = getCampaignById(campaignId);
        if (campaign == null) {
            return 0;
        }
        campaign.state = state;
        return 1;
    }

    /** Saves the campaign states. */
    public synchronized void persist() {
        // Starts from the saved states, so entries for campaigns no longer synced are kept rather
        // than dropped.
        JSONObject states = savedStates();
        try {
            for (Campaign campaign : campaigns) {
                states.put(campaign.campaignMeta.campaignId, new JSONObject()
                        .put("shown_count", campaign.state.shownCount)
                        .put("last_shown_time", campaign.state.lastShownTime)
                        .put("clicked", campaign.state.clicked)
                        .put("dismissed", campaign.state.dismissed));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // apply writes asynchronously. The preferences return the new value at once, but the disk
        // write follows later.
        preferences.edit().putString(KEY_STATES, states.toString()).apply();
    }

    /** When an in-app was last shown (ms). */
    public void setLastUpdated(long time) {
        // Written under the last-shown key. getLastUpdated reads the same key.
        preferences.edit().putLong(KEY_LAST_SHOWN, time).apply();
    }

    public long getLastUpdated() {
        // 0 when no in-app has been shown since the data was last cleared.
        return preferences.getLong(KEY_LAST_SHOWN, 0L);
    }

    /** Forgets campaign states, the last shown time and pending stats (on logout). */
    public synchronized void clearData() {
        // Empties the whole "inapp_campaigns" preferences file, both the states and the last-shown
        // time. The in-memory campaigns, enabled and globalDelay are kept.
        preferences.edit().clear().apply();
        pendingStats.clear();
        for (Campaign campaign : campaigns) {
            campaign.state = new CampaignState(0, 0, false, false);
        }
    }

    private JSONObject savedStates() {
        try {
            // With no saved key, parsing starts from "{}". An unreadable saved string also gives
            // an empty object, so every state restarts at zero.
            return new JSONObject(preferences.getString(KEY_STATES, "{}"));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
