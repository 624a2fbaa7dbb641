package app.core.base;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import app.common.DialogButtonListener;

import com.valvaria.mgen.ui.login.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LoginIntentCallback implements DialogButtonListener {
    public final BaseActivity activity;

    public LoginIntentCallback(BaseActivity activity2) {
        this.activity = activity2;
    }

    @Override // app.common.DialogButtonListener
    public void onPositive(AlertDialog alertDialog) {
        Intrinsics.checkNotNullParameter(alertDialog, "alertDialog");
        try {
            BaseActivity baseActivity = this.activity;
            // NEW_TASK with CLEAR_TASK finishes every activity already in the task, so
            // LoginActivity becomes its root and back cannot return to earlier screens.
            baseActivity.startActivity(new Intent(baseActivity, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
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
