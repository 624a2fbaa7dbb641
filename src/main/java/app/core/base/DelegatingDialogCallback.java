package app.core.base;

import androidx.appcompat.app.AlertDialog;

import app.common.DialogButtonListener;

import kotlin.jvm.internal.Intrinsics;

public final class DelegatingDialogCallback implements DialogButtonListener {
    public final DialogButtonListener delegate;

    public DelegatingDialogCallback(DialogButtonListener delegate2) {
        this.delegate = delegate2;
    }

    @Override // app.common.DialogButtonListener
    public void onPositive(AlertDialog alertDialog) {
        Intrinsics.checkNotNullParameter(alertDialog, "alertDialog");
        this.delegate.onPositive(alertDialog);
        // The dismiss comes after the delegate so the delegate still sees an open dialog; on
        // negative, closing is left to the delegate.
        alertDialog.dismiss();
    }

    @Override // app.common.DialogButtonListener
    public void onNegative(AlertDialog alertDialog) {
        Intrinsics.checkNotNullParameter(alertDialog, "alertDialog");
        this.delegate.onNegative(alertDialog);
    }
}
