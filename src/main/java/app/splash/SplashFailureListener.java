/*
 * A failure listener that ignores the exception it receives, apart from Kotlin's check that
 * rejects null.
 */
package app.splash;

import com.valvaria.mgen.ui.splash.SplashScreenActivity;

import com.google.android.gms.tasks.OnFailureListener;
import kotlin.jvm.internal.Intrinsics;

public final class SplashFailureListener implements OnFailureListener {
    /**
     * The listener holds no state, so this one instance can be registered wherever it is needed.
     */
    public static final SplashFailureListener INSTANCE = new SplashFailureListener();

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        Intrinsics.checkNotNullParameter(exc, "ex");
    }
}
