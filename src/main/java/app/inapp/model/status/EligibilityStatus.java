package app.inapp.model.status;

/** Why a campaign may or may not show now: SUCCESS, or the first rule it fails. */
public enum EligibilityStatus {
    /**
     * The only value without a stat reason in EligibilityReasons.
     */
    SUCCESS,
    ORIENTATION_NOT_SUPPORTED,
    BLOCKED_ON_SCREEN,
    GLOBAL_DELAY,
    EXPIRY,
    INVALID_SCREEN,
    INVALID_CONTEXT,
    PERSISTENT,
    MAX_COUNT,
    CAMPAIGN_DELAY
}
