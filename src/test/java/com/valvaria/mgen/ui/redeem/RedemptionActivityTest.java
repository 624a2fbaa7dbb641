/*
 * Runs a physical reward's redemption for a logged-in member, from the detail screen through the
 * redemption screen to the summary screen. It covers pickup at a branch, delivery to the profile's
 * address, and delivery to an address edited first. redemption() builds the whole path in order:
 * login and profile load through MainActivity, the location permission, the three redeem steps,
 * then the device position placed on the redemption screen's own LocationManager before that
 * screen is set up. confirmAndOpenSummary confirms and opens the summary, and tearDown restores
 * the backend's store, logs out and resets app state so the edits made here do not leak into other
 * tests.
 */
package com.valvaria.mgen.ui.redeem;

import static com.valvaria.mgen.AppTestSupport.dialogMessage;
import static com.valvaria.mgen.AppTestSupport.loggedIn;
import static com.valvaria.mgen.AppTestSupport.loggedOut;
import static com.valvaria.mgen.AppTestSupport.waitUntilWithClock;
import static com.valvaria.mgen.ui.redeem.RedeemTestSupport.answerYes;
import static com.valvaria.mgen.ui.redeem.RedeemTestSupport.confirm;
import static com.valvaria.mgen.ui.redeem.RedeemTestSupport.confirmDialog;
import static com.valvaria.mgen.ui.redeem.RedeemTestSupport.detail;
import static com.valvaria.mgen.ui.redeem.RedeemTestSupport.redeemDialog;
import static com.valvaria.mgen.ui.redeem.RedeemTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.valvaria.mgen.AppTestSupport;
import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.coupon.CouponPhysicalActivity;
import com.valvaria.mgen.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.common.AppConfig;
import app.core.data.ShippingDialogFragment;
import standin.AppReset;

