/*
 * Wraps a Kotlin one-argument function as a LiveData Observer. Each emitted value goes to the
 * function as is, and its result is dropped.
 */
package app.mcard.register.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class ConsentFormCallbackObserverB implements Observer {
	public final Function1 function;

	public ConsentFormCallbackObserverB(Function1 function) {
		this.function = function;
	}

	@Override
	public final void onChanged(Object obj) {
		this.function.invoke(obj);
	}
}
