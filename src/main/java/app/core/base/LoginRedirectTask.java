package app.core.base;

import com.valvaria.mgen.ui.login.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable that opens the login screen from the given activity.
 */
public final class LoginRedirectTask implements Runnable {
    public final BaseActivity activity;

    @Override
    public final void run() {
        BaseActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The same true flag is passed to the login start in the dialog-based paths.
        LoginActivity.start(activity, true);
    }

    public LoginRedirectTask(BaseActivity activity) {
        this.activity = activity;
    }
}
