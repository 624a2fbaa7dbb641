// Stand-in for the MoEngage SDK (core 11.4.0), which is not served: the SDK's activity lifecycle callbacks.
package com.moengage.core.internal.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.moengage.core.internal.AppModules;
import com.moengage.inapp.internal.InAppController;

/**
 * Registered with the application by MoEngage.initialise: hands each activity start and stop to
 * the app's ActivityLifecycleHandler (app.lifecycle), which tells the in-app module and, when the
 * last activity stops, the background listeners; and tells the in-app controller which activity
 * is in front.
 */
public final class MoEActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    private final Object handler = AppModules.create("app.lifecycle.ActivityLifecycleHandler");

    @Override
    public void onActivityStarted(Activity activity) {
        InAppController.getInstance().registerActivity(activity);
        if (handler != null) {
            AppModules.call(handler, "onStart2", activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        InAppController.getInstance().registerActivity(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (handler != null) {
            AppModules.call(handler, "onStop2", activity);
        }
        InAppController.getInstance().unregisterActivity(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
