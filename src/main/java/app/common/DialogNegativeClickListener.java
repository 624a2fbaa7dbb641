/*
 * A click listener for a dialog's negative button. It closes the dialog first and then reports
 * onNegative to the DialogButtonListener, passing the same dialog.
 */
package app.common;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogNegativeClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final DialogButtonListener listener;

    public DialogNegativeClickListener(AlertDialog alertDialog, DialogButtonListener dialogButtonListener) {
        this.dialog = alertDialog;
        this.listener = dialogButtonListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AlertDialog alertDialog = this.dialog;
        DialogButtonListener dialogButtonListener = this.listener;
        // The dialog is dismissed before the callback, so the callback always sees it already
        // closed.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        if (dialogButtonListener != null) {
            // This still runs when the dialog is null, so onNegative can receive null. A null
            // listener skips this step.
            dialogButtonListener.onNegative(alertDialog);
        }
    }
}
