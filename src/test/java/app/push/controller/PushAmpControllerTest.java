/*
 * Stops the only activity to put the app in the background. It then checks that job 20002 is
 * pending for PushAmpSyncJob and runs the sync twice by hand. The first sync must show one
 * notification titled "New rewards" and record a last sync time. The second sync must reach the
 * server again without adding a notification. RemoteRepositoryImpl.requests is static, so it is
 * cleared before the test.
 */
package app.push.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Looper;

import com.moengage.pushamp.internal.PushAmpSyncJob;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.sdk.push.amp.repository.remote.RemoteRepositoryImpl;
import standin.AppReset;

/** Push amplification: going to background schedules the sync; the sync shows the missed push once. */
@RunWith(RobolectricTestRunner.class)
public class PushAmpControllerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        RemoteRepositoryImpl.requests.clear();
    }

    @After
    public void tearDown() {
        AppReset.reset();
    }

    /**
     * Polls up to 100 times, 50 ms apart, running the main looper each time, until at least the
     * expected number of notifications is posted. On timeout it returns what is there, so the
     * caller's size assert reports the count.
     */
    private List<Notification> notifications(int expected) throws InterruptedException {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        for (int i = 0; i < 100 && shadowOf(manager).getAllNotifications().size() < expected; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf(manager).getAllNotifications();
    }

    @Test
    public void backgroundSchedulesTheSyncThatShowsTheMissedPushOnce() throws Exception {
        // Setting the activity up and then stopping it leaves no started activity, which is how
        // this test goes to the background. The looper idle runs the work that posts.
        Robolectric.buildActivity(Activity.class).setup().stop();
        shadowOf(Looper.getMainLooper()).idle();

        JobInfo job = ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(20002);
        assertNotNull(job);
        assertEquals(PushAmpSyncJob.class.getName(), job.getService().getClassName());

        PushAmpSyncJob.sync(context);
        List<Notification> shown = notifications(1);
        assertEquals(1, shown.size());
        assertEquals("New rewards", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        // A sync time above zero shows the first sync was recorded.
        assertTrue(PushAmpControllerHolder.getInstance().getController(context).repository.getLastSyncTime() > 0);

        PushAmpSyncJob.sync(context);
        // The second sync adds the second server request, while the same push stays shown once.
        assertEquals(2, RemoteRepositoryImpl.requests.size());
        assertEquals(1, notifications(1).size());
    }
}
