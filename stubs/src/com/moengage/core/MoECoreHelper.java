// Stand-in for the MoEngage SDK (core 11.4.0), which is not served: com.moengage.core.MoECoreHelper.
package com.moengage.core;

import com.moengage.core.listeners.OnLogoutCompleteListener;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** Holds the listeners told when a logout has completed (MoEHelper.logoutUser calls them). */
public final class MoECoreHelper {

    private static MoECoreHelper instance;

    public final Set<OnLogoutCompleteListener> logoutListeners = new CopyOnWriteArraySet<>();

    private MoECoreHelper() {
    }

    public static synchronized MoECoreHelper getInstance() {
        if (instance == null) {
            instance = new MoECoreHelper();
        }
        return instance;
    }

    public void addLogoutCompleteListener(OnLogoutCompleteListener listener) {
        logoutListeners.add(listener);
    }
}
