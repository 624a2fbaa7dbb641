package sdk.analytics.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import com.moe.pushlibrary.MoEHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.push.config.EventProperties;
import app.push.data.DataTrackingProvider;
import app.sdk.core.internal.model.Session;
import app.session.SessionManager;
import app.status.AppStatus;
import app.status.AppStatusHolder;
import standin.AppReset;

/** Events the app tracks go through the SDK's event tracker: rules, counter, batch flush, session. */
@RunWith(RobolectricTestRunner.class)
public class EventTrackerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final AppStatus config = AppStatusHolder.config;
    private int batchSize;

    @Before
    public void setUp() throws InterruptedException {
        // the app's start tracks INSTALL in the background
        for (int i = 0; i < 100 && (DataTrackingProvider.handler == null || DataTrackingProvider.handler.eventCounter == 0); i++) {
            Thread.sleep(20);
        }
        batchSize = config.batchSize;
    }

    @After
    public void tearDown() {
        config.batchSize = batchSize;
        config.blacklistEvents.clear();
        AppReset.reset();
    }

    private void track(String name) {
        MoEHelper.getInstance(context).trackEvent(name, new EventProperties().addAttribute("screen", "home"));
    }

    @Test
    public void trackedEventsAreCountedAndFlushedAtTheBatchSize() {
        track("REWARD_VIEWED");
        int counted = DataTrackingProvider.handler.eventCounter;
        int syncs = MoEHelper.record.syncCount;
        config.batchSize = counted + 2;

        track("REWARD_VIEWED");
        assertEquals(counted + 1, DataTrackingProvider.handler.eventCounter);
        assertEquals(syncs, MoEHelper.record.syncCount);
        track("COUPON_SAVED");
        assertEquals(counted + 2, DataTrackingProvider.handler.eventCounter);
        assertEquals(syncs + 1, MoEHelper.record.syncCount);
    }

    @Test
    public void blacklistedEventIsNotTracked() {
        track("REWARD_VIEWED");
        int counted = DataTrackingProvider.handler.eventCounter;
        config.blacklistEvents.add("SECRET");

        track("SECRET");
        assertEquals(counted, DataTrackingProvider.handler.eventCounter);
    }

    @Test
    public void interactionAfterTheSessionTimeoutStartsANewSession() {
        track("REWARD_VIEWED");
        Session first = SessionManager.getInstance(context).currentSession;
        assertNotNull(first);
        track("REWARD_VIEWED");
        assertEquals(first.sessionId, SessionManager.getInstance(context).currentSession.sessionId);

        first.lastInteractionTime -= config.sessionTimeout + 1;
        track("REWARD_VIEWED");
        assertNotEquals(first.sessionId, SessionManager.getInstance(context).currentSession.sessionId);
    }
}
