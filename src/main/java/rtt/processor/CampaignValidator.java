package rtt.processor;

import app.sdk.rtt.internal.model.Campaign;

/**
 * Whether a triggered campaign may be shown now: campaigns have been synced, the campaign is
 * active and not expired, it has not reached its display limit and its minimum delay since the
 * last display has passed.
 */
public final class CampaignValidator {

    /**
     * A lastSyncTime of 0 means campaigns were never synced, so nothing is valid yet.
     */
    public boolean isValid(Campaign campaign, long lastSyncTime, long currentTime) {
        if (lastSyncTime == 0L) {
            return false;
        }
        if (!"active".equals(campaign.status) || campaign.expiryTime < currentTime) {
            return false;
        }
        Campaign.DeliveryControls controls = campaign.deliveryControls;
        // A negative maxCount means no display limit.
        if (controls.maxCount >= 0 && campaign.stats.impressionCount >= controls.maxCount) {
            return false;
        }
        // The delay ends inclusively. For example, last shown at 1000 with a minimumDelay of 500,
        // the campaign may show again from 1500 on.
        return campaign.stats.lastShownTime + controls.minimumDelay <= currentTime;
    }
}
