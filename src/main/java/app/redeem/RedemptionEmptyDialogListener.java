package app.redeem;

import androidx.appcompat.app.AlertDialog;

import app.common.DialogButtonListener;

/**
 * No-op listener for information-only dialogs.
 */
public final class RedemptionEmptyDialogListener implements DialogButtonListener {
    // Neither button does anything beyond the dialog's own handling.
    @Override
    public void onNegative(AlertDialog alertDialog) {
    }

    @Override
    public void onPositive(AlertDialog alertDialog) {
    }
}
