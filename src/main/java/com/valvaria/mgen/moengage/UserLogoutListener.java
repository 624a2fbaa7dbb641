package com.valvaria.mgen.moengage;

import app.log.queue.Logger;

import com.moengage.core.listeners.OnLogoutCompleteListener;

/**
 * Told by the marketing SDK once it has logged the member out (after MoEHelper.logoutUser).
 */
public class UserLogoutListener implements OnLogoutCompleteListener {

    @Override
    public void logoutComplete() {
        // Only logs this. No app state is cleared here.
        Logger.log("UserLogoutListener logoutComplete() : marketing SDK user logged out");
    }
}
