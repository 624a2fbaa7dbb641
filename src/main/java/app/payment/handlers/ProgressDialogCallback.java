/*
 * Dialog button listener for PaymentProgressActivity: confirming finishes that activity, while
 * declining does nothing beyond the null check, so the dialog is not dismissed by this class.
 */
package app.payment.handlers;

import androidx.appcompat.app.AlertDialog;

import app.common.DialogButtonListener;
import com.valvaria.mgen.ui.payment.PaymentProgressActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressDialogCallback implements DialogButtonListener {
    public final PaymentProgressActivity activity;

    public ProgressDialogCallback(PaymentProgressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive(AlertDialog alertDialog) {
        Intrinsics.checkNotNullParameter(alertDialog, "alertDialog");
        this.activity.finish();
    }

    @Override
    public void onNegative(AlertDialog alertDialog) {
        Intrinsics.checkNotNullParameter(alertDialog, "alertDialog");
    }
}
