/*
 * Button handler for the reset screen's error dialog: positive dismisses the dialog and closes the
 * reset activity, and negative does nothing.
 */
package app.forget;

import androidx.appcompat.app.AlertDialog;

import app.common.DialogButtonListener;

import com.valvaria.mgen.ui.forget.ResetPasswordActivity;

public final class ResetDialogListener implements DialogButtonListener {

    public final ResetPasswordActivity activity;

    public ResetDialogListener(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive(AlertDialog alertDialog) {
        alertDialog.dismiss();
        activity.finish();
    }

    @Override
    public void onNegative(AlertDialog alertDialog) {
    }
}
