/*
 * Runnable run after the credit or debit payment succeeds and MainActivity has been started. It
 * posts a MainPosition event holding 3 and two empty strings on EventBus.instance, then finishes
 * the payment activity, with the same body as DigitalFinishTask.
 */
package app.payment.handlers;

import app.common.EventBus;
import app.encrypt.model.MainPosition;
import com.valvaria.mgen.ui.payment.PaymentsCreditDebitActivity;
import kotlin.jvm.internal.Intrinsics;

public final class FinishTask implements Runnable {
    public final PaymentsCreditDebitActivity activity;

    public FinishTask(PaymentsCreditDebitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        PaymentsCreditDebitActivity paymentsCreditDebitActivity = this.activity;
        Intrinsics.checkNotNullParameter(paymentsCreditDebitActivity, "this$0");
        EventBus.instance.post(new MainPosition(Integer.valueOf(3), "", ""));
        paymentsCreditDebitActivity.finish();
    }
}
