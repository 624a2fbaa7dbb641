/*
 * Checks real-time trigger campaigns under Robolectric. setUp starts the backend, logs a member in
 * and opens an activity so the campaigns sync. Each test then causes a trigger in one of three
 * ways: opening a reward detail, opening MyCard, or calling the offline-notification path
 * directly. It reads the result through notifications(), which polls the NotificationManager
 * shadow while running the main looper. tearDown logs out and resets static app state so the next
 * test starts fresh.
 */
package rtt.processor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.moe.pushlibrary.MoEHelper;
import com.moengage.rtt.internal.RttReceiver;
import com.valvaria.mgen.AppTestSupport;
import com.valvaria.mgen.ui.mycard.MyCardActivity;
import com.valvaria.mgen.ui.redeem.RedeemTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import app.sdk.rtt.internal.model.Campaign;
import app.sdk.rtt.internal.model.DndTime;
import standin.AppReset;

/** Real-time triggers: a tracked trigger event shows its campaign at once, or later when delayed. */
@RunWith(RobolectricTestRunner.class)
public class RttTriggerTest {

    /**
     * The application Robolectric builds for this test; every repository lookup and system service
     * here goes through it.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Order matters: the backend and the login come before the activity is set up, because the
        // activity's start is what begins the campaign sync.
        AppTestSupport.startBackend();
        AppTestSupport.loggedIn("1000001", "TL-1000001");
        // the app opens: the RTT module syncs its campaigns
        Robolectric.buildActivity(Activity.class).setup();
        // Polls up to 100 times, 20 ms apart (about 2 s), until the synced trigger events include
        // "Rewards"; if they never do, the loop just ends and the tests' assertions fail instead.
        for (int i = 0; i < 100 && !CampaignStore.getRepository(context).getTriggerEvents().contains("Rewards"); i++) {
            Thread.sleep(20);
        }
    }

    @After
    public void tearDown() {
        AppTestSupport.loggedOut();
        // Runs after the logout and clears static state that would otherwise survive into the next
        // test in the same JVM.
        AppReset.reset();
    }

    /**
     * Waits for at least expected notifications, then returns whatever is posted: up to 60 rounds
     * of a 50 ms sleep plus running the main looper's queued work. With expected 0 the loop never
     * runs, so the count is read at once; that is how the tests assert that nothing was shown.
     */
    private List<Notification> notifications(int expected) throws InterruptedException {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        for (int i = 0; i < 60 && shadowOf(manager).getAllNotifications().size() < expected; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf(manager).getAllNotifications();
    }

    @Test
    public void aRewardOpenedFromTheHomeListShowsItsCampaignNotification() throws Exception {
        RedeemTestSupport.detail("RW-FOOD-02", "Dinner set for two");
        // Opening RW-FOOD-02 must not trigger anything; only the RW-FOOD-01 detail below is
        // expected to show the campaign.
        assertEquals(0, notifications(0).size());
        RedeemTestSupport.detail("RW-FOOD-01", "Coffee voucher 100 THB");

        List<Notification> shown = notifications(1);
        assertEquals(1, shown.size());
        assertEquals("Reward for you", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        // Showing the campaign also counts exactly one impression on "rtt_reward_viewed".
        assertEquals(1, CampaignStore.getRepository(context).getCampaignById("rtt_reward_viewed").stats.impressionCount);
    }

    @Test
    public void myCardsDelayedCampaignIsScheduledAndShownOnceWhenTheAlarmFires() throws Exception {
        Robolectric.buildActivity(MyCardActivity.class).setup();
        AppTestSupport.waitUntilWithClock(() -> MoEHelper.record.lastEvent("MyCard") != null);
        // A delayed campaign records DT_CAMPAIGN_SCHEDULED instead of showing, so no notification
        // may exist yet.
        assertNotNull(MoEHelper.record.lastEvent("DT_CAMPAIGN_SCHEDULED"));
        assertEquals(0, notifications(0).size());

        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // Instead of advancing the clock, the test delivers the next scheduled alarm's saved
        // intent straight to RttReceiver, as a firing alarm would.
        new RttReceiver().onReceive(context, shadowOf(alarm.operation).getSavedIntent());

        List<Notification> shown = notifications(1);
        assertEquals(1, shown.size());
        assertEquals("Your card", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void offlineNotificationWaitsOutTheDndWindow() throws Exception {
        int hour = Calendar.getInstance(TimeZone.getTimeZone("GMT")).get(Calendar.HOUR_OF_DAY);
        // The window is built as hour*100 plus minutes in GMT, from one hour before now to the end
        // of the next hour. At hour 14 this gives 1300 to 1559, so now lies inside it. The modulo
        // keeps the hours in 0..23: at hour 23 the window runs from 2200 to 0059, across midnight.
        CampaignStore.getRepository(context).setDndTime(new DndTime((hour + 23) % 24 * 100, (hour + 1) % 24 * 100 + 59));
        RttPushProcessor processor = new RttPushProcessor();
        processor.processOfflineNotification(context, campaign());
        assertEquals(0, notifications(0).size());

        // Moves the window two to three hours ahead (1600 to 1700 at hour 14), so now lies outside
        // it and the same campaign is shown.
        CampaignStore.getRepository(context).setDndTime(new DndTime((hour + 2) % 24 * 100, (hour + 3) % 24 * 100));
        processor.processOfflineNotification(context, campaign());
        assertEquals(1, notifications(1).size());
        assertTrue(MoEHelper.record.lastEvent("NOTIFICATION_OFFLINE_MOE") != null);
    }

    /**
     * Looks the synced campaign up again on each call rather than keeping one object.
     */
    private Campaign campaign() throws Exception {
        return CampaignStore.getRepository(context).getCampaignById("rtt_reward_viewed");
    }
}
