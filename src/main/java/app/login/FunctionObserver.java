/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, so each emitted value goes to the
 * stored callback and the callback's result is discarded.
 */
package app.login;

import androidx.lifecycle.Observer;

import com.valvaria.mgen.ui.login.LoginActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer {
    /**
     * This is set once in the constructor; a null callback fails only when the first value
     * arrives, at the not-null check.
     */
    public final Function1 callback;

    public FunctionObserver(Function1 function1) {
        this.callback = function1;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Function1 function1 = this.callback;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }
}
