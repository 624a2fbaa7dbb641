package app.core.base;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.Fragment;

import com.valvaria.mgen.ui.login.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LoginAndDismissTask implements Runnable {
    public final BaseDialogFragment fragment;

    public final AlertDialog alertDialog;

    @Override
    public final void run() {
        Fragment fragment = this.fragment;
        AppCompatDialog dialog = alertDialog;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$alertDialog");
        // The fragment must still be attached when this runs after its delay; otherwise getContext
        // returns null, checkNotNull throws, and the dialog is left open.
        Context context = fragment.getContext();
        Intrinsics.checkNotNull(context);
        LoginActivity.start(context, true);
        dialog.dismiss();
    }

    public LoginAndDismissTask(BaseDialogFragment fragment, AlertDialog alertDialog) {
        this.fragment = fragment;
        this.alertDialog = alertDialog;
    }
}
