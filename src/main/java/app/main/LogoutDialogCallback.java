/*
 * Handles the buttons of a logout dialog: confirming wipes stored member data and opens the login
 * screen, and cancelling does nothing here.
 */
package app.main;

import androidx.appcompat.app.AlertDialog;

import com.valvaria.mgen.ui.login.LoginActivity;
import com.valvaria.mgen.ui.main.MainActivity;

import app.common.DialogButtonListener;
import kotlin.jvm.internal.Intrinsics;

public final class LogoutDialogCallback implements DialogButtonListener {
    public final MainActivity activity;

    public LogoutDialogCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // app.common.DialogButtonListener
    public void onNegative(AlertDialog alertDialog) {
        Intrinsics.checkNotNullParameter(alertDialog, "alertDialog");
    }

    @Override // app.common.DialogButtonListener
    public void onPositive(AlertDialog alertDialog) {
        Intrinsics.checkNotNullParameter(alertDialog, "alertDialog");
        // Member data is cleared before the login screen starts, and the dialog is dismissed last.
        this.activity.getSettings().clearMemberData();
        LoginActivity.start(this.activity, true);
        alertDialog.dismiss();
    }
}
