/*
 * Records a display outcome for one campaign by replacing its stored CampaignState and persisting
 * the repository. The campaign is looked up by id in the shared repository, and an unknown id does
 * nothing. The update type's ordinal picks the change: ordinal 0 counts a showing and stamps the
 * time, and ordinal 1 marks the campaign dismissed. Any other ordinal throws, which the catch
 * turns into a log entry.
 */
package app.inapp.display;

import android.content.Context;

import app.sdk.inapp.display.model.meta.UpdateType;
import app.sdk.inapp.display.model.campaign.Campaign;
import app.sdk.inapp.display.model.campaign.CampaignState;
import app.sdk.inapp.display.repository.InAppCache;
import app.sdk.inapp.display.repository.InAppRepository;
import app.sdk.inapp.display.repository.local.LocalRepository;
import app.sdk.inapp.display.repository.remote.RemoteRepository;
import app.push.config.SdkConfig;
import app.util.AppIdValidator;
import app.log.queue.Logger;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

public final class UpdateCampaignStateTask implements Runnable {
    public final String campaignId;
    public final Context context;
    public final UpdateType updateType;

    public UpdateCampaignStateTask(Context context, UpdateType updateType, String str) {
        this.context = context;
        this.updateType = updateType;
        this.campaignId = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Context context = this.context;
        UpdateType updateType = this.updateType;
        String campaignId = this.campaignId;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(updateType, "updateType");
        Intrinsics.checkNotNullParameter(campaignId, "campaignId");
        try {
            Logger.info("InApp_5.2.0_UpdateCampaignState update() : Will log updated in-app state: " + updateType + " for campaign id: " + campaignId);
            // The time is read once, so the store's lastUpdated and the campaign's lastShownTime
            // get the same value.
            long currentTime = AppIdValidator.getCurrentTime();
            SdkConfig sdkConfig = SdkConfig.getInstance();
            Intrinsics.checkNotNullExpressionValue(sdkConfig, "SdkConfig.getConfig()");
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(sdkConfig, "sdkConfig");
            InAppRepository repository = ControllerHolder.repository;
            // Lazily create the shared in-app repository.
            if (repository == null) {
                synchronized (ControllerHolder.class) {
                    repository = ControllerHolder.repository;
                    if (repository == null) {
                        repository = new InAppRepository(new LocalRepository(context, sdkConfig), new RemoteRepository(), new InAppCache());
                    }
                    ControllerHolder.repository = repository;
                }
            }
            Campaign campaignById = repository.getCampaignById(campaignId);
            if (campaignById != null) {
                CampaignState state = campaignById.state;
                // The branch keys on ordinal position, so reordering the UpdateType constants
                // changes which update each one performs.
                int ordinal = updateType.ordinal();
                if (ordinal == 0) {
                    repository.campaignStore.setLastUpdated(currentTime);
                    // Example: state (shownCount 2, lastShownTime t0, clicked false, dismissed
                    // false) becomes (3, now, false, false); clicked and dismissed carry over.
                    state = new CampaignState(state.shownCount + 1, currentTime, state.clicked, state.dismissed);
                } else if (ordinal == 1) {
                    // Only dismissed changes, and the shown count and last shown time are kept.
                    // For example, (3, t1, false, false) becomes (3, t1, false, true).
                    state = new CampaignState(state.shownCount, state.lastShownTime, state.clicked, true);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                // The update is keyed by the id stored on the found campaign, while the lookup
                // above used the caller's string.
                String storedCampaignId = campaignById.campaignMeta.campaignId;
                Intrinsics.checkNotNullExpressionValue(storedCampaignId, "campaign.campaignMeta.campaignId");
                int updateCampaignState = repository.updateCampaignState(state, storedCampaignId);
                // Persisting follows the state update; the logged number is whatever
                // updateCampaignState returned.
                repository.persist();
                Logger.info("InApp_5.2.0_UpdateCampaignState update() : Updated in-app state for campaign id: " + campaignId + " updated campaign: " + updateCampaignState);
            }
        } catch (Exception e) {
            Logger.error("InApp_5.2.0_UpdateCampaignState update() : ", e);
        }
    }
}
