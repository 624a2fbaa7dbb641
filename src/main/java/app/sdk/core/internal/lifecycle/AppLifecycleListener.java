/*
 * Callback contract that receives a Context when the app opens and on logout.
 */
package app.sdk.core.internal.lifecycle;

import android.content.Context;

public interface AppLifecycleListener {
    void onAppOpen(Context context);

    void onLogout(Context context);
}
