package app.splash;

import com.valvaria.mgen.ui.splash.SplashScreenActivity;

import h.d.a.b.p.d;

import k.r.b.g_2;

/**
 * Failure callback that only checks its argument. The completion listener handles continuation, so
 * nothing else happens here.
 */
public final class SplashFailureListener implements d {
    public static final SplashFailureListener INSTANCE = new SplashFailureListener();

    @Override // h.d.a.b.p.d
    public final void e(Exception exc) {
        SplashScreenActivity.Companion companion = SplashScreenActivity.Companion;
        g_2.g(exc, "ex");
    }
}
