/*
 * Dialog button listener for the payment progress screen: the positive button finishes that
 * activity, and the negative button does nothing, so the screen stays open.
 */
package app.payment.handlers;

import androidx.appcompat.app.AlertDialog;

import app.common.DialogButtonListener;
import com.valvaria.mgen.ui.payment.PaymentProgressActivity;

public final class PaymentProgressDialogListener implements DialogButtonListener {
    public final PaymentProgressActivity activity;

    public PaymentProgressDialogListener(PaymentProgressActivity paymentProgressActivity) {
        this.activity = paymentProgressActivity;
    }

    @Override
    public void onPositive(AlertDialog alertDialog) {
        this.activity.finish();
    }

    @Override
    public void onNegative(AlertDialog alertDialog) {
    }
}
