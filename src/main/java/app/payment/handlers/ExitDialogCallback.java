/*
 * Button listener for the exit confirmation dialog: confirming finishes the payment activity,
 * while declining only dismisses the dialog and leaves the activity open.
 */
package app.payment.handlers;

import androidx.appcompat.app.AlertDialog;

import app.common.DialogButtonListener;
import com.valvaria.mgen.ui.payment.PaymentsCreditDebitActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ExitDialogCallback implements DialogButtonListener {
    public final PaymentsCreditDebitActivity activity;

    public ExitDialogCallback(PaymentsCreditDebitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive(AlertDialog alertDialog) {
        Intrinsics.checkNotNullParameter(alertDialog, "alertDialog");
        // Any exception from finish() is caught and its stack trace printed, so this callback
        // itself does not throw.
        try {
            this.activity.finish();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void onNegative(AlertDialog alertDialog) {
        Intrinsics.checkNotNullParameter(alertDialog, "alertDialog");
        alertDialog.dismiss();
    }
}
