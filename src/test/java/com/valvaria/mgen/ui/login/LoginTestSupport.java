package com.valvaria.mgen.ui.login;

import static com.valvaria.mgen.AppTestSupport.waitUntilWithClock;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.valvaria.mgen.AppTestSupport.ServerLog;
import com.valvaria.mgen.AppTestSupport;

import app.common.AppConfig;
import standin.AppReset;
import standin.backend.Backend;

/** What the login and forgotten-password tests share: the backend, its log (the SMS), the web address, the dialogs. */
public final class LoginTestSupport {

    public final Backend backend;
    /**
     * Field initializers run before the constructor body, so the log exists before the backend is
     * started. Tests read the OTP from it.
     */
    public final ServerLog serverLog = new ServerLog();

    public LoginTestSupport() throws Exception {
        backend = AppTestSupport.startBackend();
        // The base address is read from the "web_url" remote config value. RenewMembershipTest
        // builds the payment URL on this base.
        AppConfig.baseUrl = FirebaseRemoteConfig.getInstance().getValue("web_url").asString();
    }

    /**
     * Puts back the statics the login flows set, so the next test starts as a guest. Username goes
     * back to "" rather than to null.
     */
    public void tearDown() {
        serverLog.close();
        AppTestSupport.restoreStore();
        AppConfig.paymentNumber = null;
        AppConfig.memberToken = null;
        AppConfig.memberIsMgenModel = null;
        AppConfig.username = "";
        AppConfig.loggedIn = false;
        AppReset.reset();
    }

    /** The message of the dialog on screen, once there is one. */
    public static String dialogMessage() throws InterruptedException {
        waitUntilWithClock(() -> AppTestSupport.dialogMessage() != null);
        return AppTestSupport.dialogMessage();
    }
}
