// Stand-in for the MoEngage campaign server (InApp module 5.2.0's API: campaign meta sync, campaign
// payload, test campaign, stats upload), which is a marketing service and not rebuilt: it reads the
// campaigns from the data file stubs/resources/inapp-campaigns.json (or from what a test sets
// with useData) and answers from them.
package app.sdk.inapp.display.repository.remote;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.sdk.inapp.display.model.ImpressionRecord;
import app.sdk.inapp.display.model.NativeCampaignPayload;
import app.sdk.inapp.display.model.campaign.CampaignMeta;
import app.sdk.inapp.display.model.campaign.ConditionFilter;
import app.sdk.inapp.display.model.meta.CampaignTargeting;
import app.sdk.inapp.display.model.request.EvaluationContext;

/**
 * The campaign server's answers. Times in the data file are in seconds (expiry_time: epoch
 * seconds); the app's models take ms.
 */
public class RemoteRepository {

    private static final String TAG = "MoEngageStandIn";
    private static final String DATA_FILE = "/inapp-campaigns.json";

    /** Data a test set in place of the data file; null: the data file. */
    private static volatile String data;

    /** Stats batches uploaded, in order. */
    public static final List<JSONObject> uploadedStats = Collections.synchronizedList(new ArrayList<JSONObject>());

    /** Makes the stand-in answer from this JSON (the data file's shape); null: the data file again. */
    public static void useData(String json) {
        data = json;
    }

    /** What a meta sync answers. */
    public static class MetaResponse {
        public final boolean enabled;
        public final long globalDelay;
        public final List<CampaignMeta> campaigns;

        MetaResponse(boolean enabled, long globalDelay, List<CampaignMeta> campaigns) {
            this.enabled = enabled;
            this.globalDelay = globalDelay;
            this.campaigns = campaigns;
        }
    }

    /** The campaigns of the app, highest priority first; null when the server cannot be read. */
    public MetaResponse fetchCampaignMeta() {
        try {
            // Reads the test's data or the data file on every call instead of the network, so a
            // useData change shows at the next sync.
            JSONObject root = root();
            JSONArray array = root.optJSONArray("campaigns");
            List<CampaignMeta> campaigns = new ArrayList<>();
            for (int i = 0; array != null && i < array.length(); i++) {
                campaigns.add(meta(array.getJSONObject(i)));
            }
            Log.i(TAG, "RemoteRepository fetchCampaignMeta() : " + campaigns.size() + " campaigns");
            return new MetaResponse(root.optBoolean("inapp_enabled", true),
                    root.optLong("global_delay", 0L) * 1000L, campaigns);
        } catch (JSONException | IOException e) {
            Log.e(TAG, "RemoteRepository fetchCampaignMeta() : ", e);
            return null;
        }
    }

    /** The payload of the campaign in the request; null when the server has no such campaign. */
    public NativeCampaignPayload fetchCampaignPayload(EvaluationContext request) {
        return payload(request.campaignId, "fetchCampaignPayload");
    }

    /** The payload of a test campaign (a draft id); null when there is none. */
    public NativeCampaignPayload fetchTestCampaign(String campaignId) {
        return payload(campaignId, "fetchTestCampaign");
    }

    /** Takes a batch of stats; true when accepted. */
    public boolean uploadStats(JSONObject stats) {
        // Always true and sends nothing, unlike a real upload, which can fail.
        uploadedStats.add(stats);
        Log.i(TAG, "RemoteRepository uploadStats() : " + stats);
        return true;
    }

    private NativeCampaignPayload payload(String campaignId, String call) {
        try {
            JSONArray array = root().optJSONArray("campaigns");
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject campaign = array.getJSONObject(i);
                if (campaign.getString("campaign_id").equals(campaignId)) {
                    JSONObject content = campaign.optJSONObject("content");
                    return new NativeCampaignPayload(campaignId, campaign.optString("campaign_name", campaignId),
                            campaign.optString("inapp_type", "GENERAL"),
                            campaign.optLong("dismiss_interval", 0L), strings(campaign.optJSONArray("orientations")),
                            content != null ? content.toString() : "{}", System.currentTimeMillis(),
                            campaign.optBoolean("cancellable", true),
                            new ImpressionRecord(campaignId, campaign.optJSONObject("campaign_context")));
                }
            }
            Log.i(TAG, "RemoteRepository " + call + "() : no campaign " + campaignId);
        } catch (JSONException | IOException e) {
            Log.e(TAG, "RemoteRepository " + call + "() : ", e);
        }
        return null;
    }

    private static CampaignMeta meta(JSONObject json) throws JSONException {
        String campaignId = json.getString("campaign_id");
        JSONObject trigger = json.optJSONObject("trigger");
        JSONObject condition = trigger != null ? trigger.optJSONObject("condition") : null;
        JSONArray contexts = json.optJSONArray("contexts");
        return new CampaignMeta(campaignId, json.optString("inapp_type", "GENERAL"),
                trigger != null ? trigger.getString("event") : null,
                trigger != null ? new ConditionFilter(condition != null ? condition : new JSONObject()) : null,
                new ImpressionRecord(campaignId, json.optJSONObject("campaign_context")),
                strings(json.optJSONArray("orientations")),
                json.getLong("expiry_time") * 1000L,
                new CampaignTargeting(json.optString("screen_name", null), contexts != null ? strings(contexts) : null),
                new CampaignMeta.DisplayRules(json.optBoolean("persistent", false),
                        new CampaignMeta.Frequency(json.optBoolean("skip_global_delay", false),
                                json.optLong("max_show_count", 0L), json.optLong("min_delay", 0L) * 1000L)),
                new CampaignMeta.Delay(json.optLong("delay", 0L) * 1000L));
    }

    private static Set<String> strings(JSONArray array) {
        Set<String> set = new LinkedHashSet<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            set.add(array.optString(i));
        }
        return set;
    }

    private static JSONObject root() throws IOException, JSONException {
        String json = data;
        if (json == null) {
            try (InputStream in = RemoteRepository.class.getResourceAsStream(DATA_FILE)) {
                if (in == null) {
                    throw new IOException(DATA_FILE + " not found");
                }
                json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        return new JSONObject(json);
    }
}
