/*
 * LiveData observer that passes each emitted value, cast to a String, to the card payment
 * activity's submitCardToken; a value of any other type makes the cast throw ClassCastException.
 */
package app.payment.handlers;

import androidx.lifecycle.Observer;

import com.valvaria.mgen.ui.payment.PaymentsCreditDebitActivity;

public final class CreditDebitMessageObserver implements Observer {
    public final PaymentsCreditDebitActivity activity;

    public CreditDebitMessageObserver(PaymentsCreditDebitActivity paymentsCreditDebitActivity) {
        this.activity = paymentsCreditDebitActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        PaymentsCreditDebitActivity activity = this.activity;
        String paymentToken = (String) obj;
        activity.submitCardToken(paymentToken);
    }
}
