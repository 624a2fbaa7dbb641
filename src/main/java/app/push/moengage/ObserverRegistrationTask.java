/*
 * A Runnable that attaches the helper's lifecycle observer to the process-wide lifecycle, so the
 * observer receives app start and stop events.
 */
package app.push.moengage;

import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.internal.lifecycle.MoELifeCycleObserver;

import androidx.lifecycle.ProcessLifecycleOwner;

import app.log.queue.Logger;

import java.util.Objects;

public final class ObserverRegistrationTask implements Runnable {
    public final MoEHelper helper;


    public ObserverRegistrationTask(MoEHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void run() {
        MoEHelper moEHelper = this.helper;
        // A null helper throws here, outside the try, so that failure is not logged.
        Objects.requireNonNull(moEHelper);
        try {
            MoELifeCycleObserver observer = moEHelper.lifecycleObserver;
            // A missing observer is skipped, and any exception from registration is logged rather
            // than thrown out of run.
            if (observer != null) {
                ProcessLifecycleOwner.get().getLifecycle().addObserver(observer);
            }
        } catch (Exception e) {
            Logger.error("Core_MoEHelper addObserver() : ", e);
        }

    }
}
