/*
 * Passes every value the Observer receives on to the stored callback and drops what it returns;
 * Kotlin's parameter check throws on the first change if that callback is null.
 */
package app.mcard.register.callbacks;

import androidx.lifecycle.Observer;

import com.valvaria.mgen.ui.register.OtpMCardActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class OtpLambdaRelay implements Observer {

    public OtpLambdaRelay(Function1 callback) {
        super();
        this.callback = callback;
    }

    public final Function1 callback;

    @Override
    public final void onChanged(Object obj) {
        Function1 callback = this.callback;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(obj);
    }
}
