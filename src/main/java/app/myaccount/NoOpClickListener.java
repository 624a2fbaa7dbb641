/*
 * Click listener that ignores every click.
 */
package app.myaccount;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

    /**
     * The listener holds no state, so one shared instance serves all views.
     */
    public static final NoOpClickListener instance = new NoOpClickListener();

    @Override
    public final void onClick(View it) {
        // Intentionally does nothing.
    }
}
