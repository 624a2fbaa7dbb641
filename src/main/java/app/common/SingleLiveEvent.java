/*
 * A MutableLiveData that raises an atomic pending flag on each setValue and wraps every observer
 * in a LiveDataPendingObserver built from this event. Registering while another observer is active
 * only logs a warning.
 */
package app.common;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleLiveEvent<T> extends MutableLiveData<T> {

    public final AtomicBoolean pending;

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        if (super.hasActiveObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }

        super.observe(owner, new LiveDataPendingObserver(this, observer));
    }

    @Override
    public void setValue(T value) {
        // The flag is raised before super.setValue, so it is already set when observers are
        // called.
        this.pending.set(true);
        super.setValue(value);
    }

    public SingleLiveEvent() {
        this.pending = new AtomicBoolean(false);
    }
}
