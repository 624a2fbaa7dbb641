/*
 * A Runnable that runs an ActionListener and then dismisses a dialog.
 */
package app.common;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissAfterRunTask implements Runnable {
    public final ActionListener listener;
    public final AlertDialog dialog;

    public DialogDismissAfterRunTask(ActionListener actionListener, AlertDialog alertDialog) {
        this.listener = actionListener;
        this.dialog = alertDialog;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ActionListener actionListener = this.listener;
        AlertDialog alertDialog = this.dialog;
        // Throws on a null listener before either the action or the dismissal runs.
        Intrinsics.checkNotNullParameter(actionListener, "$listener");
        // The action runs before the dismissal, so it still sees the dialog open. A null dialog
        // only skips the dismissal.
        actionListener.onAction();
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }
}
