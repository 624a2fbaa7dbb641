/*
 * Handles the end of the splash screen's config fetch. Whatever the outcome, it calls
 * loadEncryptionKeys so that startup continues, then logs how the fetch went.
 */
package app.splash;

import com.valvaria.mgen.ui.splash.SplashScreenActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class SplashConfigListener implements OnCompleteListener<Boolean> {
    public final SplashScreenActivity activity;

    public SplashConfigListener(SplashScreenActivity splashScreenActivity) {
        this.activity = splashScreenActivity;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task<Boolean> task) {
        SplashScreenActivity splashScreenActivity = this.activity;
        Intrinsics.checkNotNullParameter(splashScreenActivity, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        // Both branches reach loadEncryptionKeys. On success the Boolean result is logged after
        // the keys load. On failure only "Fail" is logged, and it is logged after the keys load.
        if (task.isSuccessful()) {
            Boolean result = (Boolean) task.getResult();
            Timber.d(splashScreenActivity.getSimpleName() + " Config params updated: " + result);
            splashScreenActivity.loadEncryptionKeys();
            // This return keeps the failure path below from calling loadEncryptionKeys a second
            // time.
            return;
        }
        splashScreenActivity.loadEncryptionKeys();
        Timber.d(splashScreenActivity.getSimpleName() + " Config params updated: Fail");
    }
}
