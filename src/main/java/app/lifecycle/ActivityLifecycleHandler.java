/*
 * Counts started activities to detect when the app comes to the foreground or goes to the
 * background. onStart2 checks sync freshness on the first start, counts the activity, notifies the
 * in-app handler, queues an ActivityStartTask and logs the intent extras. onStop2 uncounts the
 * activity, notifies the in-app handler and, when the count reaches zero, calls every registered
 * AppBackgroundListener. Both return at once while the app status is disabled, and both log
 * exceptions instead of throwing.
 */
package app.lifecycle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import app.data.ComponentHolder;
import app.data.repository.AnalyticsComponent;
import app.inapp.InAppManager;
import app.log.queue.Logger;
import app.push.config.ListenerRegistry;
import app.push.config.SdkConfig;
import app.push.config.listeners.AppBackgroundListener;
import app.status.AppStatus;
import app.status.AppStatusHolder;
import app.task.TaskManager;
import app.util.AppIdValidator;

/**
 * The class handles activity start and stop events and delegates them to the in-app module.
 */
public final class ActivityLifecycleHandler {
  /**
   * Activities started minus activities stopped while the SDK was enabled; zero means none is
   * visible.
   */
  private int activityCount = 0;

  public final void onStop2(@NonNull Activity activity) {
    try {
      AppStatus appStatus = AppStatusHolder.getInstance().getAppStatus();
      if (!appStatus.getEnabled()) {
        return;
      }

      // Decremented before the zero check below, so the stop of the last visible activity sees
      // zero and fires the background listeners.
      activityCount--;

      InAppManager inAppManager = InAppManager.getInstance();
      if (inAppManager.canShowInApp(activity.getApplicationContext())) {
        inAppManager.handler.onActivityStop(activity);
      }

      Logger.log("Core_ActivityLifecycleHandler onStop() : Activity Counter: " + activityCount);
      Logger.log(
          "Core_ActivityLifecycleHandler onStop() : Activity Stopped: "
              + activity.getClass().getName());

      // The last started activity has stopped: the app goes to background.
      if (activityCount == 0) {
        Context context = activity.getApplicationContext();
        for (AppBackgroundListener listener : ListenerRegistry.getInstance().listeners) {
          listener.onAppBackground(context);
        }
      }

    } catch (Exception exception) {
      Logger.error("Core_ActivityLifecycleHandler onStop() : ", exception);
    }
  }

  public final void onStart2(@NonNull Activity activity) {
    try {
      AppStatus appStatus = AppStatusHolder.getInstance().getAppStatus();
      if (!appStatus.getEnabled()) {
        return;
      }

      // Zero before the increment means the app is coming to the foreground, so the freshness
      // check runs once per foreground entry.
      if (activityCount == 0) {
        Context context = activity.getApplicationContext();
        SdkConfig config = SdkConfig.getInstance();
        refreshConfig(context);
      }
      activityCount++;

      Logger.log(
          "Core_ActivityLifecycleHandler onStart() : Activity Start: "
              + activity.getClass().getName());

      InAppManager inAppManager = InAppManager.getInstance();
      if (inAppManager.canShowInApp(activity.getApplicationContext())) {
        inAppManager.handler.onActivityStart(activity);
      }

      TaskManager taskManager = TaskManager.getInstance();
      taskManager.submitTask(new ActivityStartTask(activity));

      Intent intent = activity.getIntent();
      // Extras are passed as null when the activity has no intent or the intent carries none.
      Bundle extras = null != intent ? intent.getExtras() : null;
      AppIdValidator.logExtras("Core_ActivityLifecycleHandler", extras);
    } catch (Exception e) {
      Logger.error("Core_ActivityLifecycleHandler onStart() : ", e);
    }
  }

  private void refreshConfig(Context context) {
    SdkConfig config = SdkConfig.getInstance();
    ComponentHolder componentHolder = ComponentHolder.INSTANCE;
    AnalyticsComponent component = componentHolder.getSdkComponent(context,
        config);

    long lastSyncTime = component.lastSyncTime();
    // 1000 * 60 * 60 = 3,600,000, which fits in an int before widening to long.
    long ONE_HOUR_IN_MILLI = 1000 * 60 * 60;
    // Example: with lastSyncTime 1,000,000 the cutoff is 4,600,000, so at 5,000,000 the stored
    // state is marked unsynced.
    if ((lastSyncTime + ONE_HOUR_IN_MILLI) < System.currentTimeMillis()) {
      component.localRepository.setSynced(false);
    }
  }
}
