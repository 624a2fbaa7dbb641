/*
 * Debounces clicks: the wrapped callback runs only when enough time has passed since the last
 * accepted click.
 */
package app.ui.widget;

import android.os.SystemClock;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SafeClickListener implements View.OnClickListener {
    public long lastClickTime;
    public int intervalMillis;
    public final Function1<View, Unit> onSafeClick;

    public SafeClickListener(int i2, Function1 function1, int i3) {
        Intrinsics.checkNotNullParameter(function1, "onSafeCLick");
        // Bit 0 of the mask selects the default interval of 1000 ms.
        if ((i3 & 1) != 0) {
            i2 = 1000;
        }
        this.intervalMillis = i2;
        this.onSafeClick = function1;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        // Only accepted clicks reset the timer, so dropped clicks don't extend the wait. With a
        // 1000 ms interval and the last click at 5000, a click at 5600 is dropped and one at 6000
        // runs.
        if (SystemClock.elapsedRealtime() - this.lastClickTime >= ((long) this.intervalMillis)) {
            this.lastClickTime = SystemClock.elapsedRealtime();
            this.onSafeClick.invoke(view);
        }
    }
}
