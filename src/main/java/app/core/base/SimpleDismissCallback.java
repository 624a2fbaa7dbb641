package app.core.base;

import androidx.appcompat.app.AlertDialog;

import app.common.DialogButtonListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Negative only checks its argument and leaves the dialog open; positive dismisses it.
 */
public final class SimpleDismissCallback implements DialogButtonListener {
    @Override // app.common.DialogButtonListener
    public void onNegative(AlertDialog alertDialog) {
        Intrinsics.checkNotNullParameter(alertDialog, "alertDialog");
    }

    @Override // app.common.DialogButtonListener
    public void onPositive(AlertDialog alertDialog) {
        Intrinsics.checkNotNullParameter(alertDialog, "alertDialog");
        alertDialog.dismiss();
    }
}
