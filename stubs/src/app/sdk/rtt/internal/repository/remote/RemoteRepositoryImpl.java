// Stand-in for the marketing service's real-time-trigger API client (MoEngage RTT 1.2.00), which
// is not served: it turns the stand-in ApiManager's answers into the RTT module's responses.
package app.sdk.rtt.internal.repository.remote;

import app.log.queue.Logger;
import app.rtt.campaign.model.SyncRequest;
import app.rtt.campaign.model.SyncResponse;
import app.rtt.campaign.model.UisData;
import app.rtt.campaign.model.UisRequest;
import app.rtt.campaign.model.UisResponse;
import app.sdk.rtt.internal.model.Campaign;
import app.sdk.rtt.internal.model.DndTime;
import app.sdk.rtt.internal.model.SyncData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class RemoteRepositoryImpl implements RemoteRepository {

    private final ApiManager apiManager;

    public RemoteRepositoryImpl(ApiManager apiManager) {
        this.apiManager = apiManager;
    }

    @Override
    public UisResponse fetchUisData(UisRequest uisRequest) {
        try {
            JSONObject answer = apiManager.fetchUisData(uisRequest);
            return new UisResponse(true, new UisData(answer.getBoolean("user_in_segment"),
                    answer.getBoolean("show"), answer.optJSONObject("payload") != null
                    ? answer.getJSONObject("payload") : new JSONObject()));
        } catch (JSONException e) {
            Logger.error("RTT_1.2.00_RemoteRepositoryImpl fetchUisData() : ", e);
            return new UisResponse(false, null);
        }
    }

    @Override
    public SyncResponse syncCampaignsFromRemote(SyncRequest syncRequest) {
        try {
            JSONObject answer = apiManager.syncCampaigns(syncRequest);
            JSONObject dnd = answer.getJSONObject("dnd");
            List<Campaign> campaigns = new ArrayList<>();
            JSONArray array = answer.getJSONArray("campaigns");
            for (int i = 0; i < array.length(); i++) {
                campaigns.add(Campaign.fromJson(array.getJSONObject(i)));
            }
            return new SyncResponse(true, new SyncData(answer.getLong("next_sync_time"),
                    new DndTime(dnd.getLong("start"), dnd.getLong("end")), campaigns));
        } catch (JSONException e) {
            Logger.error("RTT_1.2.00_RemoteRepositoryImpl syncCampaignsFromRemote() : ", e);
            return new SyncResponse(false, null);
        }
    }
}
