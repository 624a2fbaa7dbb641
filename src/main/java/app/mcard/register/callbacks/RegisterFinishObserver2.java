/*
 * RxJava consumer that finishes the register activity when a finish-payment event arrives with
 * isFinish set. Events with isFinish false are ignored.
 */
package app.mcard.register.callbacks;

import android.app.Activity;

import com.valvaria.mgen.ui.register.RegisterMCardActivity;

import app.encrypt.model.RxBusFinishPaymentFree;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterFinishObserver2 implements io.reactivex.functions.Consumer {
    public final RegisterMCardActivity activity;

    public RegisterFinishObserver2(RegisterMCardActivity registerMCardActivity) {
        this.activity = registerMCardActivity;
    }

    @Override
    public final void accept(Object p0) {
        // Typed as Activity because only finish() is needed.
        Activity activity = this.activity;
        RxBusFinishPaymentFree event = (RxBusFinishPaymentFree) p0;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Only true closes the screen, and nothing else happens for false.
        if (event.isFinish) {
            activity.finish();
        }
    }
}
