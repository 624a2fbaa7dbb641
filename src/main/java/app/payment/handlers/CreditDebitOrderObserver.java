/*
 * Observer that hands each emitted OrderPaymentModel to the card payment activity and then hides
 * that activity's progress indicator.
 */
package app.payment.handlers;

import androidx.lifecycle.Observer;

import app.encrypt.model.OrderPaymentModel;
import com.valvaria.mgen.ui.payment.PaymentsCreditDebitActivity;

public final class CreditDebitOrderObserver implements Observer {
    public final PaymentsCreditDebitActivity activity;

    public CreditDebitOrderObserver(PaymentsCreditDebitActivity paymentsCreditDebitActivity) {
        this.activity = paymentsCreditDebitActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        PaymentsCreditDebitActivity activity = this.activity;
        OrderPaymentModel orderPayment = (OrderPaymentModel) obj;
        activity.setOrder(orderPayment);
        // Progress is cleared only after setOrder has returned, so the order is applied before the
        // loading state ends.
        activity.showProgress(false, false);
    }
}
