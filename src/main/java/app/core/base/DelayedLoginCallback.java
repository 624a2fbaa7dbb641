package app.core.base;

import android.os.Handler;

import androidx.appcompat.app.AlertDialog;

import app.common.DialogButtonListener;

import kotlin.jvm.internal.Intrinsics;

public final class DelayedLoginCallback implements DialogButtonListener {
    public final BaseDialogFragment fragment;

    public DelayedLoginCallback(BaseDialogFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override // app.common.DialogButtonListener
    public void onPositive(AlertDialog alertDialog) {
        Intrinsics.checkNotNullParameter(alertDialog, "alertDialog");
        try {
            // Handler() binds to the calling thread's looper; because of the 1000 ms delay, the
            // dialog stays open until LoginAndDismissTask runs.
            new Handler().postDelayed(new LoginAndDismissTask(this.fragment, alertDialog), 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // app.common.DialogButtonListener
    public void onNegative(AlertDialog alertDialog) {
        Intrinsics.checkNotNullParameter(alertDialog, "alertDialog");
    }
}
