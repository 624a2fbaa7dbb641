package app.myaccount;

import androidx.appcompat.app.AlertDialog;

import app.common.DialogButtonListener;
import app.core.util.AppUtils;
import app.myaccount.viewmodel.MyCardViewModel;
import app.myaccount.viewmodel.SendOtpCoroutine;

import com.valvaria.mgen.R;
import com.valvaria.mgen.customs.UltimateEditText;
import com.valvaria.mgen.ui.myaccount.EditProfileActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Button handler for the phone confirmation dialog on the edit-profile screen.
 */
public final class PhoneDialogListener implements DialogButtonListener {
    public final EditProfileActivity activity;

    public PhoneDialogListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive(AlertDialog alertDialog) {
        Intrinsics.g(alertDialog, "alertDialog");
        MyCardViewModel viewModel = this.activity.editProfileViewModel;
        if (viewModel != null) {
            // The number is read from the field when the button is pressed, not when the dialog
            // opened, so edits made while the dialog is open are sent.
            String phone = ((UltimateEditText) activity.findCachedView(R.id.edtPhoneNo)).getText().toString();
            // Asks for an OTP with the "updateprofile" purpose; the dialog stays open on this
            // path, since only the negative button dismisses it.
            AppUtils.launch(f.j.b.e_2.J(viewModel), null, null, new SendOtpCoroutine(viewModel, "updateprofile", phone, null), 3, null);
        } else {
            // Throws when the activity has no view model yet.
            Intrinsics.m("editProfileViewModel");
            throw null;
        }
    }

    @Override
    public void onNegative(AlertDialog alertDialog) {
        Intrinsics.g(alertDialog, "alertDialog");
        alertDialog.dismiss();
    }
}
