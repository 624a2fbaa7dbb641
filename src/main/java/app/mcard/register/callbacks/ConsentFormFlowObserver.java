/*
 * Adapts a Kotlin one-argument function to a LiveData Observer. Each emitted value is passed
 * unchanged to the wrapped function, and the function's result is discarded.
 */
package app.mcard.register.callbacks;

import androidx.lifecycle.Observer;

import com.valvaria.mgen.ui.register.ConsentFormActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentFormFlowObserver implements Observer {
    public final Function1 function;

    public ConsentFormFlowObserver(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void onChanged(Object p0) {
        Function1 tmp0 = this.function;
        // A null function is caught here when a value arrives, not when the observer is
        // constructed.
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }
}
