// Stand-in for the MoEngage SDK (core 11.4.0), which is not served: the logout-complete listener.
package com.moengage.core.listeners;

/** Called on the main thread once the SDK has logged the user out. */
public interface OnLogoutCompleteListener {
    void logoutComplete();
}
