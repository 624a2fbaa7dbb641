/*
 * Checks CampaignSelector.isCampaignEligible one rule at a time. A baseline campaign passes, and
 * each variant breaks a single rule and must return the EligibilityStatus for that rule. The
 * helpers fix the targeting, the frequency and a portrait device orientation, so only the argument
 * under test changes. One check adds the home activity to the SdkConfig singleton's activity names
 * and removes it again in a finally block.
 */
package app.inapp.display;

import static org.junit.Assert.assertEquals;

import android.content.res.Configuration;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.inapp.model.status.EligibilityStatus;
import app.push.config.SdkConfig;
import app.sdk.inapp.display.model.GlobalDelayState;
import app.sdk.inapp.display.model.ImpressionRecord;
import app.sdk.inapp.display.model.campaign.Campaign;
import app.sdk.inapp.display.model.campaign.CampaignMeta;
import app.sdk.inapp.display.model.campaign.CampaignState;
import app.sdk.inapp.display.model.meta.CampaignTargeting;

public class CampaignSelectorTest {

    /**
     * The reference time carried by every GlobalDelayState below; expiries and last-shown times
     * are set relative to it.
     */
    private static final long NOW = 1_000_000L;
    private static final String HOME = "com.valvaria.mgen.ui.main.MainActivity";
    private static final List<String> HOME_CONTEXT = Collections.singletonList("HomeFragment");
    private static final int PORTRAIT = Configuration.ORIENTATION_PORTRAIT;
    /**
     * Zero in the first two arguments blocks nothing. The GLOBAL_DELAY case below blocks when the
     * first argument is 1000 ms before NOW and the second is 5000.
     */
    private static final GlobalDelayState NO_DELAY = new GlobalDelayState(0, 0, NOW);

    private static Set<String> set(String... values) {
        return new HashSet<>(Arrays.asList(values));
    }

    /** A campaign for the home screen, portrait, alive until NOW + 1, shown at most twice, 5 s apart. */
    private static Campaign campaign(Set<String> orientations, long expiry, String screen, boolean persistent,
                                     boolean skipGlobalDelay, CampaignState state) {
        // The targeting lists only HomeFragment, so a context list passes only if it contains that
        // name. The id is also used for the impression record.
        CampaignMeta meta = new CampaignMeta("c1", "GENERAL", null, null, new ImpressionRecord("c1", null),
                orientations, expiry, new CampaignTargeting(screen, set("HomeFragment")),
                new CampaignMeta.DisplayRules(persistent, new CampaignMeta.Frequency(skipGlobalDelay, 2, 5000)),
                new CampaignMeta.Delay(0));
        return new Campaign(meta, state);
    }

    /**
     * The baseline campaign: portrait, alive until NOW + 1, home screen, not persistent, and
     * subject to the global delay. Only the state varies.
     */
    private static Campaign campaign(CampaignState state) {
        return campaign(set("PORTRAIT"), NOW + 1, HOME, false, false, state);
    }

    private static EligibilityStatus check(Campaign campaign, List<String> contexts, String screen, GlobalDelayState delay) {
        // A new selector is made for each call, and the device orientation is always portrait. The
        // ORIENTATION case therefore comes from the campaign's supported set.
        return new CampaignSelector().isCampaignEligible(campaign, contexts, screen, delay, PORTRAIT);
    }

