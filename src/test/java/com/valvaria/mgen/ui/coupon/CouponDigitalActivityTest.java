/*
 * Tests the digital coupon flow against the backend started in setUp. One test redeems a digital
 * reward from its detail screen and opens the coupon issued for it. The other two open the coupon
 * tab's kiosk dialog after the coupon's use window has started on the server, once inside the
 * window and once after it. Each test logs member 1000001 in. tearDown restores the server store,
 * logs out and resets app state, so point balances and coupon rows do not carry into the next
 * test.
 */
package com.valvaria.mgen.ui.coupon;

import static com.valvaria.mgen.AppTestSupport.dialogMessage;
import static com.valvaria.mgen.AppTestSupport.loggedIn;
import static com.valvaria.mgen.AppTestSupport.loggedOut;
import static com.valvaria.mgen.AppTestSupport.waitUntilWithClock;
import static com.valvaria.mgen.ui.redeem.RedeemTestSupport.answerYes;
import static com.valvaria.mgen.ui.redeem.RedeemTestSupport.confirm;
import static com.valvaria.mgen.ui.redeem.RedeemTestSupport.confirmDialog;
import static com.valvaria.mgen.ui.redeem.RedeemTestSupport.detail;
import static com.valvaria.mgen.ui.redeem.RedeemTestSupport.redeemDialog;
import static com.valvaria.mgen.ui.redeem.RedeemTestSupport.row;
import static com.valvaria.mgen.ui.redeem.RedeemTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valvaria.mgen.AppTestSupport;
import com.valvaria.mgen.R;
import com.valvaria.mgen.customs.BottomNavigation;
import com.valvaria.mgen.ui.main.MainActivity;
import com.valvaria.mgen.ui.redeem.RedeemDetailActivity;
import com.valvaria.mgen.ui.redeem.RedeemTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDateTime;

