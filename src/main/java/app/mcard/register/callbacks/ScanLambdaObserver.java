/*
 * Wraps a Function1 as an Observer, handing it each changed value and ignoring what it returns;
 * Kotlin's parameter check throws on the first change if the callback is null.
 */
package app.mcard.register.callbacks;

import androidx.lifecycle.Observer;

import com.valvaria.mgen.ui.register.ScanCardActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ScanLambdaObserver implements Observer {

    public ScanLambdaObserver(Function1 callback) {
        super();
        this.callback = callback;
    }

    public final Function1 callback;

    @Override
    public final void onChanged(Object obj) {
        Function1 tmp0 = this.callback;
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(obj);
    }
}
