/*
 * Action listener that shows the payment activity's progress indicator, and
 * CreditDebitPaymentObserver passes it to its auto-dismissing error dialog.
 */
package app.payment.handlers;

import app.common.ActionListener;
import com.valvaria.mgen.ui.payment.PaymentsCreditDebitActivity;

public final class ShowLoadingCallback implements ActionListener {
    public final PaymentsCreditDebitActivity activity;

    public ShowLoadingCallback(PaymentsCreditDebitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        this.activity.showProgress(true, false);
    }
}
