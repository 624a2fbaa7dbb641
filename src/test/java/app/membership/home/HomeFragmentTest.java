/*
 * Runs MainActivity under Robolectric against a backend started for each test, and checks what the
 * home tab shows and opens for a guest and for a member. Helpers reach the HomeFragment in the
 * pager's first page, read list sizes and rows, and read the latest dialog's message. waitUntil
 * polls these until the backend's answers are drawn. Started activities come from the shadow's
 * queue of started intents, read oldest first. tearDown resets the static AppConfig fields and the
 * store, so one test's login or edits do not carry into the next.
 */
package app.membership.home;

import static com.valvaria.mgen.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.view.PinView;
import com.moe.pushlibrary.MoEHelper;
import com.valvaria.mgen.AppTestSupport;
import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.login.LoginActivity;
import com.valvaria.mgen.ui.main.MainActivity;
import com.valvaria.mgen.ui.redeem.RedeemDetailActivity;
import com.valvaria.mgen.ui.register.OtpMCardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.common.AppConfig;
import app.common.PrefsManager;
import app.core.util.AppUtils;
import app.renew.repository.SearchFragment;
import standin.AppReset;
import standin.backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Some tests edit this backend's store while holding its monitor.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // A fresh backend for every test.
        backend = AppTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        // These AppConfig fields are static and outlive the activities, so each is put back by
        // hand.
        AppConfig.memberToken = null;
        AppConfig.paymentNumber = null;
        AppConfig.errorShown = false;
        AppConfig.selectedCategoryKey = "";
        AppTestSupport.restoreStore();
        AppReset.reset();
    }

    private static HomeFragment home(MainActivity main) {
        // Page 0 is the home tab; HomeFragment sits in holderFrame of that page's child fragment
        // manager.
        Fragment holder = MainActivity.pagerAdapter.getFragment(0);
        return (HomeFragment) holder.getChildFragmentManager().findFragmentById(R.id.holderFrame);
    }

    private static int count(HomeFragment home, int list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) home.findCachedView(list)).getAdapter();
        // A list with no adapter yet counts as 0, so waitUntil keeps polling instead of failing.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private static View row(HomeFragment home, int list, int position) {
        RecyclerView view = (RecyclerView) home.findCachedView(list);
        // Works only for positions already laid out, since a row off screen has no view holder.
        return view.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String message(Dialog dialog) {
        // Returns null when there is no dialog, it is not showing, or it has no actv_message view,
        // which lets waitUntil read null as "not yet".
        TextView message = dialog == null || !dialog.isShowing() ? null : (TextView) dialog.findViewById(R.id.actv_message);
        return message == null ? null : message.getText().toString();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void aGuestSeesTheServersHomeAndACategoryOpensTheSearchTabOnIt() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = home(main);
        // Waits for both lists, three menu entries and six rows, before reading any row.
        waitUntil(() -> count(home, R.id.recyclerView_membership_menu) == 3 && count(home, R.id.recycler_view_list) == 6);

        assertEquals(View.VISIBLE, home.findCachedView(R.id.inc_mgen_card_header_guest).getVisibility());
        assertEquals(View.GONE, home.findCachedView(R.id.inc_mgen_card_header).getVisibility());
        assertEquals("Food & drink", text(row(home, R.id.recycler_view_list, 1), R.id.tv_title));
        assertEquals("News", text(row(home, R.id.recycler_view_list, 4), R.id.tv_title));
        assertEquals("Shopping", text(row(home, R.id.recyclerView_membership_menu, 1), R.id.actv_payment_method_item));
        assertEquals("ALL first", "", AppConfig.categories.get(0).getKey());

        // Menu row 1 is the "Shopping" entry.
        row(home, R.id.recyclerView_membership_menu, 1).performClick();
        // Idling the main looper runs the work the click posted, so the tab switch is done before
        // the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.navigationSearch, ((com.valvaria.mgen.customs.BottomNavigation) main.findViewById(R.id.navigationMain)).getSelectedItemId());
        Fragment search = MainActivity.pagerAdapter.getFragment(1);
        assertFalse(search.isHidden());
        SearchFragment searchFragment = (SearchFragment) search.getChildFragmentManager().findFragmentById(R.id.holderFrame);
        // The search fragment gets "SHOP", the key of the entry clicked.
        assertEquals("SHOP", searchFragment.categoryKey);
    }

    @Test
    public void eachBannerOpensItsOwnTarget() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = home(main);
        waitUntil(() -> count(home, R.id.recycler_view_list) == 6);

        // Row 2's banner opens reward "RW-FOOD-01", row 0's opens news "1", and row 5's starts an
        // ACTION_VIEW intent; each getNextStartedActivity takes the oldest intent not yet read.
        row(home, R.id.recycler_view_list, 2).findViewById(R.id.imvBanner).performClick();
        Intent reward = shadowOf(main).getNextStartedActivity();
        assertEquals(RedeemDetailActivity.class.getName(), reward.getComponent().getClassName());
        assertEquals("extra_reward", reward.getStringExtra("extra_type"));
        assertEquals("RW-FOOD-01", reward.getStringExtra("extra_param"));

        row(home, R.id.recycler_view_list, 0).findViewById(R.id.imvBanner).performClick();
        Intent news = shadowOf(main).getNextStartedActivity();
        assertEquals("extra_news", news.getStringExtra("extra_type"));
        assertEquals("1", news.getStringExtra("extra_param"));

        row(home, R.id.recycler_view_list, 5).findViewById(R.id.imvBanner).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://www.example.com/mgen", web.getDataString());
    }

    @Test
    public void anEntryOfARowOpensItsRewardOrItsNews() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = home(main);
        waitUntil(() -> count(home, R.id.recycler_view_list) == 6);
        // Drops intents started while loading, so the next read returns the click's intent.
        shadowOf(main).clearNextStartedActivities();

        // Each row holds its own nested recycler_view_list; position 1 in it is the row's second
        // entry.
        RecyclerView food = row(home, R.id.recycler_view_list, 1).findViewById(R.id.recycler_view_list);
        food.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.card_view).performClick();
        Intent reward = shadowOf(main).getNextStartedActivity();
        assertEquals(RedeemDetailActivity.class.getName(), reward.getComponent().getClassName());
        assertEquals("extra_reward", reward.getStringExtra("extra_type"));
        assertEquals("RW-FOOD-02", reward.getStringExtra("extra_param"));

        RecyclerView news = row(home, R.id.recycler_view_list, 4).findViewById(R.id.recycler_view_list);
        // News entries open RedeemDetailActivity too, told apart by the "extra_news" type and the
        // news id "2".
        news.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.card_view).performClick();
        Intent item = shadowOf(main).getNextStartedActivity();
        assertEquals(RedeemDetailActivity.class.getName(), item.getComponent().getClassName());
        assertEquals("extra_news", item.getStringExtra("extra_type"));
        assertEquals("2", item.getStringExtra("extra_param"));
    }

    @Test
    public void aMemberSeesTheirCardPointsAndUnreadCount() throws Exception {
        // The login is set before the activity is built, so home loads the member's view for
        // member 1000001.
        AppTestSupport.loggedIn("1000001", "TL-1000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = home(main);
        View header = home.findCachedView(R.id.inc_mgen_card_header);
        // Waits until both the member header is shown and badgeView is attached to a parent.
        waitUntil(() -> header.getVisibility() == View.VISIBLE && main.badgeView.getParent() != null);

        assertEquals(View.GONE, home.findCachedView(R.id.inc_mgen_card_header_guest).getVisibility());
        assertEquals("สมชาย", text(header, R.id.tv_card_first_name));
        // The expected value goes through AppUtils.formatAmount, so the test follows the app's
        // number format for 1250 points.
        assertEquals(AppUtils.formatAmount(1250.0), text(header, R.id.tv_card_point));
        assertEquals("MGEN Card", text(header, R.id.tv_class));
        assertEquals("2", text(main.badgeView, R.id.tvBadge));
        // MoEHelper.record holds the user attributes the app set; here the member's first name and
        // mobile number.
        assertEquals("สมชาย", MoEHelper.record.userAttributes.get("USER_ATTRIBUTE_USER_FIRST_NAME"));
        assertEquals("0812345678", MoEHelper.record.userAttributes.get("USER_ATTRIBUTE_USER_MOBILE"));
    }

    @Test
    public void aMemberWithoutABirthdayStillSeesTheirCard() throws Exception {
        // The store is edited under its monitor before the screen is built, so the member's record
        // already lacks BirthDay when the app asks for it.
        synchronized (backend.store) {
            backend.store.find("members", "MemberId", "1000001").remove("BirthDay");
        }
        AppTestSupport.loggedIn("1000001", "TL-1000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View header = home(main).findCachedView(R.id.inc_mgen_card_header);
        waitUntil(() -> header.getVisibility() == View.VISIBLE);
        // The points showing proves the header was filled even without a birthday.
        assertEquals(AppUtils.formatAmount(1250.0), text(header, R.id.tv_card_point));
    }

    @Test
    public void anExpiredLoginLogsTheMemberOutWithAMessageEachTime() throws Exception {
        // A token the backend does not accept for member 1000001.
        AppTestSupport.loggedIn("1000001", "stale-token");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> message(ShadowDialog.getLatestDialog()) != null);

        assertEquals("Your session has expired. Please log in again.", message(ShadowDialog.getLatestDialog()));
        // By the time the dialog shows, the app has already cleared the login in PrefsManager.
        assertFalse(PrefsManager.getInstance(RuntimeEnvironment.getApplication()).isLoggedIn());

        // The member logs in again from the dialog, and that session expires on the server too.
        MainActivity again = Robolectric.buildActivity(MainActivity.class, logInAgain(main)).setup().get();
        // The logged-in home has loaded before the token is revoked.
        waitUntil(() -> count(home(again), R.id.recycler_view_list) == 6);
        synchronized (backend.store) {
            // The login made member 1000101; replacing its TokenLogin makes the app's token stop
            // matching on the server.
            backend.store.find("members", "MemberId", "1000101").addProperty("TokenLogin", "revoked");
        }
        // A third MainActivity makes the requests that meet the revoked token.
        Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(() -> message(ShadowDialog.getLatestDialog()) != null);

        assertEquals("Your session has expired. Please log in again.", message(ShadowDialog.getLatestDialog()));
        ShadowDialog.getLatestDialog().findViewById(R.id.acbtn_dialog_yes).performClick();
        // The login start is read from the application's shadow, not from an activity's.
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** The dialog's OK, then the login screen it opens with the member's ID card and phone, and the SMS code: the main screen the login opens. */
    private static Intent logInAgain(MainActivity main) throws Exception {
        // ServerLog records the server traffic so the OTP that was sent can be read back; it is
        // closed in finally even when a step fails.
        AppTestSupport.ServerLog log = new AppTestSupport.ServerLog();
        try {
            // Cleared so that nextStarted returns the login intent from the dialog's OK.
            shadowOf(main).clearNextStartedActivities();
            ShadowDialog.getLatestDialog().findViewById(R.id.acbtn_dialog_yes).performClick();
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, AppTestSupport.nextStarted(main)).setup().get();
            // The ID card number goes in the user name field and the phone number in the password
            // field.
            AppTestSupport.type(login, R.id.edtUserName, "1101700203451");
            AppTestSupport.type(login, R.id.edtPassword, "0861234567");
            login.findViewById(R.id.btnLogin).performClick();
            OtpMCardActivity otp = Robolectric.buildActivity(OtpMCardActivity.class, AppTestSupport.nextStarted(login)).setup().get();
            ((PinView) otp.findViewById(R.id.pinView)).setText(log.lastOtp());
            otp.findViewById(R.id.btnConfirmOtp).performClick();
            return AppTestSupport.nextStarted(otp);
        } finally {
            log.close();
        }
    }
}
