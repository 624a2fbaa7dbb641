package app.push.data;

import com.moengage.core.internal.data.DataTrackingHandler;

/** Holds the marketing SDK's one data tracking handler (and so its one cached-event counter). */
public final class DataTrackingProvider {

    /**
     * Volatile so a handler set on one thread is seen on others; null until set.
     */
    public static volatile DataTrackingHandler handler;

    private DataTrackingProvider() {
    }
}