@RunWith(RobolectricTestRunner.class)
public class RedemptionActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startBackend();
    }

    @After
    public void tearDown() throws Exception {
        // Puts the backend's store back, since redemptions add rows and these tests edit stored
        // data.
        AppTestSupport.restoreStore();
        loggedOut();
        AppReset.reset();
    }

    /** The member at the app's start (its profile loads), near Asok, on the T-shirt's redemption screen. */
    private static RedemptionActivity redemption() throws Exception {
        loggedIn("1000001", "TL-1000001");
        // Starting MainActivity loads the member profile into AppConfig.memberProfile, and the
        // redemption screen takes its delivery address from that profile.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntilWithClock(() -> AppConfig.memberProfile != null);
        shadowOf(main).clearNextStartedActivities(); // its permission request: the waits below are for this flow's screens
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the redemption screen exists, so it can read the position without asking.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        RedeemDetailActivity detail = detail("RW-SHOP-03", "MGEN T-shirt");
        // Clicks through the redeem dialog and the confirm dialog; the detail screen then starts
        // the redemption screen.
        confirm(confirmDialog(redeemDialog(detail)));
        waitUntilWithClock(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent started = shadowOf(detail).getNextStartedActivity();
        // Built but not set up yet, so the position can be in place before the screen's create
        // reads it.
        ActivityController<RedemptionActivity> screen = Robolectric.buildActivity(RedemptionActivity.class, started);
        // Under Robolectric each context has its own LocationManager: the device's position goes to the screen's.
        LocationManager locations = (LocationManager) screen.get().getSystemService(Context.LOCATION_SERVICE);
        // The provider is enabled first, so the simulated fix below is taken as the device's
        // current position.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        // A position near the Asok branch, which makes it the first of the three branches in the
        // list.
        here.setLatitude(13.7380);
        here.setLongitude(100.5610);
        shadowOf(locations).simulateLocation(here);
        RedemptionActivity redemption = screen.setup().get();
        // The scroll view turns visible only after the screen has loaded its data, so the screen
        // is returned ready.
        waitUntilWithClock(() -> redemption.findCachedView(R.id.sv_redemption).getVisibility() == View.VISIBLE);
        return redemption;
    }

    /** Confirms the redemption: the summary screen it opens, once it shows the order. */
    private static CouponPhysicalActivity confirmAndOpenSummary(RedemptionActivity redemption) throws Exception {
        redemption.findCachedView(R.id.btn_confirm).performClick();
        // Confirming first shows a dialog with the confirm-redeem message; the wait holds until it
        // is the one showing.
        waitUntilWithClock(() -> redemption.getString(R.string.mgen_alert_confirm_redeem).equals(dialogMessage()));
        answerYes();
        waitUntilWithClock(() -> shadowOf(redemption).peekNextStartedActivity() != null);
        Intent started = shadowOf(redemption).getNextStartedActivity();
        // A second read returns null, checking that confirming started exactly one screen.
        assertEquals(null, shadowOf(redemption).getNextStartedActivity());
        CouponPhysicalActivity summary = Robolectric.buildActivity(CouponPhysicalActivity.class, started).setup().get();
        // The summary fills its transaction id only after the order loads, so the wait holds until
        // it is non-empty.
        waitUntilWithClock(() -> !text(summary.findCachedView(R.id.tv_transaction_id)).isEmpty());
        return summary;
    }

    @Test
    public void aPhysicalRewardIsPickedUpAtTheNearestBranch() throws Exception {
        RedemptionActivity redemption = redemption();
        RecyclerView branches = (RecyclerView) redemption.findCachedView(R.id.recycler_view_branch);
        // Waits for all three branches and for the first row's view holder, since row() needs that
        // row laid out.
        waitUntilWithClock(() -> branches.getAdapter().getItemCount() == 3 && branches.findViewHolderForAdapterPosition(0) != null);
        View nearest = RedeemTestSupport.row(branches, 0);
        assertEquals("Asok branch", text(nearest.findViewById(R.id.tv_title)));
        // Tapping the row's card selects its branch; "2" is the Asok branch's id in the backend's
        // data.
        nearest.findViewById(R.id.cvDetail).performClick();
        assertEquals("2", redemption.branchId);

        CouponPhysicalActivity summary = confirmAndOpenSummary(redemption);
        View shipping = summary.findCachedView(R.id.inc_shipping);
        // For pickup, the summary shows the branch name as receiver and the branch's address.
        assertEquals("Asok branch", text(shipping.findViewById(R.id.tv_receiver)));
        assertEquals("Sukhumvit 21, Khlong Toei Nuea, Bangkok 10110", text(shipping.findViewById(R.id.tv_address)));
    }

    @Test
    public void aPhysicalRewardIsSentToTheProfilesAddress() throws Exception {
        RedemptionActivity redemption = redemption();
        // Choosing delivery fills the shipping address from the member's profile.
        redemption.findCachedView(R.id.inc_choose_method_shipment).findViewById(R.id.rd_delivery).performClick();
        View address = redemption.findCachedView(R.id.inc_shipping_address);
        assertEquals("สมชาย ใจดี", text(address.findViewById(R.id.tv_receiver)));

        CouponPhysicalActivity summary = confirmAndOpenSummary(redemption);
        View shipping = summary.findCachedView(R.id.inc_shipping);
        assertEquals("สมชาย ใจดี", text(shipping.findViewById(R.id.tv_receiver)));
        // The address line joins the street, sub-district, district, province and postcode with
        // spaces.
        assertEquals("99 Sukhumvit Road Khlong Tan Khlong Toei Bangkok 10110", text(shipping.findViewById(R.id.tv_address)));
    }

    /**
     * Each form field is an included layout whose input is the inner editText.
     */
    private static void enter(ShippingDialogFragment form, int field, String text) {
        ((EditText) form.findCachedView(field).findViewById(R.id.editText)).setText(text);
    }

    @Test
    public void anAddressEditedBeforeConfirmingIsWhereTheRewardIsSent() throws Exception {
        RedemptionActivity redemption = redemption();
        redemption.findCachedView(R.id.inc_choose_method_shipment).findViewById(R.id.rd_delivery).performClick();
        View address = redemption.findCachedView(R.id.inc_shipping_address);
        address.findViewById(R.id.img_edit).performClick();
        // The dialog object exists before its view is created, so the wait holds until its fields
        // can be found.
        waitUntilWithClock(() -> redemption.mGenEditShippingDialog.getView() != null);
        ShippingDialogFragment form = redemption.mGenEditShippingDialog;
        // The form opens prefilled from the current address, including its sub-district.
        assertEquals("Khlong Tan", text(form.findCachedView(R.id.txt_sub_district_shipping)));

        enter(form, R.id.edt_receiver, "Anong Sukjai");
        enter(form, R.id.edt_address, "7 Rama IV Road");
        enter(form, R.id.edt_phone, "0212345678");
        form.findCachedView(R.id.btn_confirm).performClick();
        // The phone "0212345678" is rejected with the mobile pattern error, and the form stays
        // open.
        assertEquals(redemption.getString(R.string.mobile_number_pattern_error),
                text(form.findCachedView(R.id.edt_phone).findViewById(R.id.tvError)));
        // A rejected form leaves the redemption screen's address untouched.
        assertEquals("สมชาย ใจดี", text(address.findViewById(R.id.tv_receiver)));

        enter(form, R.id.edt_phone, "0898765432");
        form.findCachedView(R.id.btn_confirm).performClick();
        // A valid phone closes the form; isAdded turns false once it is removed.
        waitUntilWithClock(() -> !form.isAdded());
        assertEquals("Anong Sukjai", text(address.findViewById(R.id.tv_receiver)));

        CouponPhysicalActivity summary = confirmAndOpenSummary(redemption);
        View shipping = summary.findCachedView(R.id.inc_shipping);
        assertEquals("Anong Sukjai", text(shipping.findViewById(R.id.tv_receiver)));
        // The edited street joins the unchanged sub-district, district, province and postcode from
        // the profile.
        assertEquals("7 Rama IV Road Khlong Tan Khlong Toei Bangkok 10110", text(shipping.findViewById(R.id.tv_address)));
        // The phone is not shown on the summary, so it is checked in the stored my_rewards row,
        // found by its receiver.
        assertEquals("0898765432", AppTestSupport.row("my_rewards", "Receiver", "Anong Sukjai").get("PhoneNoReceiver").getAsString());
    }
}
