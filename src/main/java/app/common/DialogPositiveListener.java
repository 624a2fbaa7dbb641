/*
 * A click listener for a positive button. It dismisses its dialog and then calls onPositive with
 * that dialog, in that order.
 */
package app.common;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogPositiveListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final DialogButtonListener listener;

    public DialogPositiveListener(AlertDialog alertDialog, DialogButtonListener dialogButtonListener) {
        this.dialog = alertDialog;
        this.listener = dialogButtonListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AlertDialog alertDialog = this.dialog;
        DialogButtonListener dialogButtonListener = this.listener;
        // A null dialog skips the dismissal, but the callback below still runs.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        if (dialogButtonListener != null) {
            // Receives the same reference that was dismissed, which may be null. With no listener,
            // nothing more happens.
            dialogButtonListener.onPositive(alertDialog);
        }
    }
}
