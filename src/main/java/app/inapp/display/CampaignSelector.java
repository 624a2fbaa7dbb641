/*
 * Picks one in-app campaign to display from a list checked in order, and records a stats entry on
 * each campaign's impression record for why it was or was not picked. selectCampaign runs
 * isCampaignEligible on each campaign until the first SUCCESS, so list order acts as priority.
 * isCampaignEligible applies a fixed chain of checks and returns the status of the first one that
 * fails. Stats go through a single CampaignStateLogger kept in StatsHolder.instance and created
 * lazily on first use.
 */
package app.inapp.display;

import app.sdk.inapp.display.model.GlobalDelayState;
import app.sdk.inapp.display.model.ImpressionRecord;
import app.sdk.inapp.display.model.campaign.Campaign;
import app.sdk.inapp.display.model.campaign.CampaignMeta;
import app.sdk.inapp.display.model.campaign.CampaignState;
import app.inapp.model.status.EligibilityStatus;
import app.log.queue.Logger;
import app.push.config.SdkConfig;
import app.util.AppIdValidator;
import com.moengage.inapp.internal.InAppController;

import java.util.List;
import java.util.Set;

public class CampaignSelector {

    /**
     * Returns the first campaign in list order that passes every check, or null if none does or
     * the list is empty. Example with three campaigns where only the second passes: the first gets
     * the stat mapped from its failure status, the second is returned, and the third gets the
     * higher-priority-available stat.
     */
    public Campaign selectCampaign(
            List<Campaign> campaignMetaList,
            GlobalDelayState globalDelayState,
            List<String> contextList,
            int orientation
    ) {
        CampaignStateLogger stateLogger = getStateLogger();
        // Record every campaign taken up for evaluation
        if (stateLogger.isStatsEnabled()) {
            // One timestamp is shared by all of these attempt entries, so they all record the same
            // moment.
            String timestamp = AppIdValidator.currentIsoTime();
            for (Campaign campaign : campaignMetaList) {
                ImpressionRecord impressionRecord = campaign.campaignMeta.impressionRecord;
                if (impressionRecord != null) {
                    stateLogger.updateStatForCampaign(impressionRecord, timestamp, "ATM");
                }
            }
        }

        Campaign currentSelectedCampaign = null;
        // Declared outside the loop because the second loop below continues from the index where
        // selection stopped.
        int currentIndex;

        for (currentIndex = 0; currentIndex < campaignMetaList.size(); currentIndex++) {
            Campaign campaign = campaignMetaList.get(currentIndex);

            // The activity name is read again for each campaign, so the screen checks use whatever
            // activity is current at that moment.
            EligibilityStatus eligibilityStatus = isCampaignEligible(
                    campaign,
                    contextList,
                    InAppController.getInstance().getActivityName(),
                    globalDelayState,
                    orientation
            );
            if (eligibilityStatus == EligibilityStatus.SUCCESS) {
                currentSelectedCampaign = campaign;
                break;
            }

            CampaignStateLogger logger = getStateLogger();
            // Statuses that have no entry in the reason map are not recorded, and campaigns
            // without an impression record are skipped.
            String reason = EligibilityReasons.reasonByStatus.get(eligibilityStatus);
            if (reason != null) {
                ImpressionRecord impressionRecord = campaign.campaignMeta.impressionRecord;
                if (impressionRecord != null) {
                    String currentTime = AppIdValidator.currentIsoTime();
                    logger.updateStatForCampaign(impressionRecord, currentTime, reason);
                }
            }
        }

        // Campaigns after the selected one lose to a higher priority campaign
        if (currentSelectedCampaign != null) {
            // Steps past the selected campaign so that it does not also get the lower-priority
            // stat. When nothing was selected, this block is skipped, because the index already
            // equals the list size.
            currentIndex++;
            String currentTime = AppIdValidator.currentIsoTime();
            for (; currentIndex < campaignMetaList.size(); currentIndex++) {
                Campaign campaign = campaignMetaList.get(currentIndex);
                CampaignStateLogger logger = getStateLogger();
                ImpressionRecord impressionRecord = campaign.campaignMeta.impressionRecord;
                if (impressionRecord != null) {
                    logger.updateStatForCampaign(impressionRecord, currentTime, "PRT_HIGH_PRT_CMP_AVL");
                }
            }
        }

        return currentSelectedCampaign;
    }