    @Test
    public void eachEligibilityRuleStopsACampaignThatBreaksIt() {
        // Read from the asserts below, the arguments are shown count, last shown time, clicked and
        // dismissed. All zero or false is a campaign never shown.
        CampaignState fresh = new CampaignState(0, 0, false, false);
        assertEquals(EligibilityStatus.SUCCESS, check(campaign(fresh), HOME_CONTEXT, HOME, NO_DELAY));

        assertEquals(EligibilityStatus.ORIENTATION_NOT_SUPPORTED,
                check(campaign(set("LANDSCAPE"), NOW + 1, HOME, false, false, fresh), HOME_CONTEXT, HOME, NO_DELAY));

        // Listing the home activity here blocks campaigns on that screen. The finally block
        // removes it so the shared singleton does not affect later checks.
        SdkConfig.getInstance().inAppConfig.activityNames.add(HOME);
        try {
            assertEquals(EligibilityStatus.BLOCKED_ON_SCREEN, check(campaign(fresh), HOME_CONTEXT, HOME, NO_DELAY));
        } finally {
            SdkConfig.getInstance().inAppConfig.activityNames.remove(HOME);
        }

        // The last show was 1000 ms ago with a 5000 ms gap, so the campaign is still inside the
        // gap. The next check passes the same state with skipGlobalDelay true and succeeds.
        GlobalDelayState shownJustNow = new GlobalDelayState(NOW - 1000, 5000, NOW);
        assertEquals(EligibilityStatus.GLOBAL_DELAY, check(campaign(fresh), HOME_CONTEXT, HOME, shownJustNow));
        assertEquals(EligibilityStatus.SUCCESS,
                check(campaign(set("PORTRAIT"), NOW + 1, HOME, false, true, fresh), HOME_CONTEXT, HOME, shownJustNow));

        // An expiry of NOW - 1 is already past; the baseline's NOW + 1 is just alive.
        assertEquals(EligibilityStatus.EXPIRY,
                check(campaign(set("PORTRAIT"), NOW - 1, HOME, false, false, fresh), HOME_CONTEXT, HOME, NO_DELAY));

        assertEquals(EligibilityStatus.INVALID_SCREEN, check(campaign(fresh), HOME_CONTEXT, "other.Activity", NO_DELAY));
        // A null target screen matches any activity, even one the campaign does not name.
        assertEquals(EligibilityStatus.SUCCESS,
                check(campaign(set("PORTRAIT"), NOW + 1, null, false, false, fresh), HOME_CONTEXT, "other.Activity", NO_DELAY));

        // Both a null context list and a list without HomeFragment fail the context rule.
        assertEquals(EligibilityStatus.INVALID_CONTEXT, check(campaign(fresh), null, HOME, NO_DELAY));
        assertEquals(EligibilityStatus.INVALID_CONTEXT,
                check(campaign(fresh), Collections.singletonList("SearchFragment"), HOME, NO_DELAY));

        // A clicked campaign that is not persistent is stopped. Setting persistent to true lets
        // the same clicked state show again.
        CampaignState clicked = new CampaignState(0, 0, true, false);
        assertEquals(EligibilityStatus.PERSISTENT, check(campaign(clicked), HOME_CONTEXT, HOME, NO_DELAY));
        assertEquals(EligibilityStatus.SUCCESS,
                check(campaign(set("PORTRAIT"), NOW + 1, HOME, true, false, clicked), HOME_CONTEXT, HOME, NO_DELAY));
        assertEquals("dismissed is not clicked", EligibilityStatus.SUCCESS,
                check(campaign(new CampaignState(0, 0, false, true)), HOME_CONTEXT, HOME, NO_DELAY));

        // A shown count of 2 reaches the limit of 2 set in the helper.
        assertEquals(EligibilityStatus.MAX_COUNT,
                check(campaign(new CampaignState(2, 0, false, false)), HOME_CONTEXT, HOME, NO_DELAY));

        // One show 1000 ms before NOW is inside the campaign's 5000 ms gap. In the next check,
        // exactly 5000 ms have passed and it succeeds, so a gap equal to the limit is enough.
        assertEquals(EligibilityStatus.CAMPAIGN_DELAY,
                check(campaign(new CampaignState(1, NOW - 1000, false, false)), HOME_CONTEXT, HOME, NO_DELAY));
        assertEquals(EligibilityStatus.SUCCESS,
                check(campaign(new CampaignState(1, NOW - 5000, false, false)), HOME_CONTEXT, HOME, NO_DELAY));
    }
}
