/*
 * Runnable that posts, on the shared EventBus.instance, a MainPosition event holding the integer 3
 * and two empty strings, and then finishes the payment activity.
 */
package app.payment.handlers;

import app.common.EventBus;
import app.encrypt.model.MainPosition;
import com.valvaria.mgen.ui.payment.PaymentsCreditDebitActivity;
import kotlin.jvm.internal.Intrinsics;

public final class DigitalFinishTask implements Runnable {
    public final PaymentsCreditDebitActivity activity;

    public DigitalFinishTask(PaymentsCreditDebitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        PaymentsCreditDebitActivity paymentsCreditDebitActivity = this.activity;
        // A null activity throws NullPointerException before any event is posted.
        Intrinsics.checkNotNullParameter(paymentsCreditDebitActivity, "this$0");
        EventBus.instance.post(new MainPosition(Integer.valueOf(3), "", ""));
        paymentsCreditDebitActivity.finish();
    }
}
