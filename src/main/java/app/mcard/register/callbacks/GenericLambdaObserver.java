/*
 * Adapts a Kotlin one-argument function to an androidx Observer: each changed value goes straight
 * to the callback, whose result is dropped, and a null callback fails on the first change.
 */
package app.mcard.register.callbacks;

import androidx.lifecycle.Observer;

import com.valvaria.mgen.ui.register.OtpMCardActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GenericLambdaObserver implements Observer {

    public GenericLambdaObserver(Function1 callback) {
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
