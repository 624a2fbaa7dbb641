/*
 * Handles the buttons of a confirmation dialog: confirming finishes the activity's task stack, and
 * cancelling does nothing here.
 */
package app.main;

import androidx.appcompat.app.AlertDialog;

import com.valvaria.mgen.ui.main.MainActivity;

import app.common.DialogButtonListener;
import kotlin.jvm.internal.Intrinsics;

public final class ExitDialogCallback implements DialogButtonListener {
    public final MainActivity activity;

    public ExitDialogCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // app.common.DialogButtonListener
    public void onNegative(AlertDialog alertDialog) {
        Intrinsics.checkNotNullParameter(alertDialog, "alertDialog");
    }

    @Override // app.common.DialogButtonListener
    public void onPositive(AlertDialog alertDialog) {
        Intrinsics.checkNotNullParameter(alertDialog, "alertDialog");
        // The dialog is dismissed before finishAffinity, which finishes this activity and those
        // below it in the same task.
        alertDialog.dismiss();
        this.activity.finishAffinity();
    }
}
