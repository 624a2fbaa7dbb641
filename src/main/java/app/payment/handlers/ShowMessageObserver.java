/*
 * Shows each observed message string in the activity's error dialog, passing null as the second
 * argument.
 */
package app.payment.handlers;

import androidx.lifecycle.Observer;

import com.valvaria.mgen.ui.payment.PaymentsCreditDebitActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ShowMessageObserver implements Observer {
    public final PaymentsCreditDebitActivity activity;

    public ShowMessageObserver(PaymentsCreditDebitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        PaymentsCreditDebitActivity paymentsCreditDebitActivity = this.activity;
        String msg = (String) it;
        Intrinsics.checkNotNullParameter(paymentsCreditDebitActivity, "this$0");
        // A null message throws NullPointerException here, so no dialog is shown for it.
        Intrinsics.checkNotNullExpressionValue(msg, "it");
        paymentsCreditDebitActivity.showErrorDialog(msg, null);
    }
}
