/*
 * Button handler for the dialog that RenewResultObserver shows after a successful renewal. Cancel
 * only dismisses the dialog. Confirm sends the same OTP request as the login success path, with
 * the typed password, through the activity's OTP view model.
 */
package app.login;

import androidx.appcompat.app.AlertDialog;

import com.valvaria.mgen.R;
import com.valvaria.mgen.customs.UltimateEditText;
import com.valvaria.mgen.ui.login.LoginActivity;

import app.common.DialogButtonListener;
import app.register.viewmodel.OTPViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class OtpDialogCallback implements DialogButtonListener {
    public final LoginActivity activity;

    public OtpDialogCallback(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override // app.common.DialogButtonListener
    public void onNegative(AlertDialog alertDialog) {
        Intrinsics.checkNotNullParameter(alertDialog, "alertDialog");
        alertDialog.dismiss();
    }

    @Override // app.common.DialogButtonListener
    public void onPositive(AlertDialog alertDialog) {
        Intrinsics.checkNotNullParameter(alertDialog, "alertDialog");
        OTPViewModel oTPViewModel = this.activity.otpViewModel;
        if (oTPViewModel != null) {
            // Confirm does not dismiss the dialog itself; it only sends the OTP request.
            oTPViewModel.sendOtp(this.activity, "otp", ((UltimateEditText) this.activity.findCachedView(R.id.edtPassword)).getText());
        } else {
            // Calling onPositive before otpViewModel is assigned ends in Kotlin's
            // uninitialized-property exception.
            Intrinsics.throwUninitializedPropertyAccessException("otpViewModel");
            throw null;
        }
    }
}
