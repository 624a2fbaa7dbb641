/*
 * Drives the main screen's account tab under Robolectric, with member 1000001 logged in against
 * the test backend. The tests cover the inbox badge and language row, turning notifications off on
 * the server and in preferences, the policy page, a language change that restarts the app, and
 * badge requests after a pause and resume. tearDown restores the store and resets the static
 * AppConfig fields, which would otherwise outlive each test. Badge requests are counted from
 * server log lines that name the badge endpoint.
 */
package app.myaccount;

import static com.valvaria.mgen.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.gson.JsonObject;
import com.valvaria.mgen.AppTestSupport;
import com.valvaria.mgen.R;
import com.valvaria.mgen.customs.BottomNavigation;
import com.valvaria.mgen.ui.login.LoginActivity;
import com.valvaria.mgen.ui.main.MainActivity;
import com.valvaria.mgen.ui.webview.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.common.AppConfig;
import app.common.EventBus;
import app.core.data.LanguageDialog;
import app.encrypt.model.RxBusBadge;
import standin.AppReset;
import standin.backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class MyAccountFragmentTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.startBackend();
        AppTestSupport.loggedIn("1000001", "TL-1000001");
    }

    @After
    public void tearDown() {
        AppTestSupport.restoreStore();
        AppConfig.memberToken = null;
        AppConfig.paymentNumber = null;
        // Set back to DEFAULT_LANGUAGE so a language chosen in one test doesn't carry into the
        // next.
        AppConfig.ordinalSuffix = AppConfig.DEFAULT_LANGUAGE;
        AppReset.reset();
    }

    private static MyAccountFragment accountTab(MainActivity main) {
        ((BottomNavigation) main.findViewById(R.id.navigationMain)).setSelectedItemId(R.id.navigationMyAccount);
        // Idling runs the fragment transactions the selection posts, so the tab's fragment exists
        // before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // Index 4 is the account tab's holder in the pager adapter; the tab itself is the child
        // fragment in that holder's holderFrame.
        Fragment holder = MainActivity.pagerAdapter.getFragment(4);
        return (MyAccountFragment) holder.getChildFragmentManager().findFragmentById(R.id.holderFrame);
    }

    private static int badgeRequests(AppTestSupport.ServerLog log) {
        int count = 0;
        for (int i = 0; i < log.lines.size(); i++) {
            // Counts every log line naming the badge endpoint, including lines logged before the
            // current step.
            count += log.lines.get(i).contains("Notice/Notice_Badge") ? 1 : 0;
        }
        return count;
    }

    /** The badge requests one badge event sends, counted once the requests before it are done. */
    private static int badgeRequestsForAnEvent(AppTestSupport.ServerLog log) throws InterruptedException {
        // Lets earlier badge requests finish logging, so they aren't counted as this event's.
        Thread.sleep(300);
        int before = badgeRequests(log);
        EventBus.post(new RxBusBadge(true));
        waitUntil(() -> badgeRequests(log) > before);
        // A second pause catches requests that arrive after the first one; e.g. 3 lines before and
        // 4 after gives 1, while a duplicate subscriber would give 2.
        Thread.sleep(300);
        return badgeRequests(log) - before;
    }

    private static String text(MyAccountFragment tab, int row, int id) {
        return ((TextView) tab.findCachedView(row).findViewById(id)).getText().toString();
    }

    @Test
    public void theTabShowsTheInboxBadgeAndTurnsNotificationsOffOnTheServer() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MyAccountFragment tab = accountTab(main);
        TextView badge = tab.findCachedView(R.id.inc_tab_inbox).findViewById(R.id.tv_badge);
        // The count arrives over HTTP, so the looper runs until the badge shows "2".
        waitUntil(() -> "2".equals(badge.getText().toString()));
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("TH", text(tab, R.id.inc_tab_language, R.id.tv_setting_des));

        SwitchMaterial notifications = tab.findCachedView(R.id.inc_tab_notification).findViewById(R.id.sw_notification);
        assertTrue(notifications.isChecked());
        notifications.performClick();
        // The store row is the live object, not a copy, so waiting on it sees the server's update
        // to Notification.
        JsonObject member = backend.store.find("members", "MemberId", "1000001");
        waitUntil(() -> member.has("Notification"));
        assertFalse(member.get("Notification").getAsBoolean());
        // The default true makes a missing key fail the check; only a saved false passes.
        assertFalse(tab.getService().prefs.getBoolean("SharePrfUtils.MGEN_NOTIFICATION", true));

        tab.findCachedView(R.id.inc_tab_policy).performClick();
        Intent policy = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals("file:///android_asset/mgen-policy/policy.html", policy.getStringExtra("extra_web_view_url"));
    }

    @Test
    public void aNewLanguageRestartsTheAppInIt() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MyAccountFragment tab = accountTab(main);
        // Before the change, the tab, the bottom bar and a freshly built login screen all show
        // their Thai texts.
        assertEquals("ภาษา", text(tab, R.id.inc_tab_language, R.id.tv_title));
        BottomNavigation tabs = main.findViewById(R.id.navigationMain);
        assertEquals("หน้าหลัก", tabs.getMenu().findItem(R.id.navigationHome).getTitle().toString());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("ลืมรหัสผ่าน?", ((TextView) login.findViewById(R.id.txtForgot)).getText().toString());

        tab.findCachedView(R.id.inc_tab_language).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LanguageDialog dialog = tab.languageDialog;
        dialog.findView(R.id.tv_en).performClick();
        dialog.findView(R.id.btnConfirm).performClick();
        // Idling lets the confirmed choice apply the language and start the restart intent.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("en", tab.getService().getLanguage());
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // CLEAR_TASK drops the old screens, so the main screen built from this intent starts fresh
        // in English.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        MainActivity english = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        assertEquals("Language", text(accountTab(english), R.id.inc_tab_language, R.id.tv_title));
    }

    @Test
    public void aBadgeEventAfterAReturnToTheAppAsksForTheBadgeOnce() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        accountTab(controller.get());
        AppTestSupport.ServerLog log = new AppTestSupport.ServerLog();
        try {
            int once = badgeRequestsForAnEvent(log);
            int before = badgeRequests(log);
            // The resume sends a badge request of its own; waiting for it keeps it out of the next
            // event's count.
            controller.pause().resume();
            waitUntil(() -> badgeRequests(log) > before);
            // If the resume added a second subscription, the event would now send more requests
            // than before the pause.
            assertEquals(once, badgeRequestsForAnEvent(log));
        } finally {
            // Detaches the handler from the shared logger; otherwise it would keep collecting
            // lines in later tests.
            log.close();
        }
    }
}
