/*
 * Defines the callbacks an in-app module receives: setup with a context and DataEvent, display
 * requests that take an OnWheelValueChangedListener and return an InAppResult, and lifecycle,
 * logout and notification events.
 */
package app.inapp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import app.sdk.core.internal.model.DataEvent;
import app.model.InAppResult;
import app.model.OnWheelValueChangedListener;

public interface InAppHandler {

  void initialise(Context context, DataEvent dataEvent);

  InAppResult showInApp(@NonNull OnWheelValueChangedListener wheelValueChangedListener);

  /**
   * ActivityLifecycleHandler calls this and onActivityStart only after InAppManager.canShowInApp
   * returns true.
   */
  void onActivityStop(@NonNull Activity activity);

  void onActivityStart(@NonNull Activity activity);

  void onLogout(@NonNull Context context);

  void onBackground(@NonNull Context context);

  void onAppOpen(@NonNull Context context);

  void onNotification(@NonNull Context context, @NonNull Bundle bundle);
}
