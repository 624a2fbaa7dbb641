/*
 * Opens the redeem dialog from a reward's detail for a logged-in member and checks it against the
 * test backend. The tests cover choosing a product group and variant, the quantity limits set by
 * stock and points, the server's refusals, and rewards without groups or attributes. They also
 * check the repeat-tap guard and that no observers remain after closing. Member 1000001 shows 1250
 * points and member 1000002 300, and a T-shirt costs 200. tearDown restores the store, since some
 * tests edit reward options, and clears the logged-in statics.
 */
package app.redeem.dialog;

import static com.valvaria.mgen.AppTestSupport.dialogMessage;
import static com.valvaria.mgen.AppTestSupport.loggedIn;
import static com.valvaria.mgen.AppTestSupport.loggedOut;
import static com.valvaria.mgen.AppTestSupport.waitUntilWithClock;
import static com.valvaria.mgen.ui.redeem.RedeemTestSupport.confirmDialog;
import static com.valvaria.mgen.ui.redeem.RedeemTestSupport.detail;
import static com.valvaria.mgen.ui.redeem.RedeemTestSupport.redeemDialog;
import static com.valvaria.mgen.ui.redeem.RedeemTestSupport.row;
import static com.valvaria.mgen.ui.redeem.RedeemTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;

import com.valvaria.mgen.AppTestSupport;
import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.redeem.RedeemTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import app.core.util.AppUtils;
import standin.AppReset;
import standin.backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class RedeemFragmentTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.startBackend();
    }

    @After
    public void tearDown() throws Exception {
        AppTestSupport.restoreStore();
        loggedOut();
        AppReset.reset();
    }

    /**
     * Taps the plus in the dialog's top section; each tap raises the quantity by one unless stock
     * or points hold it.
     */
    private static void plus(RedeemFragment redeem) {
        redeem.findCachedView(R.id.inc_redeem_top).findViewById(R.id.tv_plus).performClick();
    }

    /**
     * Reads a text from the dialog's bottom bar, where the member's points, the cost and the
     * remainder are shown.
     */
    private static String bottom(RedeemFragment redeem, int id) {
        return text(redeem.findCachedView(R.id.inc_bottom_redeem).findViewById(id));
    }

    @Test
    public void theRedeemCheckLeadsFromTheDetailThroughTheOptionsToTheConfirmDialog() throws Exception {
        loggedIn("1000001", "TL-1000001");
        RedeemFragment redeem = redeemDialog(detail("RW-SHOP-03", "MGEN T-shirt"));
        RecyclerView groups = (RecyclerView) redeem.findCachedView(R.id.recycler_view_property);
        // Runs the looper and its clock until both groups are listed and the second row is laid
        // out, so it can be tapped.
        waitUntilWithClock(() -> groups.getAdapter().getItemCount() == 2 && groups.findViewHolderForAdapterPosition(1) != null);
        assertEquals(AppUtils.formatDecimal(1250.0), bottom(redeem, R.id.tv_your_point));
        // At quantity 1 the cost is one T-shirt's 200 points.
        assertEquals(AppUtils.formatNumber(200), bottom(redeem, R.id.tv_point));

        // Another product group: the request takes its first variant, not the previous group's.
        row(groups, 1).findViewById(R.id.rd_category).performClick();
        // Group 1's first variant is 21, labelled "Black M".
        assertEquals(21, redeem.variantId);
        assertEquals("Black M", redeem.attributeLabel);
        plus(redeem);
        assertEquals(AppUtils.formatNumber(400), bottom(redeem, R.id.tv_point));
        // Quantity 2 costs 2 × 200 = 400, leaving 1250 − 400 = 850.
        assertEquals(AppUtils.formatDecimal(850.0), bottom(redeem, R.id.tv_remaining));

        RedeemConfirmDialog confirm = confirmDialog(redeem);
        View summary = confirm.findCachedView(R.id.inc_redeem_confirm);
        assertEquals("MGEN T-shirt", text(summary.findViewById(R.id.tv_title)));
        assertEquals("x2", text(confirm.findCachedView(R.id.inc_bottom_redeem).findViewById(R.id.tv_quality_count)));
        // The confirm dialog repeats the title and quantity; its payment section stays hidden.
        assertEquals(View.GONE, confirm.findCachedView(R.id.llPayment).getVisibility());
    }

    @Test
    public void theQuantityStopsAtTheVariantsStockAndAtTheMembersPoints() throws Exception {
        loggedIn("1000001", "TL-1000001");
        RedeemFragment redeem = redeemDialog(detail("RW-SHOP-03", "MGEN T-shirt"));
        RecyclerView attributes = (RecyclerView) redeem.findCachedView(R.id.recycler_view_attribute);
        // The second attribute row must be laid out before it can be clicked.
        waitUntilWithClock(() -> attributes.findViewHolderForAdapterPosition(1) != null);
        // Blue L: two left.
        row(attributes, 1).findViewById(R.id.rd_category).performClick();
        plus(redeem);
        plus(redeem);
        plus(redeem);
        // From 1, the first tap reaches the stock of 2 and the next two taps are ignored.
        assertEquals(2, redeem.selectedQuantity);

        // 300 points buy one T-shirt of 200, not two.
        loggedIn("1000002", "TL-1000002");
        RedeemFragment poorer = redeemDialog(detail("RW-SHOP-03", "MGEN T-shirt"));
        plus(poorer);
        // One T-shirt leaves 300 − 200 = 100 points; a second would need 400.
        assertEquals(1, poorer.selectedQuantity);
        assertEquals(AppUtils.formatDecimal(100.0), bottom(poorer, R.id.tv_remaining));
    }

    @Test
    public void theServerRefusesTooFewPointsAndAnEmptyStock() throws Exception {
        loggedIn("1000001", "TL-1000001");
        // The server refuses the check on points, and the dialog shows its message as sent.
        redeemDialog(detail("RW-TRAVEL-01", "Hotel night for two")).findCachedView(R.id.btnRedeem).performClick();
        waitUntilWithClock(() -> "Your points are not enough for this reward.".equals(dialogMessage()));

        redeemDialog(detail("RW-SHOP-02", "Wireless earbuds")).findCachedView(R.id.btnRedeem).performClick();
        // The earbuds are refused for stock, not points.
        waitUntilWithClock(() -> "This reward is out of stock.".equals(dialogMessage()));
    }

    @Test
    public void aRewardWithoutGroupsOrAGroupWithoutAttributesTakesTheRewardsStock() throws Exception {
        loggedIn("1000001", "TL-1000001");
        // With its Item list removed, the reward has no groups, so the limit is the reward's own
        // stock of 10 and the group label is hidden.
        backend.store.find("reward_options", "RewardCode", "RW-FOOD-02").remove("Item");
        RedeemFragment plain = redeemDialog(detail("RW-FOOD-02", "Dinner set for two"));
        assertEquals(10, plain.quantity);
        assertEquals(View.GONE, plain.findCachedView(R.id.tv_property).getVisibility());

        // An empty Attribute array on the first group means no variant is chosen (0), the limit is
        // 11 and the attribute list is hidden.
        backend.store.find("reward_options", "RewardCode", "RW-SHOP-03").getAsJsonArray("Item")
                .get(0).getAsJsonObject().add("Attribute", new JsonArray());
        RedeemFragment redeem = redeemDialog(detail("RW-SHOP-03", "MGEN T-shirt"));
        assertEquals(0, redeem.variantId);
        assertEquals(11, redeem.quantity);
        assertEquals(View.GONE, redeem.findCachedView(R.id.recycler_view_attribute).getVisibility());
        RecyclerView groups = (RecyclerView) redeem.findCachedView(R.id.recycler_view_property);
        waitUntilWithClock(() -> groups.findViewHolderForAdapterPosition(1) != null);
        // Group 1 still has attributes, so its first variant 21 is taken.
        row(groups, 1).findViewById(R.id.rd_category).performClick();
        assertEquals(21, redeem.variantId);
        waitUntilWithClock(() -> groups.findViewHolderForAdapterPosition(0) != null);
        // Back on group 0, variant and label reset instead of keeping group 1's, and the limit
        // returns to 11.
        row(groups, 0).findViewById(R.id.rd_category).performClick();
        assertEquals(0, redeem.variantId);
        assertEquals("", redeem.attributeLabel);
        assertEquals(11, redeem.quantity);
    }

    @Test
    public void aSecondTapWithinASecondSendsNoSecondCheck() throws Exception {
        loggedIn("1000001", "TL-1000001");
        RedeemFragment redeem = redeemDialog(detail("RW-SHOP-03", "MGEN T-shirt"));
        View button = redeem.findCachedView(R.id.btnRedeem);
        button.performClick();
        // Cleared after the first tap, so a second check would show up as a non-null code again.
        RedeemFragment.redeemCode = null;
        // 300 ms is inside the one-second guard, so the second tap is dropped.
        ShadowSystemClock.advanceBy(Duration.ofMillis(300));
        button.performClick();
        assertNull(RedeemFragment.redeemCode);
    }

    @Test
    public void aClosedRedeemDialogLeavesNoObserverOnItsScreen() throws Exception {
        loggedIn("1000001", "TL-1000001");
        RedeemFragment redeem = redeemDialog(detail("RW-SHOP-03", "MGEN T-shirt"));
        redeem.dismiss();
        // Idling after dismiss runs the dialog's teardown; afterwards neither LiveData may have
        // any observer left.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(redeem.redeemViewModel.getCheckRedeemLiveData().hasObservers());
        assertFalse(redeem.redeemViewModel.getErrorLiveData().hasObservers());
    }
}
