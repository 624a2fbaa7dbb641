/*
 * LiveData Observer for the card-scanning screen that passes each emitted value unchanged to the
 * wrapped one-argument function.
 */
package app.mcard.register.callbacks;

import com.valvaria.mgen.ui.register.ScanCardActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class ScanCardObserver implements Observer {
    public final Function1 callback;

    @Override
    public void onChanged(Object obj) {
        Function1 callback2 = this.callback;
        // A null callback is caught here, on the first emission, rather than in the constructor.
        Intrinsics.checkNotNullParameter(callback2, "$tmp0");
        callback2.invoke(obj);
    }

    public ScanCardObserver(Function1 callback2) {
        this.callback = callback2;
    }
}
