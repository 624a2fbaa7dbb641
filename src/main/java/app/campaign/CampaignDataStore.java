/*
 * Contract for campaign storage: inserting payloads, checking ids, per-tag last timestamps, a
 * retry counter, bundle priority, repository access and silent mode.
 */
package app.campaign;

import android.os.Bundle;

import app.payload.CampaignPayload;
import app.repository.Repository;

public interface CampaignDataStore {

	
	long insertCampaign(CampaignPayload payload);

	
	boolean hasCampaign(String campaignId);

	
	long getLastTimestamp(String campaignTag);

	
	int getRetryCount();

	
	void setRetryCount(int retryCount);

	
	int getPriority(Bundle bundle);

	
	Repository getRepository();

	
	void setSilent(boolean b);
}
