/*
 * Relays every observed value to the stored Function1 and ignores its return; Kotlin's parameter
 * check throws at the first change if the callback was null.
 */
package app.mcard.register.callbacks;

import androidx.lifecycle.Observer;

import com.valvaria.mgen.ui.register.OtpMCardActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LambdaObserver implements Observer {

    public LambdaObserver(Function1 callback) {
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
