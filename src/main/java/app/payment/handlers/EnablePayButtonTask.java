/*
 * Runnable that enables the activity's pay button again, looked up by R.id.btnPay through
 * findCachedView.
 */
package app.payment.handlers;

import android.widget.Button;

import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.payment.PaymentsCreditDebitActivity;
import kotlin.jvm.internal.Intrinsics;

public final class EnablePayButtonTask implements Runnable {
    public final PaymentsCreditDebitActivity activity;

    public EnablePayButtonTask(PaymentsCreditDebitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        PaymentsCreditDebitActivity paymentsCreditDebitActivity = this.activity;
        // The cast throws ClassCastException if the cached view is not a Button, and a null lookup
        // makes setEnabled throw NullPointerException.
        Intrinsics.checkNotNullParameter(paymentsCreditDebitActivity, "this$0");
        ((Button) paymentsCreditDebitActivity.findCachedView(R.id.btnPay)).setEnabled(true);
    }
}
