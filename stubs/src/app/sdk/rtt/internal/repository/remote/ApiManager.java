// Stand-in for the marketing service's real-time-trigger API (MoEngage RTT 1.2.00's server),
// which is not served: it keeps the requests it gets, for tests to read, and answers from
// stubs/resources/rtt-campaigns.json.
package app.sdk.rtt.internal.repository.remote;

import app.rtt.campaign.model.SyncRequest;
import app.rtt.campaign.model.UisRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The RTT API. A sync answers the data file's campaigns (expiry = request time + expiry_in), the
 * DND window and the next sync time; a user-in-segment check answers the file's verdict for the
 * campaign with the campaign's notification payload.
 */
public final class ApiManager {

    public static final List<SyncRequest> syncRequests = Collections.synchronizedList(new ArrayList<SyncRequest>());
    public static final List<UisRequest> uisRequests = Collections.synchronizedList(new ArrayList<UisRequest>());

    static JSONObject data() throws JSONException {
        try (InputStream in = ApiManager.class.getResourceAsStream("/rtt-campaigns.json")) {
            if (in == null) {
                throw new JSONException("rtt-campaigns.json not on the class path");
            }
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new JSONException(e.toString());
        }
    }

    public JSONObject syncCampaigns(SyncRequest request) throws JSONException {
        syncRequests.add(request);
        JSONObject data = data();
        long now = System.currentTimeMillis();
        JSONArray campaigns = new JSONArray();
        JSONArray source = data.getJSONArray("campaigns");
        for (int i = 0; i < source.length(); i++) {
            JSONObject campaign = new JSONObject(source.getJSONObject(i).toString());
            campaign.put("expiry_time", now + campaign.optLong("expiry_in", 24 * 60 * 60 * 1000L));
            campaigns.put(campaign);
        }
        return new JSONObject()
                .put("next_sync_time", now + data.optLong("sync_interval", 60 * 60 * 1000L))
                .put("dnd", data.getJSONObject("dnd"))
                .put("campaigns", campaigns);
    }

    public JSONObject fetchUisData(UisRequest request) throws JSONException {
        uisRequests.add(request);
        JSONObject data = data();
        JSONObject verdict = data.getJSONObject("uis").optJSONObject(request.campaignId);
        if (verdict == null) {
            return new JSONObject().put("user_in_segment", false).put("show", false);
        }
        JSONObject payload = null;
        JSONArray campaigns = data.getJSONArray("campaigns");
        for (int i = 0; i < campaigns.length(); i++) {
            if (campaigns.getJSONObject(i).getString("campaign_id").equals(request.campaignId)) {
                payload = campaigns.getJSONObject(i).optJSONObject("payload");
            }
        }
        return new JSONObject()
                .put("user_in_segment", verdict.optBoolean("user_in_segment"))
                .put("show", verdict.optBoolean("show"))
                .put("payload", payload != null ? payload : new JSONObject());
    }
}
