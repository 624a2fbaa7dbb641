/*
 * Robolectric tests of the app's launch path. launch builds the manifest's launcher intent, checks
 * that it names the splash, and advances the main looper three seconds so the splash's delayed
 * work runs. The tests take the splash through the first run and the tutorial, a forced or
 * optional update set in remote config, and the offline retry dialog. Others add notification
 * extras, and each test checks the next started screen and the AppConfig statics the splash sets.
 * Those statics and the tutorial's languageDialogShown flag outlive a test, so tearDown resets
 * them before AppReset.
 */
package com.valvaria.mgen.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.valvaria.mgen.R;
import com.valvaria.mgen.customs.DotsIndicator;
import com.valvaria.mgen.ui.main.MainActivity;
import com.valvaria.mgen.ui.tutorial.TutorialActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.common.AppConfig;
import app.common.PrefsManager;
import app.core.data.LanguageDialog;
import standin.AppReset;
import standin.backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @Before
    public void setUp() throws Exception {
        // The backend is started directly, without the AppTestSupport wrapper the other screen
        // tests use.
        Backend.start();
    }

    @After
    public void tearDown() {
        // Static state set during a test would otherwise leak into the next one.
        TutorialActivity.languageDialogShown = false;
        AppConfig.memberToken = null;
        AppConfig.paymentNumber = null;
        AppConfig.hasNotification = false;
        AppReset.reset();
    }

    /** Starts the manifest's launcher and runs the splash until it has nothing left to do. */
    private static ActivityController<SplashScreenActivity> launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashScreenActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class, intent).setup();
        // Advances the main looper's clock three seconds, running every task posted with a delay
        // up to that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return splash;
    }

    private static String nextScreen(ActivityController<?> controller) {
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        // Gives null when nothing was started, which the dialog tests use to show that the splash
        // stopped there.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void firstRunGoesThroughTheTutorialToMainThenStraightToMain() {
        ActivityController<SplashScreenActivity> splash = launch();
        Intent tutorialIntent = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(TutorialActivity.class.getName(), tutorialIntent.getComponent().getClassName());
        // The splash has set the API URL to the local backend's address by the time it moves on.
        assertEquals("http://127.0.0.1:18080/api/", AppConfig.apiUrl);

        ActivityController<TutorialActivity> tutorial = Robolectric.buildActivity(TutorialActivity.class, tutorialIntent).setup();
        // Idling lets the tutorial show its language dialog, which is then looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        LanguageDialog languageDialog = (LanguageDialog) tutorial.get().getSupportFragmentManager().findFragmentByTag("tag_language_dialog");
        languageDialog.findView(R.id.tv_en).performClick();
        languageDialog.findView(R.id.btnConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming English sets both AppConfig.ordinalSuffix and the stored language to "en".
        assertEquals("en", AppConfig.ordinalSuffix);
        assertEquals("en", PrefsManager.getInstance(tutorial.get()).getLanguage());

        // The language listener recreates the screen; the new one does not ask again.
        TutorialActivity screen = tutorial.get();
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("tag_language_dialog"));
        // The tutorial has three pages, and the start button stays invisible until the last one,
        // index 2.
        assertEquals(3, ((DotsIndicator) screen.findCachedView(R.id.dotsTutorial)).dots.size());
        Button start = (Button) screen.findCachedView(R.id.btnStart);
        assertEquals(View.INVISIBLE, start.getVisibility());
        ((ViewPager) screen.findCachedView(R.id.viewTutorial)).setCurrentItem(2, false);
        // Idling lets the page change reach the listener that shows the start button.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        assertEquals(MainActivity.class.getName(), nextScreen(tutorial));

        // A second launch, with the first run now recorded, skips the tutorial and starts main.
        assertEquals(MainActivity.class.getName(), nextScreen(launch()));
    }

    @Test
    public void forceUpdateAsksBeforeMainAndCanBeDismissedOnlyWithFlagOne() {
        // Marks the tutorial as done, so absent any dialog the splash's next screen would be main.
        PrefsManager.getInstance(RuntimeEnvironment.getApplication()).prefs.edit()
                .putBoolean("SharePrfUtils.MGEN_FirstTime", true).apply();
        // Type "1" with version code 55 in remote config makes the splash ask for an update before
        // going on.
        FirebaseRemoteConfig.setServerValue("android_type", "1");
        FirebaseRemoteConfig.setServerValue("android_version_code", "55");
        ActivityController<SplashScreenActivity> splash = launch();
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        assertEquals("Please update the app", ((TextView) update.findViewById(R.id.actv_message)).getText().toString());
        // Nothing is started while the dialog is up.
        assertNull(nextScreen(splash));

        // The "no" button dismisses the dialog, and the splash goes on to main once the looper
        // advances.
        update.findViewById(R.id.acbtn_dialog_no).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), nextScreen(splash));

        // With type "2" the "no" button is hidden, so the dialog cannot be dismissed and main is
        // never started.
        FirebaseRemoteConfig.setServerValue("android_type", "2");
        splash = launch();
        update = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, update.findViewById(R.id.acbtn_dialog_no).getVisibility());
        assertNull(nextScreen(splash));
    }

    @Test
    public void offlineShowsTheRetryDialogAndRetriesOnceOnline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored for the retry.
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network the splash treats the device as offline and shows the retry
        // dialog.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ActivityController<SplashScreenActivity> splash = launch();
        Dialog retry = ShadowDialog.getLatestDialog();
        assertNotNull(retry);
        assertEquals(splash.get().getString(R.string.error_network_dialog_message),
                ((TextView) retry.findViewById(R.id.actv_message)).getText().toString());
        assertNull(nextScreen(splash));

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // With the network back, "yes" retries; the first run has not been recorded in this test,
        // so the splash goes to the tutorial.
        retry.findViewById(R.id.acbtn_dialog_yes).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(TutorialActivity.class.getName(), nextScreen(splash));
    }

    /** The launcher intent with the extras a notification tap brings, past the tutorial. */
    private static ActivityController<SplashScreenActivity> launchAfterTutorial(String type, String keys, String title) {
        Context context = RuntimeEnvironment.getApplication();
        PrefsManager.getInstance(context).prefs.edit().putBoolean("SharePrfUtils.MGEN_FirstTime", true).apply();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // With a null type, no extras are added, as in a plain launch.
        if (type != null) {
            intent.putExtra("type", type).putExtra("keys", keys).putExtra("title", title);
        }
        // No looper time is run here; callers advance it themselves, which lets the guest case
        // change the token between start and end.
        return Robolectric.buildActivity(SplashScreenActivity.class, intent).setup();
    }

    @Test
    public void aNotificationsTypeKeysAndTitleGoToMainForTheMember() {
        PrefsManager prefs = PrefsManager.getInstance(RuntimeEnvironment.getApplication());
        // A logged-in member with an id and a token, so the splash has both to copy into
        // AppConfig.
        prefs.setLoggedIn(true);
        prefs.setMemberId("1000001");
        prefs.setMemberToken("TL-1000001");
        ActivityController<SplashScreenActivity> splash = launchAfterTutorial("REWARD", "RW-FOOD-01", "New reward");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Intent main = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("REWARD", main.getStringExtra("extra_type"));
        assertEquals("RW-FOOD-01", main.getStringExtra("extra_param"));
        assertEquals("New reward", main.getStringExtra("extra_title"));
        // The splash flags the notification and copies the member id into AppConfig.paymentNumber
        // and the stored token into AppConfig.memberToken.
        assertTrue(AppConfig.hasNotification);
        assertEquals("1000001", AppConfig.paymentNumber);
        assertEquals("TL-1000001", AppConfig.memberToken);
    }

    @Test
    public void withoutANotificationAMemberAndAGuestGoToMainWithTheStoredToken() {
        PrefsManager prefs = PrefsManager.getInstance(RuntimeEnvironment.getApplication());
        prefs.setLoggedIn(true);
        prefs.setMemberId("1000001");
        // Set beforehand so the test shows that a launch without notification extras clears it.
        AppConfig.hasNotification = true;
        ActivityController<SplashScreenActivity> splash = launchAfterTutorial(null, null, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent main = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertNull(main.getStringExtra("extra_type"));
        assertFalse(AppConfig.hasNotification);
        assertEquals("1000001", AppConfig.paymentNumber);

        // A guest: the token stored when the splash reaches its end (not at its start) is the one main reads.
        prefs.setLoggedIn(false);
        prefs.setMemberToken("TL-old");
        splash = launchAfterTutorial(null, null, null);
        // Changed after setup but before the looper runs, so only a read at the splash's end can
        // see "TL-guest".
        prefs.setMemberToken("TL-guest");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), nextScreen(splash));
        assertEquals("TL-guest", AppConfig.memberToken);
    }
}
