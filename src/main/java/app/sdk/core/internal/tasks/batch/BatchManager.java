package app.sdk.core.internal.tasks.batch;

import android.content.Context;

import app.push.data.DataTrackingProvider;

import com.moengage.core.internal.data.DataTrackingHandler;
import com.moengage.core.internal.model.Event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Groups the events cached so far into a batch (before a session ends), so they stay with the
 * session they were tracked in; the batches wait for the next data sync.
 */
public final class BatchManager {

    private static final BatchManager instance = new BatchManager();

    public final List<List<Event>> batches = Collections.synchronizedList(new ArrayList<List<Event>>());

    private BatchManager() {
    }

    public static BatchManager getInstance() {
        return instance;
    }

    public void batchData(Context context) {
        DataTrackingHandler handler = DataTrackingProvider.handler;
        if (handler == null) {
            return;
        }
        // Locks the handler's event list, so adds locking the same list cannot land between the
        // copy and the clear.
        synchronized (handler.events) {
            if (!handler.events.isEmpty()) {
                // A copy, since the live list is cleared next.
                batches.add(new ArrayList<>(handler.events));
                handler.events.clear();
            }
            // Resets even when no events were cached, so counting starts from 0 after every call.
            handler.eventCounter = 0;
        }
    }
}
