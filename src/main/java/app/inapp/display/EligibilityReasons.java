/*
 * Maps each failing eligibility status to the reason string recorded in a campaign's stats when
 * the campaign is passed over. The map is filled once in the static block, and the private
 * constructor keeps the class from being instantiated.
 */
package app.inapp.display;

import java.util.EnumMap;
import java.util.Map;

import app.inapp.model.status.EligibilityStatus;

/** The stat reason recorded for a campaign that fails an eligibility rule. */
public final class EligibilityReasons {
    /**
     * Every status except SUCCESS has an entry, so looking up SUCCESS returns null.
     */
    public static final Map<EligibilityStatus, String> reasonByStatus = new EnumMap<>(EligibilityStatus.class);

    static {
        reasonByStatus.put(EligibilityStatus.ORIENTATION_NOT_SUPPORTED, "PRT_ORT_NSUP");
        reasonByStatus.put(EligibilityStatus.BLOCKED_ON_SCREEN, "PRT_SCR_BLK");
        reasonByStatus.put(EligibilityStatus.GLOBAL_DELAY, "PRT_GL_DEL");
        reasonByStatus.put(EligibilityStatus.EXPIRY, "PRT_EXP");
        reasonByStatus.put(EligibilityStatus.INVALID_SCREEN, "PRT_SCR_MISMATCH");
        reasonByStatus.put(EligibilityStatus.INVALID_CONTEXT, "PRT_CTX_MISMATCH");
        reasonByStatus.put(EligibilityStatus.PERSISTENT, "PRT_PERST");
        reasonByStatus.put(EligibilityStatus.MAX_COUNT, "PRT_MAX_TIM_SHOWN");
        reasonByStatus.put(EligibilityStatus.CAMPAIGN_DELAY, "PRT_MIN_DEL");
    }

    private EligibilityReasons() {
    }
}
