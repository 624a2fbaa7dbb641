package app.log.queue;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.AppReset;
import org.robolectric.RuntimeEnvironment;

import app.log.remote.LogUploadApi;

/** SDK log lines are sent in batches of ten; blank messages do not count. */
@RunWith(RobolectricTestRunner.class)
public class LogBufferTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        LogUploadApi.batches.clear();
    }

    @After
    public void tearDown() {
        AppReset.reset();
    }

    @Test
    public void tenLogLinesAreSentAsOneBatch() throws Exception {
        LogBuffer buffer = new LogBuffer(context, true, 6);
        buffer.log(6, "tag", " ", null);
        for (int i = 0; i < 19; i++) {
            buffer.log(i % 2 == 0 ? 3 : 6, "tag", "line " + i, i == 0 ? new IllegalStateException("boom") : null);
        }
        // Polls up to 100 times, 20 ms apart, for the first batch. The extra 100 ms sleep lets a
        // second batch show up in the count if one were sent; the nine remaining lines must not
        // form one.
        for (int i = 0; i < 100 && LogUploadApi.batches.isEmpty(); i++) {
            Thread.sleep(20);
        }
        Thread.sleep(100);
        assertEquals(1, LogUploadApi.batches.size());
        assertEquals(10, LogUploadApi.batches.get(0).size());
        assertEquals("debug", LogUploadApi.batches.get(0).get(0).getType());
        assertEquals("line 0", LogUploadApi.batches.get(0).get(0).getPayload().getMessage());
    }
}
