package app.sdk.inapp.display.model.campaign;

import java.util.Set;

import app.sdk.inapp.display.model.ImpressionRecord;
import app.sdk.inapp.display.model.meta.CampaignTargeting;

/** The rules of a campaign: where, when and how often it may show. Times are in ms. */
public class CampaignMeta {
    public final String campaignId;
    /** GENERAL or SELF_HANDLED. */
    public final String inAppType;
    /** The event that triggers the campaign, or null for a campaign shown on request. */
    public final String triggerEvent;
    public final ConditionFilter filter;
    public final ImpressionRecord impressionRecord;
    public final Set<String> supportedOrientations;
    public final long expiryTime;
    public final CampaignTargeting targeting;
    public final DisplayRules displayRules;
    public final Delay delay;

    /**
     * Every argument is stored as given; none is checked or copied, so the sets stay the caller's.
     */
    public CampaignMeta(String campaignId, String inAppType, String triggerEvent, ConditionFilter filter,
                        ImpressionRecord impressionRecord, Set<String> supportedOrientations,
                        long expiryTime, CampaignTargeting targeting, DisplayRules displayRules,
                        Delay delay) {
        this.campaignId = campaignId;
        this.inAppType = inAppType;
        this.triggerEvent = triggerEvent;
        this.filter = filter;
        this.impressionRecord = impressionRecord;
        this.supportedOrientations = supportedOrientations;
        this.expiryTime = expiryTime;
        this.targeting = targeting;
        this.displayRules = displayRules;
        this.delay = delay;
    }

    public static class DisplayRules {
        /** A persistent campaign shows again after it was clicked. */
        public final boolean persistent;
        public final Frequency frequency;

        public DisplayRules(boolean persistent, Frequency frequency) {
            this.persistent = persistent;
            this.frequency = frequency;
        }
    }

    public static class Frequency {
        /**
         * true: this campaign is not held back by the minimum time between in-apps of all
         * campaigns.
         */
        public final boolean skipGlobalDelay;
        /** 0 or less: no cap. */
        public final long maxShowCount;
        /** Minimum time between two shows of this campaign. */
        public final long minDelay;

        /**
         * maxShowCount 3 with minDelay 60000 allows three shows, each at least a minute after the
         * one before.
         */
        public Frequency(boolean skipGlobalDelay, long maxShowCount, long minDelay) {
            this.skipGlobalDelay = skipGlobalDelay;
            this.maxShowCount = maxShowCount;
            this.minDelay = minDelay;
        }
    }

    /** How long to wait after the campaign is chosen before it shows. */
    public static class Delay {
        /**
         * In ms, like every time of the campaign.
         */
        public final long value;

        public Delay(long value) {
            this.value = value;
        }
    }

    @Override
    public String toString() {
        // Leaves out the filter, display rules, delay and impression record.
        return "CampaignMeta(campaignId=" + campaignId + ", type=" + inAppType + ", trigger=" + triggerEvent
                + ", expiryTime=" + expiryTime + ", " + targeting + ")";
    }
}
