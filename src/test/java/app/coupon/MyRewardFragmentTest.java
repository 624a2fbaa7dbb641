/*
 * Tests of the my-rewards tab inside MainActivity against the test backend. A logged-in member
 * lists coupons, uses a digital one through the kiosk dialog and a confirm dialog, then finds it
 * in history. A physical coupon opens its summary screen, a guest sees the login panel, and an
 * expired coupon shows the server's message. Helpers reach the tab through the bottom navigation
 * and read rows, dialogs and backend records. After each test the store is restored, the member
 * token and payment number are cleared and app state is reset.
 */
package app.coupon;

import static com.valvaria.mgen.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valvaria.mgen.AppTestSupport;
import com.valvaria.mgen.R;
import com.valvaria.mgen.customs.BottomNavigation;
import com.valvaria.mgen.ui.coupon.CouponDigitalActivity;
import com.valvaria.mgen.ui.coupon.CouponPhysicalActivity;
import com.valvaria.mgen.ui.login.LoginActivity;
import com.valvaria.mgen.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.common.AppConfig;
import app.core.data.RewardDialog;
import standin.AppReset;
import standin.backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class MyRewardFragmentTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // A fresh backend for each test; coupon records are checked in its store.
        backend = AppTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        AppTestSupport.restoreStore();
        // These static login fields would otherwise carry into the next test, which starts a new
        // app in the same JVM.
        AppConfig.memberToken = null;
        AppConfig.paymentNumber = null;
        AppReset.reset();
    }

    /** The my-rewards tab, opened from the bottom navigation. */
    private static MyRewardFragment couponTab(MainActivity main) {
        ((BottomNavigation) main.findViewById(R.id.navigationMain)).setSelectedItemId(R.id.navigationCoupon);
        // Drains the main looper so the tab switch and fragment transactions finish before the
        // fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // Page index 3 holds the coupon tab, whose child fragment manager keeps MyRewardFragment
        // in holderFrame.
        Fragment holder = MainActivity.pagerAdapter.getFragment(3);
        return (MyRewardFragment) holder.getChildFragmentManager().findFragmentById(R.id.holderFrame);
    }

    private static RecyclerView list(MyRewardFragment tab) {
        return (RecyclerView) tab._$_findCachedViewById(R.id.rewards_recycler_view);
    }

    private static int count(MyRewardFragment tab) {
        // Zero until the adapter exists, so waitUntil can poll before the first load.
        return tab.rewardAdapter == null ? 0 : tab.rewardAdapter.getItems().size();
    }

    private static void tapRow(MyRewardFragment tab, int position) {
        // Needs the row to be bound; callers first wait for its view holder, otherwise this throws
        // NullPointerException.
        list(tab).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.group_list).performClick();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String message(Dialog dialog) {
        // Null while no dialog is showing or it has no message view, so polls keep waiting instead
        // of failing.
        TextView message = dialog == null || !dialog.isShowing() ? null : (TextView) dialog.findViewById(R.id.actv_message);
        return message == null ? null : message.getText().toString();
    }

    private JsonObject coupon(String barcode) {
        return backend.store.find("my_rewards", "Barcode", barcode);
    }

    @Test
    public void aMemberUsesTheDigitalCouponAtTheKioskAndFindsItInHistory() throws Exception {
        AppTestSupport.loggedIn("1000001", "TL-1000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MyRewardFragment tab = couponTab(main);
        // Waiting for the second view holder makes sure both rows are laid out, not only loaded.
        waitUntil(() -> count(tab) == 2 && list(tab).findViewHolderForAdapterPosition(1) != null);
        assertEquals("Coffee voucher 100 THB", text(list(tab).findViewHolderForAdapterPosition(0).itemView, R.id.tv_title));

        tapRow(tab, 0);
        waitUntil(() -> tab.kioskDialog != null && tab.kioskDialog.getView() != null);
        RewardDialog kiosk = tab.kioskDialog;
        assertEquals(View.VISIBLE, kiosk.findView(R.id.btnMGenDone).getVisibility());
        assertEquals("Coffee voucher 100 THB", text(kiosk.getView(), R.id.tv_title_di));

        kiosk.findView(R.id.btnMGenDone).performClick();
        // The Done button leads to a confirm dialog whose message is the mgen_alert_count_time
        // string.
        waitUntil(() -> main.getString(R.string.mgen_alert_count_time).equals(message(ShadowDialog.getLatestDialog())));
        shadowOf(main).clearNextStartedActivities(); // MainActivity's permission request, not this step's
        ShadowDialog.getLatestDialog().findViewById(R.id.acbtn_dialog_yes).performClick();
        // Polls because the coupon screen starts only after work that follows the yes tap.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);

        Intent coupon = shadowOf(main).getNextStartedActivity();
        assertEquals(CouponDigitalActivity.class.getName(), coupon.getComponent().getClassName());
        assertNotNull(coupon.getStringExtra("extra_param"));
        // The backend record for the used digital coupon must now show StatusUse 1.
        assertEquals(1, coupon(  "CP-DIG-0501").get("StatusUse").getAsInt());

        // The second radio button switches to history, which must hold only the used coupon.
        tab._$_findCachedViewById(R.id.rdSecond).performClick();
        waitUntil(() -> count(tab) == 1 && list(tab).findViewHolderForAdapterPosition(0) != null);
        assertEquals("Coffee voucher 100 THB", text(list(tab).findViewHolderForAdapterPosition(0).itemView, R.id.tv_title));
    }

    @Test
    public void aPhysicalCouponOpensItsSummary() throws Exception {
        AppTestSupport.loggedIn("1000001", "TL-1000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MyRewardFragment tab = couponTab(main);
        waitUntil(() -> count(tab) == 2 && list(tab).findViewHolderForAdapterPosition(1) != null);

        tapRow(tab, 1);
        // Row 1 starts CouponPhysicalActivity directly, so no wait is needed; its extra_type must
        // be 0.
        Intent summary = shadowOf(main).getNextStartedActivity();
        assertEquals(CouponPhysicalActivity.class.getName(), summary.getComponent().getClassName());
        assertEquals(0, summary.getIntExtra("extra_type", -1));
    }

    @Test
    public void aGuestSeesTheLoginPanel() throws Exception {
        // No loggedIn call here, so the tab renders for a guest.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MyRewardFragment tab = couponTab(main);

        assertEquals(View.VISIBLE, tab._$_findCachedViewById(R.id.inc_my_coupon_guest).getVisibility());
        assertEquals(View.GONE, tab._$_findCachedViewById(R.id.llrd).getVisibility());
        tab._$_findCachedViewById(R.id.btn_guest_login).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anExpiredCouponShowsTheServersMessage() throws Exception {
        // Member 1000002's list holds one coupon, which the backend reports as expired.
        AppTestSupport.loggedIn("1000002", "TL-1000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MyRewardFragment tab = couponTab(main);
        waitUntil(() -> count(tab) == 1 && list(tab).findViewHolderForAdapterPosition(0) != null);

        tapRow(tab, 0);
        waitUntil(() -> message(ShadowDialog.getLatestDialog()) != null);
        assertEquals("This coupon has expired.", message(ShadowDialog.getLatestDialog()));
        // The backend also marks the coupon with StatusExpired 1.
        assertEquals(1, coupon("CP-DIG-0503").get("StatusExpired").getAsInt());
    }
}
