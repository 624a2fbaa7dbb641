/*
 * Gives the redeem confirmation dialog a positive button that dismisses the RedeemConfirmDialog
 * passed to the constructor.
 */
package app.redeem.dialog;

import androidx.appcompat.app.AlertDialog;

import app.common.DialogButtonListener;

import kotlin.jvm.internal.Intrinsics;

public final class DismissListener implements DialogButtonListener {

    public final RedeemConfirmDialog $payload;

    public DismissListener(RedeemConfirmDialog redeemConfirmDialog) {
        this.$payload = redeemConfirmDialog;
    }

    @Override
    public void onNegative(AlertDialog alertDialog) {
        // A negative press only checks that the AlertDialog is non-null and leaves the dialog
        // open.
        Intrinsics.checkNotNullParameter(alertDialog, "alertDialog");
    }

    @Override
    public void onPositive(AlertDialog alertDialog) {
        Intrinsics.checkNotNullParameter(alertDialog, "alertDialog");
        RedeemConfirmDialog dialog = $payload;
        dialog.dismiss();
    }
}
