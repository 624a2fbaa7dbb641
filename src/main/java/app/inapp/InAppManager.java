/*
 * Loads an optional in-app handler by reflection and decides whether it may be used. The lazily
 * created singleton tries to instantiate app.inapp.InAppHandlerImpl once; if that class is absent
 * or fails to construct, handler stays null. canShowInApp combines handler presence with the SDK
 * component's sync state and the app status flags.
 */
package app.inapp;

import android.content.Context;

import app.data.ComponentHolder;
import app.data.repository.AnalyticsComponent;
import app.log.queue.Logger;
import app.push.config.SdkConfig;
import app.status.AppStatus;
import app.status.AppStatusHolder;

public class InAppManager {
  private static InAppManager instance;

  /**
   * Stays null when loading failed, so callers check canShowInApp before calling it.
   */
  public InAppHandler handler;

  /** Loads the in-app module if it is present. */
  private InAppManager() {
    try {
      // newInstance needs a no-argument constructor the caller can reach; any failure lands in the
      // catch below.
      handler =
          (InAppHandler)
              Class.forName("app.inapp.InAppHandlerImpl")
                  .newInstance();
      Logger.log("Core_InAppManager loadInAppHandler InApp Module present");
    } catch (Exception e) {
      Logger.log("Core_InAppManager loadInAppHandler : InApp Module not present ");
    }
  }

  public static InAppManager getInstance() {
    if (instance == null) {
      synchronized (InAppManager.class) {
        if (instance == null) {
          instance = new InAppManager();
        }
      }
    }
    return instance;
  }

  public final boolean canShowInApp(Context context) {
    AppStatusHolder appStatusHolder = AppStatusHolder.getInstance();
    AppStatus appStatus = appStatusHolder.getAppStatus();
    if (handler != null) {
      AnalyticsComponent component =
          ComponentHolder.INSTANCE.getSdkComponent(
              context, SdkConfig.getInstance());
      // True only while no sync is running and both the in-app and overall enabled flags are set.
      return !component.getState().isSyncing
          && appStatus.getInAppEnabled()
          && appStatus.getEnabled();
    }
    return false;
  }
}