import app.coupon.MyRewardFragment;
import standin.AppReset;
import standin.backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class CouponDigitalActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startBackend();
    }

    @After
    public void tearDown() throws Exception {
        AppTestSupport.restoreStore();
        loggedOut();
        AppReset.reset();
    }

    @Test
    public void aMemberRedeemsADigitalRewardAndOpensItsCoupon() throws Exception {
        loggedIn("1000001", "TL-1000001");
        // The balance is read from the server row before redeeming so the drop can be checked
        // afterwards.
        double before = AppTestSupport.row("members", "MemberId", "1000001").get("Point").getAsDouble();
        RedeemDetailActivity detail = detail("RW-FOOD-04", "Ice cream cup");
        // Opens the redeem dialog from the detail screen, then the confirm dialog from it, and
        // confirms.
        confirm(confirmDialog(redeemDialog(detail)));
        // The clock runs while waiting, because the count-time alert may appear after posted
        // delays.
        waitUntilWithClock(() -> detail.getString(R.string.mgen_alert_count_time).equals(dialogMessage()));

        // The Ice cream cup costs 80 points here. The stored point value is a double, hence the
        // 0.001 tolerance.
        assertEquals(before - 80, AppTestSupport.row("members", "MemberId", "1000001").get("Point").getAsDouble(), 0.001);
        // Answering yes to the alert is what starts the coupon screen.
        answerYes();
        waitUntilWithClock(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals(CouponDigitalActivity.class.getName(), started.getComponent().getClassName());

        // The coupon screen is built from the captured intent so it gets the same extras the
        // detail screen sent.
        CouponDigitalActivity coupon = Robolectric.buildActivity(CouponDigitalActivity.class, started).setup().get();
        View code = coupon.findCachedView(R.id.inc_barcode);
        // The reference code fills in only after the coupon loads. Its text is then looked up as
        // the Barcode in my_rewards, tying the shown coupon to the issued row.
        waitUntilWithClock(() -> !text(code.findViewById(R.id.tv_ref_code)).isEmpty());
        JsonObject issued = AppTestSupport.row("my_rewards", "Barcode", text(code.findViewById(R.id.tv_ref_code)));
        assertEquals("RW-FOOD-04", issued.get("RewardCode").getAsString());
        // StatusUse 1 on the issued row is the same value windowStarted sets for a coupon in use.
        assertEquals(1, issued.get("StatusUse").getAsInt());
        assertEquals("Ice cream cup", text(coupon.findCachedView(R.id.inc_reward).findViewById(R.id.tv_title)));
        assertNotNull("the QR code of the code", ((android.widget.ImageView) code.findViewById(R.id.img_qr_code)).getDrawable());
    }

    /** Member 1000001's coupon tab with the kiosk dialog of the digital coupon CP-DIG-0501 open. */
    private static MyRewardFragment kioskDialogOfTheCoffeeCoupon(MainActivity main) throws Exception {
        ((BottomNavigation) main.findViewById(R.id.navigationMain)).setSelectedItemId(R.id.navigationCoupon);
        // Runs posted work so the coupon tab's holder fragment has its child attached before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment holder = MainActivity.pagerAdapter.getFragment(3);
        MyRewardFragment tab = (MyRewardFragment) holder.getChildFragmentManager().findFragmentById(R.id.holderFrame);
        RecyclerView list = (RecyclerView) tab._$_findCachedViewById(R.id.rewards_recycler_view);
        // Waits for both coupons and a bound first row, which is the CP-DIG-0501 coupon whose row
        // is clicked.
        waitUntilWithClock(() -> tab.rewardAdapter != null && tab.rewardAdapter.getItems().size() == 2
                && list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.group_list).performClick();
        waitUntilWithClock(() -> tab.kioskDialog != null && tab.kioskDialog.getView() != null);
        shadowOf(main).clearNextStartedActivities(); // MainActivity's permission request
        return tab;
    }

    /** The coupon's use window started (as InsertTimeExpiry_MyReward does) minutes ago, e.g. on another phone. */
    private static void windowStarted(String barcode, int minutesAgo) throws Exception {
        Backend backend = Backend.start();
        // The row is edited under the store's lock, as AppTestSupport does, so the edit is never
        // seen half made.
        synchronized (backend.store) {
            JsonObject coupon = backend.store.find("my_rewards", "Barcode", barcode);
            // TimeStart is written as local date-time text without nanoseconds, minutesAgo before
            // now.
            coupon.addProperty("TimeStart", LocalDateTime.now().minusMinutes(minutesAgo).withNano(0).toString());
            coupon.addProperty("StatusUse", 1);
        }
    }

    @Test
    public void aCouponWhoseUseWindowRunsOpensAtOnceWithoutTheConfirm() throws Exception {
        loggedIn("1000001", "TL-1000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MyRewardFragment tab = kioskDialogOfTheCoffeeCoupon(main);
        // Two minutes ago falls inside the use window. In the next test twenty minutes falls
        // outside it, so the window's length is between those values.
        windowStarted("CP-DIG-0501", 2);

        // Done is tapped only after the server row has changed, so the app checks the edited
        // window.
        tab.kioskDialog.findView(R.id.btnMGenDone).performClick();

        waitUntilWithClock(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(CouponDigitalActivity.class.getName(), started.getComponent().getClassName());
        // The coupon opens with extra_type 0, and no dialog is on screen, so no confirm was asked.
        assertEquals(0, started.getIntExtra("extra_type", -1));
        assertNull(dialogMessage());
    }

    @Test
    public void aCouponWhoseUseWindowIsOverShowsTheServersMessage() throws Exception {
        loggedIn("1000001", "TL-1000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MyRewardFragment tab = kioskDialogOfTheCoffeeCoupon(main);
        windowStarted("CP-DIG-0501", 20);

        tab.kioskDialog.findView(R.id.btnMGenDone).performClick();

        waitUntilWithClock(() -> dialogMessage() != null);
        // The message comes from the server's answer, and no screen is started.
        assertEquals("The time to use this coupon is over.", dialogMessage());
        assertNull(shadowOf(main).peekNextStartedActivity());
    }
}
