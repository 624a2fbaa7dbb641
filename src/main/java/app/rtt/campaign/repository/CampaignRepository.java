/*
 * Implements both the remote and local repository interfaces by forwarding each call to the
 * matching injected repository. On top of that it adds three flows. First, choosing a campaign for
 * an event, by filtering locally stored campaigns through a validator and their condition
 * expression. Second, fetching Uis data from the remote side for a campaign and event. Third,
 * syncing campaigns from the remote side. A sync stores the returned timing data and campaigns
 * locally, then refreshes the shared TriggerEventCache from the local store. Most flows catch and
 * log exceptions, but fetchUisDataForEvent and the request building in syncCampaigns do not.
 */
package app.rtt.campaign.repository;

import app.core.util.Strings;
import app.core.util.AppUtils;
import app.push.config.SdkConfig;
import app.sdk.core.account.AccountMeta;
import app.status.AppStatus;
import app.status.AppStatusHolder;
import app.sdk.core.internal.data.event.EventUtils;
import app.log.queue.Logger;
import app.sdk.core.internal.network.BaseRequest;
import app.sdk.core.internal.model.DataEvent;
import app.sdk.evaluator.ConditionEvaluator;
import rtt.processor.CampaignValidator;
import rtt.processor.RttController;
import app.sdk.rtt.internal.model.Campaign;
import app.sdk.rtt.internal.model.DndTime;
import app.sdk.rtt.internal.model.SyncData;
import app.rtt.campaign.model.SyncRequest;
import app.rtt.campaign.model.SyncResponse;
import app.rtt.campaign.model.UisData;
import app.rtt.campaign.model.UisRequest;
import app.rtt.campaign.model.UisResponse;
import app.sdk.rtt.internal.repository.local.LocalRepository;
import app.sdk.rtt.internal.repository.remote.RemoteRepository;

