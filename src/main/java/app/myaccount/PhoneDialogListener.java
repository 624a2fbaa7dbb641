/*
 * Handles the two buttons of a dialog on the edit-profile screen. The positive button reads the
 * number typed into the phone field and launches, in the edit-profile view model's coroutine
 * scope, a SendOtpCoroutine given that view model, the string "updateprofile" and the number. The
 * negative button only dismisses the dialog.
 */
package app.myaccount;

import androidx.appcompat.app.AlertDialog;

import app.common.DialogButtonListener;
import app.myaccount.viewmodel.EditProfileViewModel;
import app.myaccount.viewmodel.SendOtpCoroutine;

import com.valvaria.mgen.R;
import com.valvaria.mgen.customs.UltimateEditText;
import com.valvaria.mgen.ui.myaccount.EditProfileActivity;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PhoneDialogListener implements DialogButtonListener {
    public final EditProfileActivity activity;

    public PhoneDialogListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive(AlertDialog alertDialog) {
        Intrinsics.checkNotNullParameter(alertDialog, "alertDialog");
        // The activity's view model must be set before the button is pressed, or an
        // uninitialized-property exception is thrown.
        EditProfileViewModel viewModel = this.activity.editProfileViewModel;
        if (viewModel != null) {
            // The number is read at the moment of the press, exactly as typed. This method neither
            // trims nor validates it.
            String phone = ((UltimateEditText) activity.findCachedView(R.id.edtPhoneNo)).getText().toString();
            // viewModelScope cancels the coroutine when the view model is cleared, and DEFAULT
            // start schedules it right away. Unlike onNegative, this path does not dismiss the
            // dialog itself.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> new SendOtpCoroutine(viewModel, "updateprofile", phone).invoke(continuation));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("editProfileViewModel");
            throw null;
        }
    }

    @Override
    public void onNegative(AlertDialog alertDialog) {
        Intrinsics.checkNotNullParameter(alertDialog, "alertDialog");
        alertDialog.dismiss();
    }
}
