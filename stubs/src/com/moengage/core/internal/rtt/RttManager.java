// Stand-in for the MoEngage SDK (core 11.4.0), which is not served: the core's link to the RTT module.
package com.moengage.core.internal.rtt;

import android.content.Context;
import android.util.Log;

import com.moengage.core.internal.model.Event;

/**
 * The core's link to the real-time-trigger module: the handler that is told of tracked events.
 * The RTT module's handler is loaded by name, as the SDK's core loads its modules.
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

    /** The RTT module's handler, loaded by name (rtt.processor.RttTriggerHandler) on first use. */
    public RttHandler getHandler(Context context) {
        if (handler == null) {
            Object module = com.moengage.core.internal.AppModules.create("rtt.processor.RttTriggerHandler");
            if (module instanceof RttHandler) {
                handler = (RttHandler) module;
            }
        }
        if (handler == null) {
            Log.i("MoEngageStandIn", "RttManager getHandler() : RTT module not present");
        }
        return handler;
    }

    public interface RttHandler {
        void showTrigger(Context context, Event event);
    }
}
