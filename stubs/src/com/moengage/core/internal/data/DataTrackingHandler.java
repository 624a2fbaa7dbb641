// Stand-in for the MoEngage SDK (core 11.4.0), which is not served: the core's data tracking handler.
package com.moengage.core.internal.data;

import android.content.Context;
import android.util.Log;

import com.moengage.core.internal.model.Event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the events handed to it for the next batch (the stand-in sends no batch anywhere).
 * eventCounter is the caller's count of events cached since the last flush.
 */
public class DataTrackingHandler {

    public final Context context;

    public int eventCounter;

    public final List<Event> events = Collections.synchronizedList(new ArrayList<Event>());

    public DataTrackingHandler(Context context) {
        this.context = context;
    }

    public void trackEvent(Event event) {
        events.add(event);
        Log.i("MoEngageStandIn", "DataTrackingHandler trackEvent() : " + event.details);
    }
}
