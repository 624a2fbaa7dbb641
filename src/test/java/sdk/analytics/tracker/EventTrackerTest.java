/*
 * Checks the app's event tracking under Robolectric by reading shared static state: the handler's
 * eventCounter, BatchManager's batches, SessionManager's current session and the AppStatusHolder
 * config that tests change. setUp waits for the app start's INSTALL event to be counted and saves
 * batchSize. tearDown restores batchSize, empties the blacklist and resets static app state. Each
 * test sends events through track(), which always adds a "screen" attribute.
 */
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
import app.sdk.core.internal.tasks.batch.BatchManager;
import app.session.SessionManager;
import app.status.AppStatus;
import app.status.AppStatusHolder;
import standin.AppReset;

/** Events the app tracks go through the SDK's event tracker: rules, counter, batch flush, session. */
@RunWith(RobolectricTestRunner.class)
public class EventTrackerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The same config object the tracker reads; tests change its fields, so tearDown has to undo
     * them.
     */
    private final AppStatus config = AppStatusHolder.config;
    private int batchSize;

    /**
     * Waits up to 100 × 20 ms for the handler to exist and to have counted the start's event, so
     * the tests don't race it.
     */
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

    /**
     * Sets batchSize one above the current count, so the next event fills a batch. If counted is
     * 2, then batchSize is 3 and the next event flushes a batch, setting the counter back to 0.
     * The loop's two events then count 1 and 2 without a flush, and the one after makes a second
     * batch of exactly 3 events.
     */
    @Test
    public void eachBatchSizeOfEventsBecomesABatchAndTheCountStartsOver() {
        track("Rewards");
        int counted = DataTrackingProvider.handler.eventCounter;
        int batches = BatchManager.getInstance().batches.size();
        config.batchSize = counted + 1;

        track("Rewards");
        assertEquals(batches + 1, BatchManager.getInstance().batches.size());
        assertEquals(0, DataTrackingProvider.handler.eventCounter);
        for (int i = 1; i < config.batchSize; i++) {
            track("MyCard");
            assertEquals(i, DataTrackingProvider.handler.eventCounter);
        }
        assertEquals(batches + 1, BatchManager.getInstance().batches.size());
        track("MyCard");
        assertEquals(batches + 2, BatchManager.getInstance().batches.size());
        assertEquals(config.batchSize, BatchManager.getInstance().batches.get(batches + 1).size());
        assertEquals(0, DataTrackingProvider.handler.eventCounter);
    }

    @Test
    public void blacklistedEventIsNotTracked() {
        track("Rewards");
        int counted = DataTrackingProvider.handler.eventCounter;
        // Blacklisting after the baseline count shows that the listed event leaves the counter
        // unchanged.
        config.blacklistEvents.add("SECRET");

        track("SECRET");
        assertEquals(counted, DataTrackingProvider.handler.eventCounter);
    }

    @Test
    public void interactionAfterTheSessionTimeoutStartsANewSession() {
        track("Rewards");
        Session first = SessionManager.getInstance(context).currentSession;
        assertNotNull(first);
        track("Rewards");
        assertEquals(first.sessionId, SessionManager.getInstance(context).currentSession.sessionId);

        // Moves the last interaction back by more than the timeout instead of waiting, so the next
        // event has to start a session with a new id.
        first.lastInteractionTime -= config.sessionTimeout + 1;
        track("Rewards");
        assertNotEquals(first.sessionId, SessionManager.getInstance(context).currentSession.sessionId);
    }
}