import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class CampaignRepository implements RemoteRepository, LocalRepository {

    public final RemoteRepository remoteRepository;
    public final LocalRepository localRepository;
    /**
     * Shared with the code that built this repository. syncCampaigns replaces its set after each
     * stored sync.
     */
    public final TriggerEventCache cache;

    /**
     * Prefix for every log line written by this class.
     */
    @NotNull
    public final String tag = "RTT_1.2.00_RttRepository";

    /**
     * Keeps the three collaborators that the overriding methods below forward to.
     */
    public CampaignRepository(final RemoteRepository remoteRepository, final LocalRepository localRepository,
                              final TriggerEventCache cache, final SdkConfig sdkConfig) {
        this.remoteRepository = remoteRepository;
        this.localRepository = localRepository;
        this.cache = cache;
    }

    /**
     * Builds a UisRequest from the stored base request, the campaign id, a data point made from
     * the event name and attributes, and the default timezone id. It then calls the remote
     * repository. It returns null on an unsuccessful response, and a successful one may still
     * carry null data. Nothing here catches exceptions, so failures reach the caller.
     */
    @Nullable
    public UisData fetchUisDataForEvent(@NotNull final Campaign campaign, @NotNull final DataEvent event) {
        BaseRequest baseRequest = getSdkConfig();
        final String campaignId = campaign.campaignId;
        final JSONObject dataPoint = EventUtils.getDataPointJSON(event.name, event.attributes);
        final String tz = TimeZone.getDefault().getID();
        final UisRequest uisRequest = new UisRequest(baseRequest, campaignId, dataPoint, tz);

        final UisResponse uisResponse = fetchUisData(uisRequest);
        final UisData uisData;
        if (!uisResponse.isSuccess) uisData = null;
        else uisData = uisResponse.uisData;
        return uisData;
    }

    /**
     * Returns the first campaign that passes the validator and whose condition holds for the
     * event. Candidates are checked in the order the local store lists them for the event name.
     * The validator checks each campaign against the last sync time and the current time. Any
     * exception, including a null list, is logged and results in null.
     */
    @Nullable
    public Campaign getCampaignToShow(@NotNull final DataEvent event) {
        try {
            final String name = event.name;
            final List<Campaign> campaignsForEvent = getCampaignsForEvent(name);
            // With no campaigns for this event name, it returns before creating a validator or
            // reading the clock.
            if (campaignsForEvent.isEmpty()) return null;

            Logger.e(tag + " getCampaignToShow() : Campaigns for event " + campaignsForEvent);

            final CampaignValidator campaignValidator = new CampaignValidator();
            // Both times are read once, so every campaign in the loop is judged against the same
            // moment.
            final long lastSyncTime = getLastSyncTime();
            final long currentTimeMillis = System.currentTimeMillis();

            for (Campaign campaign : campaignsForEvent) {
                if (!campaignValidator.isValid(campaign, lastSyncTime, currentTimeMillis)) continue;
                if (!hasConditionSatisfied(event, campaign)) continue;
                return campaign;
            }

            Logger.e(tag + " getCampaignToShow() : Did not find a valid campaign.");

        } catch (Exception e) {
            Strings.logError(new StringBuilder(), tag, " getCampaignToShow() : ", e);
        }

        return null;
    }

    /**
     * Evaluates the campaign's condition expression against the event attributes once AppUtils has
     * turned them into JSON. Any exception, such as a null condition, yields false, so that
     * campaign is passed over by getCampaignToShow.
     */
    public boolean hasConditionSatisfied(final DataEvent event, final Campaign campaign) {
        boolean satisfied;
        try {
            JSONObject attributes = AppUtils.transformEventAttributes(event.attributes);
            StringBuilder sb = new StringBuilder();
            sb.append(tag);
            sb.append(" hasConditionSatisfied() : condition: ");
            sb.append(campaign.condition.expression);
            sb.append(" \n");
            sb.append(" attributes: ");
            sb.append(attributes);
            Logger.e(sb.toString());
            ConditionEvaluator evaluator = new ConditionEvaluator(campaign.condition.expression, attributes);
            satisfied = evaluator.evaluate();
        } catch (Exception e) {
            Strings.logError(new StringBuilder(), tag, " hasConditionSatisfied() : ", e);
            satisfied = false;
        }
        return satisfied;
    }

    /**
     * The sync request is built before any checks and outside the try, so a failure reading the
     * config, ids or last sync time reaches the caller. The remote call is made only when the app
     * status enables both the app and the feature and the stored account meta is enabled.
     * Otherwise it logs and returns.
     */
    public void syncCampaigns() {

        final BaseRequest baseRequest = getSdkConfig();
        final Set<String> campaignIds = getCampaignIds();
        final long lastSyncTime = getLastSyncTime();
        final String tz = TimeZone.getDefault().getID();

        final SyncRequest syncRequest = new SyncRequest(baseRequest, campaignIds, lastSyncTime, tz);

        try {
            final AppStatus appStatus = AppStatusHolder.appStatus;
            final boolean allowed = appStatus.isAppEnabled && appStatus.isRttEnabled;
            if (allowed) {
                final AccountMeta accountMeta = getAccountMeta();
                if (!accountMeta.isEnabled) {
                    Logger.e(tag + " syncCampaigns() : SDK disabled.");
                    return;
                }
                Logger.e(tag + " syncCampaigns() : Will sync campaigns");
                final SyncResponse syncResponse = syncCampaignsFromRemote(syncRequest);
                // On failure nothing local changes, so the previous campaigns and times stay in
                // force.
                if (!syncResponse.isSuccess) return;

                final SyncData syncData = syncResponse.syncData;
                // A successful response without data also leaves local state untouched.
                if (syncData != null) {
                    // Timing data is stored before the campaigns, and the global RttController
                    // flag is switched on whenever data arrives.
                    setNextSyncTime(syncData.nextSyncTime);
                    setDndTime(syncData.dndTime);
                    setLastSyncTime(System.currentTimeMillis());
                    RttController.isEnabled = true;

                    List<Campaign> campaigns = syncData.campaigns;
                    saveCampaigns(campaigns);
                    // This is a separate clock read, so the campaign sync time can differ slightly
                    // from the last sync time written above.
                    setCampaignSyncTime(System.currentTimeMillis());
                    // Trigger events are read back from the local store only after the campaigns
                    // are saved, so the cache reflects the stored state.
                    cache.triggerEvents = getTriggerEvents();

                    Logger.e(tag + " syncCampaigns() : Trigger Events: " + cache.triggerEvents);
                }

            } else {
                Logger.e(tag + " syncCampaigns() : Account or feature blocked will not make api call.");
            }
        } catch (Exception e) {
            Strings.logError(new StringBuilder(), tag, " syncCampaigns() : ", e);
        }
    }

    /**
     * From here on, each method forwards one-to-one to the local or remote repository and adds no
     * logic.
     */
    @Override
    public AccountMeta getAccountMeta() {
        return localRepository.getAccountMeta();
    }

    @Override
    public void clearLocalData() {
        localRepository.clearLocalData();
    }

    @Override
    public BaseRequest getSdkConfig() {
        return localRepository.getSdkConfig();
    }

    @Override
    public boolean isRttEnabled() {
        return localRepository.isRttEnabled();
    }

    @Override
    public long getLastSyncTime() {
        return localRepository.getLastSyncTime();
    }

    @Override
    public List<Campaign> getCampaignsForEvent(String eventName) {
        return localRepository.getCampaignsForEvent(eventName);
    }

    @Override
    public void setLastSyncTime(long time) {
        localRepository.setLastSyncTime(time);
    }

    @Override
    public Campaign getCampaignById(String campaignId) {
        return localRepository.getCampaignById(campaignId);
    }

    @Override
    public long getLastShownTime() {
        return localRepository.getLastShownTime();
    }

    @Override
    public void setLastShownTime(long time) {
        localRepository.setLastShownTime(time);
    }


    /**
     * Only this method and syncCampaignsFromRemote go to the remote repository; the rest use the
     * local one.
     */
    @Override
    public UisResponse fetchUisData(UisRequest uisRequest) {
        return remoteRepository.fetchUisData(uisRequest);
    }

    @Override
    public void saveCampaigns(List<Campaign> campaigns) {
        localRepository.saveCampaigns(campaigns);
    }

    @Override
    public DndTime getDndTime() {
        return localRepository.getDndTime();
    }

    @Override
    public int setCampaignSyncTime(long log_id) {
        return localRepository.setCampaignSyncTime(log_id);
    }

    @Override
    public long getLastFetchTime() {
        return localRepository.getLastFetchTime();
    }

    @Override
    public Set<String> getCampaignIds() {
        return localRepository.getCampaignIds();
    }

    @Override
    public void setDndTime(DndTime dndTime) {
        localRepository.setDndTime(dndTime);
    }

    @Override
    public void setNextSyncTime(long time) {
        localRepository.setNextSyncTime(time);
    }

    @Override
    public SyncResponse syncCampaignsFromRemote(SyncRequest syncRequest) {
        return remoteRepository.syncCampaignsFromRemote(syncRequest);
    }

    @Override
    public int getCampaignImpressionCount(Campaign campaign) {
        return localRepository.getCampaignImpressionCount(campaign);
    }

    @Override
    public Set<String> getTriggerEvents() {
        return localRepository.getTriggerEvents();
    }

    @Override
    public void updateCampaignStats(Campaign campaign) {
        localRepository.updateCampaignStats(campaign);
    }
}
