// Stand-in for the MoEngage SDK (core 11.4.0), which is not served: the core's link to the RTT module.
package com.moengage.core.internal.rtt;

import android.content.Context;
import android.util.Log;

import com.moengage.core.internal.model.Event;

/**
 * The core's link to the real-time-trigger module: the handler that is told of tracked events.
 * No RTT module is loaded by the stand-in: the handler is the one set here, or none.
 */
public final class RttManager {

    private static RttManager instance;

    public RttHandler handler;

    private RttManager() {
    }

    public static synchronized RttManager getInstance() {
        if (instance == null) {
            instance = new RttManager();
        }
        return instance;
    }

    public RttHandler getHandler(Context context) {
        if (handler == null) {
            Log.i("MoEngageStandIn", "RttManager getHandler() : RTT module not present");
        }
        return handler;
    }

    public interface RttHandler {
        void showTrigger(Context context, Event event);
    }
}
