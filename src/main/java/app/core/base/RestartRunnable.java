package app.core.base;

import android.content.Intent;

/**
 * Restarts the app after a forced logout: opens the launcher screen as a new task, clearing the
 * old one, then finishes the activity.
 */
public final class RestartRunnable implements Runnable {
    public final BaseActivity activity;

    public RestartRunnable(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent != null) {
            // CLEAR_TASK only takes effect together with NEW_TASK; the pair removes the old back
            // stack before the launcher screen opens.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
        // Runs even without a launch intent, so the activity always finishes.
        activity.finish();
    }
}
