/*
 * Handles the confirm button on the reset-password screen. It hides the keyboard, reads both
 * password fields and the reset code that the forgot-password response stored statically,
 * validates them, and sends an encrypted new-password request through the view model. Each failed
 * rule shows one error dialog; the request goes out only when every rule passes. The code is read
 * from a static field, so it must have been set earlier in the same process.
 */
package app.forget;

import android.view.View;
import android.widget.Button;

import app.core.base.BaseActivity;
import app.core.util.AppUtils;
import app.encrypt.model.EncryptNewPasswordModel;
import app.forget.viewmodel.MembershipViewModel;
import app.forget.viewmodel.SetNewPasswordKt;

import com.valvaria.mgen.R;
import com.valvaria.mgen.customs.UltimateEditText;
import com.valvaria.mgen.ui.forget.ForgetPasswordActivity;
import com.valvaria.mgen.ui.forget.ResetPasswordActivity;

import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;

public final class ResetPasswordClickListener implements View.OnClickListener {

    public final ResetPasswordActivity activity;

    public ResetPasswordClickListener(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The clicked view is compared with the cached confirm button, so other views sharing this
        // listener do nothing.
        if (Intrinsics.areEqual(v, (Button) activity.findCachedViewById(R.id.btnConfirm))) {
            resetPasswordButtonClickListener(activity);
        }
    }

    private static void resetPasswordButtonClickListener(ResetPasswordActivity activity) {
        activity.hideKeyboard();
        doNewPassword(
                activity.getViewModel(),
                ForgetPasswordActivity.tag,
                ((UltimateEditText) activity.findCachedViewById(R.id.edtPassword)).getText(),
                ((UltimateEditText) activity.findCachedViewById(R.id.edtConfirmPassword)).getText()
        );
    }

    /**
     * Rules run in order: empty password, password under 6 characters, empty confirmation,
     * confirmation under 6, then mismatch. For example "abc12" fails as too short before the
     * confirmation is checked, while "abc123" with "abc124" passes both length checks and fails as
     * not matching.
     */
    private static void doNewPassword(MembershipViewModel viewModel, String resetCode, String password, String newPassword) {
        BaseActivity dialogActivity;
        String message;
        if (password.length() == 0) {
            dialogActivity = viewModel.getActivity();
            message = viewModel.getActivity().getString(R.string.empty_password_error);
        } else if (password.length() >= 6) {
            if (newPassword.length() == 0) {
                dialogActivity = viewModel.getActivity();
                message = viewModel.getActivity().getString(R.string.empty_confirm_password_error);
            } else if (newPassword.length() >= 6) {
                if (Intrinsics.areEqual(password, newPassword)) {
                    // The reset code and the first password are serialized to JSON and then
                    // encrypted; only the encrypted string is handed to the view model.
                    String encodeModel = new Gson().toJson(new EncryptNewPasswordModel(resetCode, password));
                    String encrypted = AppUtils.encrypt(encodeModel);
                    // Runs the request in the view model's scope with the default context and start mode
                    SetNewPasswordKt.setNewPassword(viewModel, encrypted);
                    // Returning here skips the shared error dialog call below after a successful
                    // send.
                    return;
                }
                dialogActivity = viewModel.getActivity();
                message = viewModel.getActivity().getString(R.string.ultimate_password_alert_new_password_not_match);
            } else {
                dialogActivity = viewModel.getActivity();
                message = viewModel.getActivity().getString(R.string.password_too_short_error);
            }
        } else {
            dialogActivity = viewModel.getActivity();
            message = viewModel.getActivity().getString(R.string.password_too_short_error);
        }
        dialogActivity.showErrorDialog(message, null);
    }
}
