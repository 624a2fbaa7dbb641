package app.sdk.push.amp.repository.remote;

import app.push.repository.model.CampaignRequest;
import app.push.repository.model.CampaignResponse;

/** The push amplification service: the pushes the device missed since the last sync. */
public interface RemoteRepository {

    /**
     * Fetches the pushes missed for one request.
     */
    CampaignResponse fetchCampaigns(CampaignRequest request);
}
