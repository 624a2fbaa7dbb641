/*
 * Declares what the RTT module reads and writes on the device: the synced campaigns and their
 * display stats, the sync and last-shown timestamps, and the DND window. Account state and SDK
 * settings are also read through it.
 */
package app.sdk.rtt.internal.repository.local;

import app.sdk.core.account.AccountMeta;
import app.sdk.core.internal.network.BaseRequest;
import app.sdk.rtt.internal.model.Campaign;
import app.sdk.rtt.internal.model.DndTime;

import java.util.List;
import java.util.Set;

/** The RTT module's storage on the device: campaigns, their stats, sync times and DND window. */
public interface LocalRepository {

    AccountMeta getAccountMeta();

    void clearLocalData();

    BaseRequest getSdkConfig();

    boolean isRttEnabled();

    long getLastSyncTime();

    void setLastSyncTime(long time);

    List<Campaign> getCampaignsForEvent(String eventName);

    Campaign getCampaignById(String campaignId);

    long getLastShownTime();

    void setLastShownTime(long time);

    void saveCampaigns(List<Campaign> campaigns);

    DndTime getDndTime();

    void setDndTime(DndTime dndTime);

    /**
     * Records when campaigns were last fetched. The implementation here returns the number of
     * campaigns stored at that moment.
     */
    int setCampaignSyncTime(long time);

    long getLastFetchTime();

    Set<String> getCampaignIds();

    void setNextSyncTime(long time);

    int getCampaignImpressionCount(Campaign campaign);

    Set<String> getTriggerEvents();

    void updateCampaignStats(Campaign campaign);
}
