// Stand-in for the MoEngage SDK (core 11.4.0), which is not served: the process lifecycle observer.
package com.moengage.core.internal.lifecycle;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Observes the process lifecycle: the app is in the foreground from its first started activity
 * until its last one stops (read through MoEngage.isAppForeground).
 */
public class MoELifeCycleObserver implements LifecycleEventObserver {

    public static volatile boolean appForeground = false;

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            appForeground = true;
            Log.i("MoEngageStandIn", "MoELifeCycleObserver : app in foreground");
        } else if (event == Lifecycle.Event.ON_STOP) {
            appForeground = false;
            Log.i("MoEngageStandIn", "MoELifeCycleObserver : app in background");
        }
    }
}
