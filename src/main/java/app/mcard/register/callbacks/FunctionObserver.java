/*
 * Adapts a one-argument Kotlin function into a LiveData Observer that passes each emitted value
 * unchanged to the wrapped callback.
 */
package app.mcard.register.callbacks;

import com.valvaria.mgen.ui.register.OtpMCardActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class FunctionObserver implements Observer {
    public final Function1 callback;

    @Override
    public void onChanged(Object obj) {
        Function1 callback2 = this.callback;
        // A null callback fails here on the first emission, not when the observer is built.
        Intrinsics.checkNotNullParameter(callback2, "$tmp0");
        callback2.invoke(obj);
    }

    public FunctionObserver(Function1 callback2) {
        this.callback = callback2;
    }
}
