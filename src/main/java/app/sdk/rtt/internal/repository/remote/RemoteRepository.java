package app.sdk.rtt.internal.repository.remote;

import app.rtt.campaign.model.SyncRequest;
import app.rtt.campaign.model.SyncResponse;
import app.rtt.campaign.model.UisRequest;
import app.rtt.campaign.model.UisResponse;

/** The RTT service: campaign sync, and the user-in-segment check for a triggered campaign. */
public interface RemoteRepository {

    UisResponse fetchUisData(UisRequest uisRequest);

    /**
     * One sync round trip. The implementation decides what a failed call returns.
     */
    SyncResponse syncCampaignsFromRemote(SyncRequest syncRequest);
}
