package app.core.base;

import androidx.appcompat.app.AlertDialog;

import app.common.DialogButtonListener;

import kotlin.jvm.internal.Intrinsics;

public final class BackPressCallback implements DialogButtonListener {
    public final BaseActivity activity;

    public BackPressCallback(BaseActivity activity2) {
        this.activity = activity2;
    }

    @Override // app.common.DialogButtonListener
    public void onPositive(AlertDialog alertDialog) {
        Intrinsics.checkNotNullParameter(alertDialog, "alertDialog");
        // The back press runs first; if onBackPressed throws, dismiss is skipped and the exception
        // is only printed, so the dialog stays open.
        try {
            this.activity.onBackPressed();
            alertDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // app.common.DialogButtonListener
    public void onNegative(AlertDialog alertDialog) {
        Intrinsics.checkNotNullParameter(alertDialog, "alertDialog");
        alertDialog.dismiss();
    }
}
