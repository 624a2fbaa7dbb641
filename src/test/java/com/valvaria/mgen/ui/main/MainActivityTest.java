/*
 * Checks the main screen under Robolectric against the test backend. The tests cover tab switching
 * and the account badge, badge events after the screen is destroyed, device registration for push,
 * and a session-expired answer. They also cover the exit prompt on Back, the centre card button
 * for members and guests, and the screens a tapped notification leads to. Each test builds
 * MainActivity fresh, and tearDown clears the static AppConfig fields a test may set. shownTab
 * finds the visible tab's content, while openedFromNotification builds main with notification
 * extras and returns the next non-permission screen it starts.
 */
package com.valvaria.mgen.ui.main;

import static com.valvaria.mgen.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.valvaria.mgen.AppTestSupport;
import com.valvaria.mgen.R;
import com.valvaria.mgen.customs.BottomNavigation;
import com.valvaria.mgen.ui.login.LoginActivity;
import com.valvaria.mgen.ui.mycard.MyCardActivity;
import com.valvaria.mgen.ui.redeem.RedeemDetailActivity;
import com.valvaria.mgen.ui.webview.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.common.AppConfig;
import app.common.EventBus;
import app.common.PrefsManager;
import app.core.base.selectable.BaseResponseDataModel;
import app.coupon.MyRewardFragment;
import app.encrypt.model.BadgeModel;
import app.main.HomeHolderFragment;
import app.membership.home.HomeFragment;
import app.myaccount.MyAccountFragment;
import app.renew.repository.SearchFragment;
import standin.AppReset;
import standin.backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        AppConfig.memberToken = null;
        AppConfig.paymentNumber = null;
        // Reset because openedFromNotification sets this static flag.
        AppConfig.hasNotification = false;
        AppReset.reset();
    }

    /** The child fragment of the one tab holder shown in the main container. */
    private static Fragment shownTab(MainActivity main) {
        Fragment shown = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Tab holders sit in fl_main_layout and unselected ones are hidden, so exactly one may
            // be visible.
            if (fragment.getId() == R.id.fl_main_layout && !fragment.isHidden()) {
                assertNull("one tab shown", shown);
                shown = fragment;
            }
        }
        // Every tab is wrapped in a HomeHolderFragment; the tab's own fragment is that holder's
        // child in holderFrame.
        assertTrue(shown instanceof HomeHolderFragment);
        return shown.getChildFragmentManager().findFragmentById(R.id.holderFrame);
    }

    @Test
    public void eachTabShowsItsFragmentAndTheAccountTabShowsTheBadge() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idle so the first tab's fragment transaction has run before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        BottomNavigation navigation = main.findViewById(R.id.navigationMain);
        assertTrue(shownTab(main) instanceof HomeFragment);

        navigation.setSelectedItemId(R.id.navigationSearch);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shownTab(main) instanceof SearchFragment);
        navigation.setSelectedItemId(R.id.navigationCoupon);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shownTab(main) instanceof MyRewardFragment);
        navigation.setSelectedItemId(R.id.navigationMyAccount);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shownTab(main) instanceof MyAccountFragment);
        // Kept to check that returning to Home reuses this fragment instead of making a new one.
        Fragment home = MainActivity.pagerAdapter.getFragment(0);
        navigation.setSelectedItemId(R.id.navigationHome);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame("created once", home, MainActivity.pagerAdapter.getFragment(0));

        // Checked right after the post without idling, so the badge is expected to change on the
        // posting thread: 3 attaches the badge view under the account item and 0 detaches it.
        EventBus.post(new BadgeModel(3));
        assertSame(main.myAccountItem, main.badgeView.getParent());
        assertEquals("3", ((TextView) main.badgeView.findViewById(R.id.tvBadge)).getText().toString());
        EventBus.post(new BadgeModel(0));
        assertNull(main.badgeView.getParent());
    }

    @Test
    public void aClosedMainScreenNoLongerTakesTheBadge() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity closed = controller.get();
        // After destroy the screen must no longer take badge events, so its badge view stays
        // detached.
        controller.pause().stop().destroy();
        EventBus.post(new BadgeModel(3));
        assertNull(closed.badgeView.getParent());
    }

    @Test
    public void theDeviceAndItsPushTokenAreRegisteredForTheMember() throws Exception {
        // Gives the device a known ANDROID_ID, which the server stores as the device's UdId.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-main-1");
        AppConfig.paymentNumber = "1000001";
        AppConfig.memberToken = "TL-1000001";
        AppConfig.playerId = "push-token-1";
        Robolectric.buildActivity(MainActivity.class).setup();

        // Registration goes over HTTP, so the looper runs until the device row appears.
        waitUntil(() -> backend.store.find("devices", "UdId", "device-main-1") != null);
        JsonObject device = backend.store.find("devices", "UdId", "device-main-1");
        assertEquals("1000001", device.get("MemberId").getAsString());
        assertEquals("push-token-1", device.get("PlayerId").getAsString());
        assertEquals("TL-1000001", device.get("Token").getAsString());
    }

    @Test
    public void aSessionExpiredAnswerLogsOutToTheLoginScreen() {
        PrefsManager.getInstance(RuntimeEnvironment.getApplication()).setLoggedIn(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // An answer shaped like the server's for an expired session, built directly from JSON.
        BaseResponseDataModel expired = new Gson().fromJson(
                "{\"IsSuccess\":false,\"ErrCode\":111,\"ErrMsg\":\"Session expired\"}", BaseResponseDataModel.class);

        // Setting the view model's state skips the network; the screen reacts with a dialog
        // showing ErrMsg.
        main.getViewModelLazy().getValue().state.setValue(expired);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Session expired", ((TextView) dialog.findViewById(R.id.actv_message)).getText().toString());
        ((Button) dialog.findViewById(R.id.acbtn_dialog_yes)).performClick();
        // Confirming opens the login screen and clears the logged-in flag.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(PrefsManager.getInstance(main).isLoggedIn());
    }

    @Test
    public void backOnATabAsksBeforeLeavingTheApp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Back doesn't close the app at once; it asks first, and only confirming finishes the
        // screen.
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals(main.getString(R.string.main_do_you_want_to_exit_application),
                ((TextView) dialog.findViewById(R.id.actv_message)).getText().toString());
        ((Button) dialog.findViewById(R.id.acbtn_dialog_yes)).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void theCardButtonOpensMyCardForAMemberAndTheLoginScreenForAGuest() {
        AppTestSupport.loggedIn("1000001", "TL-1000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        main.findViewById(R.id.rl_center).performClick();
        assertEquals(MyCardActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Only the preference changes here, yet the same button now opens the login screen
        // instead.
        PrefsManager.getInstance(main).setLoggedIn(false);
        main.findViewById(R.id.rl_center).performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("extra_type", false));
    }

    /**
     * Main as the splash opens it for a tapped notification; returns the screen it goes on to once
     * the home has loaded (the permission request that main also starts is passed over).
     */
    private static Intent openedFromNotification(String type, String keys, String title) throws InterruptedException {
        // Set as the splash would before handing over; main clears it once it acts, which the
        // final assertion checks.
        AppConfig.hasNotification = true;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("extra_in_app", false).putExtra("extra_type", type).putExtra("extra_title", title)
                .putExtra("extra_param", keys).putExtra("extra_param_two", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // A one-element array, so the lambda can store the intent it finds.
        Intent[] next = new Intent[1];
        waitUntil(() -> {
            // Drains every started intent, skipping those without a component or whose class name
            // contains "Permission"; the last one left is kept.
            for (Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; ) {
                if (started.getComponent() != null && !started.getComponent().getClassName().contains("Permission")) {
                    next[0] = started;
                }
            }
            return next[0] != null;
        });
        assertFalse(AppConfig.hasNotification);
        return next[0];
    }

    @Test
    public void aRewardNotificationOpensTheRewardsDetail() throws Exception {
        AppTestSupport.loggedIn("1000001", "TL-1000001");
        // The reward code passes through as the detail's extra_param, with type extra_reward.
        Intent detail = openedFromNotification("REWARD", "RW-FOOD-01", "New reward");
        assertEquals(RedeemDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("extra_reward", detail.getStringExtra("extra_type"));
        assertEquals("RW-FOOD-01", detail.getStringExtra("extra_param"));

        // The detail is then started from that intent and loads the reward's title over HTTP.
        RedeemDetailActivity screen = Robolectric.buildActivity(RedeemDetailActivity.class, detail).setup().get();
        TextView title = screen.findCachedView(R.id.inc_redeem_header).findViewById(R.id.tv_title);
        waitUntil(() -> title.getText().toString().equals("Coffee voucher 100 THB"));
    }

    @Test
    public void aNewsNotificationOpensTheNewsDetail() throws Exception {
        // News needs no login; its id and title pass through to the detail unchanged.
        Intent detail = openedFromNotification("NEWS", "1", "Double points weekend");
        assertEquals(RedeemDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("extra_news", detail.getStringExtra("extra_type"));
        assertEquals("1", detail.getStringExtra("extra_param"));
        assertEquals("Double points weekend", detail.getStringExtra("extra_title"));
    }

    @Test
    public void aUrlNotificationOpensItsPageInTheAppsWebView() throws Exception {
        // A URL notification opens the in-app WebView with that address and the notification's
        // title.
        Intent page = openedFromNotification("URL", "https://www.example.com/mgen", "Welcome to MGEN");
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.example.com/mgen", page.getStringExtra("extra_web_view_url"));
        assertEquals("Welcome to MGEN", page.getStringExtra("extra_web_view_title"));
    }
}
