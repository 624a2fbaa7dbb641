/*
 * Hides the status bar for one activity when run, by setting the fullscreen flag on its window's
 * decor view.
 */
package app.inapp.display;

import android.app.Activity;
import android.view.View;

/**
 * Runnable that switches the activity's window to fullscreen.
 */
public final class HideSystemUiTask implements Runnable {

    public final Activity activity;

    public HideSystemUiTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
}
