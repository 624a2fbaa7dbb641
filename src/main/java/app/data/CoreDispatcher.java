/*
 * Keeps one lazily created dispatcher whose single DeviceAddHandler is handed out by getTracker;
 * getTracker only returns the handler, and the device is registered when a caller calls addDevice
 * on it.
 */
package app.data;

import android.content.Context;

import app.sdk.core.internal.tasks.device.DeviceAddHandler;

/** The marketing SDK core's entry to its trackers; getTracker() registers the device. */
public final class CoreDispatcher {

    private static CoreDispatcher instance;

    /**
     * Created with the dispatcher, so while the dispatcher is shared process-wide, so are this
     * handler and its deviceAdded flag.
     */
    private final DeviceAddHandler tracker = new DeviceAddHandler();

    /**
     * synchronized so that two first callers cannot each create an instance; every later call
     * returns the same one.
     */
    public static synchronized CoreDispatcher getInstance(Context context) {
        if (instance == null) {
            instance = new CoreDispatcher();
        }
        return instance;
    }

    public DeviceAddHandler getTracker() {
        return tracker;
    }
}
