package app.common;

import androidx.lifecycle.Observer;

import k.r.b.g_2;

/**
 * Delivers a value only if the event is still pending. The atomic swap clears the flag, so one set
 * reaches one observer once.
 */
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
        g_2.g(singleLiveEvent, "this$0");
        g_2.g(observer, "$observer");
        if (singleLiveEvent.pending.compareAndSet(true, false)) {
            observer.onChanged(value);
        }
    }
}