    /**
     * Each failing check returns at once, so later checks never run and only the first failure is
     * reported. All time checks compare against globalDelayState.currentTime, so they share one
     * clock. The order is: orientation, blocked screen, global delay, expiry, target screen,
     * context, persistence, max count, and per-campaign delay.
     */
    public EligibilityStatus isCampaignEligible(
            Campaign campaign,
            List<String> contextList,
            String screenName,
            GlobalDelayState globalDelayState,
            int currentOrientation
    ) {
        CampaignMeta meta = campaign.campaignMeta;
        CampaignState state = campaign.state;

        Logger.info("InApp_5.2.0_InAppEvaluator isCampaignEligibleForDisplay() : Evaluating campaign: " + meta.campaignId
                + "\n Campaign meta: " + meta + "\n Campaign state: " + state);

        if (!OrientationUtils.isOrientationSupported(currentOrientation, meta.supportedOrientations)) {
            Logger.warn("InApp_5.2.0_InAppEvaluator isCampaignEligibleForDisplay() : Cannot show campaign: " + meta.campaignId
                    + " current screen orientation: " + currentOrientation
                    + " supported orientations : " + meta.supportedOrientations.toString()
                    + "reason: in-app is not supported on current orientation.");
            return EligibilityStatus.ORIENTATION_NOT_SUPPORTED;
        }

        boolean canShowInApp = canShowInAppOnScreen(screenName);
        if (!canShowInApp) {
            Logger.warn("InApp_5.2.0_InAppEvaluator isCampaignEligibleForDisplay() : Cannot show campaign: " + meta.campaignId
                    + "reason: in-app blocked on screen.");
            return EligibilityStatus.BLOCKED_ON_SCREEN;
        } else {
            Logger.info("InApp_5.2.0_InAppEvaluator isCampaignEligibleForDisplay() : InApp Blocked on screen check passed.");
        }

        //Check the global delay
        if (globalDelayState.lastShownTime + globalDelayState.delay > globalDelayState.currentTime
                && !meta.displayRules.frequency.skipGlobalDelay) {
            Logger.warn("InApp_5.2.0_InAppEvaluator isCampaignEligibleForDisplay() : Cannot show campaign: " + meta.campaignId
                    + "reason: global delay failure");
            return EligibilityStatus.GLOBAL_DELAY;
        } else {
            Logger.info("InApp_5.2.0_InAppEvaluator isCampaignEligibleForDisplay() : Global minimum delay check passed.");
        }

        //Check expiry of the campaign
        if (meta.expiryTime < globalDelayState.currentTime) {
            Logger.warn("InApp_5.2.0_InAppEvaluator isCampaignEligibleForDisplay() : Cannot show campaign: " + meta.campaignId
                    + "reason: campaign expired");
            return EligibilityStatus.EXPIRY;
        } else {
            Logger.info("InApp_5.2.0_InAppEvaluator isCampaignEligibleForDisplay() : Campaign expiry check passed.");
        }

        //Check if the the campaign is supposed to be shown only on a particular screen.
        if (meta.targeting.screenName != null
                && !meta.targeting.screenName.equals(screenName)) {
            Logger.warn("InApp_5.2.0_InAppEvaluator isCampaignEligibleForDisplay() : Cannot show campaign: " + meta.campaignId
                    + "reason: cannot show in-app on this screen");
            return EligibilityStatus.INVALID_SCREEN;
        } else {
            Logger.info("InApp_5.2.0_InAppEvaluator isCampaignEligibleForDisplay(): Show only in screen check has passed ");
        }

        //Check if the contexts is supposed to be shown only on certain contexts.
        if (meta.targeting.contexts != null && !meta.targeting.contexts.isEmpty()) {

            // A null context list fails the check without the warning log that the no-match case
            // writes.
            if (contextList == null) {
                return EligibilityStatus.INVALID_CONTEXT;
            }

            Set<String> targetingContext = meta.targeting.contexts;
            boolean isValidContext = false;

            for (String currentContext : contextList) {
                if (targetingContext.contains(currentContext)) {
                    isValidContext = true;
                    break;
                }
            }
            if (!isValidContext) {
                Logger.warn("InApp_5.2.0_InAppEvaluator isCampaignEligibleForDisplay() : Cannot show campaign: " + meta.campaignId
                        + "reason: current contextList not as");
                return EligibilityStatus.INVALID_CONTEXT;
            }
        }
        // This is logged both when the context check ran and when it was skipped for lack of
        // targeting.
        Logger.info("InApp_5.2.0_InAppEvaluator isCampaignEligibleForDisplay(): Context check has passed.");

        //Check if the in-app is persistent
        if (!meta.displayRules.persistent && state.clicked) {
            Logger.warn("InApp_5.2.0_InAppEvaluator isCampaignEligibleForDisplay() : Cannot show campaign: " + meta.campaignId
                    + " reason: already clicked and campaign is not persistent");
            return EligibilityStatus.PERSISTENT;
        } else {
            Logger.info("InApp_5.2.0_InAppEvaluator isCampaignEligibleForDisplay(): Persistent check passed.");
        }

        long maxImpressionCount = meta.displayRules.frequency.maxShowCount;
        // A maxShowCount of zero or less means no limit. For example, with a max of 3 the campaign
        // fails once shownCount reaches 3.
        if (maxImpressionCount > 0 && state.shownCount >= maxImpressionCount) {
            Logger.warn("InApp_5.2.0_InAppEvaluator isCampaignEligibleForDisplay() : Cannot show campaign: " + meta.campaignId
                    + "reason: already shown max times");
            return EligibilityStatus.MAX_COUNT;
        } else {
            Logger.info("InApp_5.2.0_InAppEvaluator isCampaignEligibleForDisplay(): Max count check passed.");
        }

        //Check the minimum delay between two impressions of the same campaign.
        if (state.lastShownTime + meta.displayRules.frequency.minDelay > globalDelayState.currentTime) {
            Logger.warn("InApp_5.2.0_InAppEvaluator isCampaignEligibleForDisplay() : Cannot show campaign: " + meta.campaignId
                    + "reason: minimum delay between same campaign");
            return EligibilityStatus.CAMPAIGN_DELAY;
        } else {
            Logger.info("InApp_5.2.0_InAppEvaluator isCampaignEligibleForDisplay(): Minimum delay between same campaign check passed.");
        }

        return EligibilityStatus.SUCCESS;
    }

    /**
     * The screen is blocked only when it appears in the configured activity names. A null list
     * blocks nothing.
     */
    private boolean canShowInAppOnScreen(String screenName) {

        boolean canShowInApp = true;
        SdkConfig sdkConfig = SdkConfig.getInstance();
        if (sdkConfig.inAppConfig.activityNames != null && sdkConfig.inAppConfig.activityNames.contains(screenName)) {
            Logger.warn("InApp_5.2.0_InAppEvaluator canShowInAppOnActivity() : reason: in-app blocked on screen. Screen Name: " + screenName);
            canShowInApp = false;
        }
        return canShowInApp;
    }

    /**
     * Double-checked lazy creation: the second read under the StatsHolder class lock keeps
     * concurrent callers from each creating their own logger. The result is then written back to
     * the holder.
     */
    private static CampaignStateLogger getStateLogger() {
        CampaignStateLogger logger = StatsHolder.instance;
        if (logger == null) {
            synchronized (StatsHolder.class) {
                logger = StatsHolder.instance;
                if (logger == null) {
                    logger = new CampaignStateLogger();
                }
                StatsHolder.instance = logger;
            }
        }
        return logger;
    }
}
