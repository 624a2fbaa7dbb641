// Stand-in for the MoEngage SDK (core 11.4.0), which is not served: the SDK's activity lifecycle callbacks.
package com.moengage.core.internal.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import app.inapp.InAppManager;
import app.lifecycle.ActivityLifecycleHandler;
import app.push.config.ListenerRegistry;
import app.push.config.SdkConfig;
import app.push.config.listeners.AppBackgroundListener;
import app.push.controller.PushAmpControllerHolder;
import app.task.TaskManager;

import com.moengage.inapp.internal.InAppController;

import app.sdk.core.internal.tasks.device.AddDeviceTask;

import rtt.processor.RttController;

/**
 * Registered with the application by MoEngage.initialise: hands each activity start and stop to
 * the app's ActivityLifecycleHandler (app.lifecycle), which tells the in-app module and, when the
 * last activity stops, the background listeners; and tells the in-app controller which activity
 * is in front. At the first activity start the modules are loaded (see loadModules).
 */
public final class MoEActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    /** The in-app module's side of the app going to background (its stats are uploaded). */
    private static final AppBackgroundListener IN_APP_BACKGROUND =
            context -> InAppManager.getInstance().handler.onBackground(context);

    private final ActivityLifecycleHandler handler = new ActivityLifecycleHandler();

    private boolean modulesLoaded;

    @Override
    public void onActivityStarted(Activity activity) {
        InAppController.getInstance().registerActivity(activity);
        if (!modulesLoaded) {
            modulesLoaded = true;
            loadModules(activity.getApplicationContext());
        }
        handler.onStart2(activity);
    }

    /**
     * At the first app open, registers the device with the data tracking service (the app's
     * AddDeviceTask) and loads the modules the app keeps in its own packages, as the SDK's
     * core does: push amplification (its controller listens for the app going to background) and
     * real-time triggers (its controller listens too, and the campaigns are synced); the in-app
     * module is told of the app open and listens for the background.
     */
    private static void loadModules(Context context) {
        TaskManager.getInstance().submitTask(new AddDeviceTask(context, SdkConfig.getInstance()));
        PushAmpControllerHolder.getInstance().getController(context);
        RttController.instance.submitSyncTask(context, null);
        InAppManager.getInstance().handler.onAppOpen(context);
        ListenerRegistry.getInstance().addListener(IN_APP_BACKGROUND);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        InAppController.getInstance().registerActivity(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        handler.onStop2(activity);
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
