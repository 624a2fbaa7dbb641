// Stand-in for the marketing service's push amplification API (MoEngage PushAmp 3.2.00's server),
// which is not served: it keeps the requests it gets, for tests to read, and answers from
// stubs/resources/push-amp.json.
package app.sdk.push.amp.repository.remote;

import app.log.queue.Logger;
import app.push.repository.model.CampaignRequest;
import app.push.repository.model.CampaignResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers the data file's pushes sent after the request's last sync time (sent_time, epoch ms),
 * each as the push payload map (without sent_time).
 */
public final class RemoteRepositoryImpl implements RemoteRepository {

    public static final List<CampaignRequest> requests = Collections.synchronizedList(new ArrayList<CampaignRequest>());

    @Override
    public CampaignResponse fetchCampaigns(CampaignRequest request) {
        requests.add(request);
        try (InputStream in = RemoteRepositoryImpl.class.getResourceAsStream("/push-amp.json")) {
            JSONArray pushes = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("pushes");
            List<Map<String, String>> messages = new ArrayList<>();
            for (int i = 0; i < pushes.length(); i++) {
                JSONObject push = pushes.getJSONObject(i);
                if (push.getLong("sent_time") <= request.timestamp) {
                    continue;
                }
                Map<String, String> message = new LinkedHashMap<>();
                for (Iterator<String> keys = push.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    if (!key.equals("sent_time")) {
                        message.put(key, push.getString(key));
                    }
                }
                messages.add(message);
            }
            return new CampaignResponse(true, messages);
        } catch (IOException | JSONException | NullPointerException e) {
            Logger.error("PushAmp_3.2.00_RemoteRepositoryImpl fetchCampaigns() : ", e);
            return new CampaignResponse(false);
        }
    }
}
