/*
 * Chooses the first screen after the splash from three things: the stored first-time flag, a
 * pending notification type and the login state. New users go to the tutorial. A notification type
 * is forwarded with its keys and title to openMainWithNotification. Otherwise, logged-in users go
 * through openMainWithNotification with nulls, and logged-out users start MainActivity directly.
 */
package app.splash;

import android.content.Intent;
import android.content.SharedPreferences;

import com.valvaria.mgen.ui.main.MainActivity;
import com.valvaria.mgen.ui.splash.SplashScreenActivity;
import com.valvaria.mgen.ui.tutorial.TutorialActivity;

import app.common.AppConfig;
import kotlin.jvm.internal.Intrinsics;

public final class SplashNavigationTask implements Runnable {
    public final SplashScreenActivity activity;

    public SplashNavigationTask(SplashScreenActivity splashScreenActivity) {
        this.activity = splashScreenActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SplashScreenActivity splashScreenActivity = this.activity;
        Intrinsics.checkNotNullParameter(splashScreenActivity, "this$0");
        SharedPreferences prefs = splashScreenActivity.getService().prefs;
        boolean openedFromNotification = false;
        // The flag reads false until TutorialFinishListener stores true, so a missing key also
        // sends the user to the tutorial.
        if (!prefs.getBoolean("SharePrfUtils.MGEN_FirstTime", false)) {
            // NEW_TASK together with CLEAR_TASK replaces the current task, so Back from the
            // tutorial does not return to the splash.
            splashScreenActivity.startActivity(new Intent(splashScreenActivity, TutorialActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        } else if (splashScreenActivity.type != null) {
            // A non-null type takes priority over the login state. In this branch
            // openedFromNotification is left unchanged.
            splashScreenActivity.openMainWithNotification(splashScreenActivity.type, splashScreenActivity.keys, splashScreenActivity.title);
        } else {
            if (splashScreenActivity.getService().isLoggedIn()) {
                splashScreenActivity.openMainWithNotification(null, null, null);
                openedFromNotification = true;
            } else {
                // On a logged-out launch, the stored member token is still copied into AppConfig
                // before MainActivity starts.
                AppConfig.memberToken = splashScreenActivity.getService().getMemberToken();
                splashScreenActivity.startActivity(new Intent(splashScreenActivity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
            // Only the branch without a notification type writes this field: true after the
            // logged-in route and false after the logged-out route.
            AppConfig.openedFromNotification = openedFromNotification;
        }
    }
}
