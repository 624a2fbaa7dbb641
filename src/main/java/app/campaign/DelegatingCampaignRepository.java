/*
 * Wraps another CampaignDataStore and forwards every interface call to it unchanged, passing the
 * arguments through and returning its results as they are.
 */
package app.campaign;

import android.os.Bundle;

import app.payload.CampaignPayload;
import app.push.config.SdkConfig;
import app.repository.Repository;

public final class DelegatingCampaignRepository implements CampaignDataStore {

    /**
     * Only localRepository is kept. Later calls go to that same object, so any state it holds is
     * shared with other code holding a reference to it.
     */
    public DelegatingCampaignRepository(CampaignDataStore localRepository, SdkConfig sdkConfig) {
        this.repository = localRepository;
    }

    @Override
    public Repository getRepository() {

        return repository.getRepository();
    }

    @Override
    public int getRetryCount() {

        return repository.getRetryCount();
    }

    @Override
    public long insertCampaign(CampaignPayload campaignPayload) {

        return repository.insertCampaign(campaignPayload);
    }

    @Override
    public long getLastTimestamp(String campaignId) {

        return repository.getLastTimestamp(campaignId);
    }

    @Override
    public int getPriority(Bundle pushPayload) {

        return repository.getPriority(pushPayload);
    }

    @Override
    public void setSilent(boolean silent) {

        repository.setSilent(silent);
    }

    @Override
    public boolean hasCampaign(String campaignId) {

        return repository.hasCampaign(campaignId);
    }

    /**
     * setRetryCount and getRetryCount both reach the same wrapped store.
     */
    @Override
    public void setRetryCount(int retryCount) {

        repository.setRetryCount(retryCount);
    }

    /**
     * Assigned once in the constructor. Callers can read it directly.
     */
    public final CampaignDataStore repository;

}
