package app.core.base;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import app.common.DialogButtonListener;

import com.valvaria.mgen.ui.login.LoginActivity;
import com.moe.pushlibrary.MoEHelper;

import kotlin.jvm.internal.Intrinsics;

public final class LogoutLoginCallback implements DialogButtonListener {
    public final BaseFragment fragment;

    public LogoutLoginCallback(BaseFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override // app.common.DialogButtonListener
    public void onPositive(AlertDialog alertDialog) {
        Intrinsics.checkNotNullParameter(alertDialog, "alertDialog");
        try {
            Context context = this.fragment.getContext();
            Intrinsics.checkNotNull(context);
            // Logout runs before the login screen starts; if the fragment is detached, getContext
            // returns null and checkNotNull throws, and the catch prints the exception with the
            // dialog left open.
            MoEHelper.getInstance(context).logoutUser();
            Context requireContext = this.fragment.getContext();
            Intrinsics.checkNotNull(requireContext);
            LoginActivity.start(requireContext, true);
            alertDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // app.common.DialogButtonListener
    public void onNegative(AlertDialog alertDialog) {
        Intrinsics.checkNotNullParameter(alertDialog, "alertDialog");
    }
}
