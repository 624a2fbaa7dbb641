// Stand-in for the MoEngage SDK (core 11.4.0), which is not served: the core's link to the RTT module.
package com.moengage.core.internal.rtt;

import android.content.Context;

import com.moengage.core.internal.model.Event;

import rtt.processor.RttTriggerHandler;

/**
 * The core's link to the real-time-trigger module: the handler that is told of tracked events,
 * the app's own rtt.processor.RttTriggerHandler.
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

    /** The RTT module's handler (rtt.processor.RttTriggerHandler), made on first use. */
    public RttHandler getHandler(Context context) {
        if (handler == null) {
            handler = new RttTriggerHandler();
        }
        return handler;
    }

    public interface RttHandler {
        void showTrigger(Context context, Event event);
    }
}
