package app.splash;

import com.valvaria.mgen.ui.splash.SplashScreenActivity;

import h.d.a.b.p.c;
import h.d.a.b.p.h_2;

import k.r.b.g_2;

/**
 * Completion callback for the config fetch at startup. Encryption key loading proceeds whether the
 * fetch succeeded or not.
 */
public final class SplashConfigListener implements c {
    public final SplashScreenActivity activity;

    public SplashConfigListener(SplashScreenActivity splashScreenActivity) {
        this.activity = splashScreenActivity;
    }

    @Override // h.d.a.b.p.c
    public final void a(h_2 task) {
        SplashScreenActivity splashScreenActivity = this.activity;
        SplashScreenActivity.Companion companion = SplashScreenActivity.Companion;
        g_2.g(splashScreenActivity, "this$0");
        g_2.g(task, "task");
        // Both branches load the keys, so a failed config update never blocks startup. Only the
        // logged outcome differs.
        if (task.p()) {
            Boolean result = (Boolean) task.l();
            p.a.a_2.a(splashScreenActivity.tag + " Config params updated: " + result);
            splashScreenActivity.loadEncryptionKeys();
            return;
        }
        splashScreenActivity.loadEncryptionKeys();
        p.a.a_2.a(splashScreenActivity.tag + " Config params updated: Fail");
    }
}
