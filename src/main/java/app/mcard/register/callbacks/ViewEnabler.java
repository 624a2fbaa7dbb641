/*
 * Runnable that makes its stored view clickable again when it runs.
 */
package app.mcard.register.callbacks;

import android.view.View;

import com.valvaria.mgen.ui.register.OtpMCardActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ViewEnabler implements Runnable {
    public final View view;

    @Override
    public void run() {
        View view = this.view;
        // A null view fails this check instead of reaching setClickable.
        Intrinsics.checkNotNullParameter(view, "$view");
        view.setClickable(true);
    }

    public ViewEnabler(View view) {
        this.view = view;
    }
}
