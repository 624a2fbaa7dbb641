/*
 * Wraps an observer so that a value set on a SingleLiveEvent reaches it at most once. onChanged
 * forwards the value only if it can atomically clear the event's pending flag.
 */
package app.common;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class LiveDataPendingObserver<T> implements Observer<T> {
    public final Observer $observer;
    public final SingleLiveEvent this$0;

    public LiveDataPendingObserver(SingleLiveEvent singleLiveEvent, Observer observer) {
        this.this$0 = singleLiveEvent;
        this.$observer = observer;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(T value) {
        SingleLiveEvent singleLiveEvent = this.this$0;
        Observer observer = this.$observer;
        Intrinsics.checkNotNullParameter(singleLiveEvent, "this$0");
        Intrinsics.checkNotNullParameter(observer, "$observer");
        // compareAndSet lets exactly one call clear a set flag. If several wrappers observe the
        // same event, only the first one to run receives the value, and the rest see false.
        if (singleLiveEvent.pending.compareAndSet(true, false)) {
            observer.onChanged(value);
        }
    }
}
