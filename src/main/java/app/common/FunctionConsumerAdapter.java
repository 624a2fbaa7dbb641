/*
 * Lets a Kotlin one-argument function be used where RxJava expects a Consumer. Each accepted item
 * is passed to the function, and the function's return value is discarded.
 */
package app.common;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class FunctionConsumerAdapter implements Consumer<Object> {
    public final Function1 function;

    public FunctionConsumerAdapter(Function1 function1) {
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        Function1 function1 = this.function;
        // A null function is caught here, when the first item arrives, not when the adapter is
        // constructed.
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }
}
