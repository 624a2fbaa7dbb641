/*
 * Handles taps on the forgot-password screen: the submit button validates the id card and email
 * fields, then sends an encrypted reset request through the view model, while the close button
 * backs out. Checks run twice, first on the views here and then on the extracted strings in the
 * static helper. The request goes out only when both pass; each failure shows an error on the
 * field or in a dialog instead.
 */
package app.forget;

import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import app.common.AppConfig;
import app.core.base.BaseActivity;
import app.core.util.AppUtils;
import app.encrypt.model.EncryptionUserPassForget;
import app.forget.viewmodel.MembershipViewModel;
import app.forget.viewmodel.SetCheckForgetPasswordKt;

import com.valvaria.mgen.R;
import com.valvaria.mgen.customs.UltimateEditText;
import com.valvaria.mgen.ui.forget.ForgetPasswordActivity;

import com.google.gson.Gson;

public final class ForgetClickListener implements View.OnClickListener {

    public final ForgetPasswordActivity activity;

    public ForgetClickListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // This is the submit branch; any view id other than submit or close is ignored.
        if (id == R.id.btnMGenForget) {
            UltimateEditText edtIdCard = (UltimateEditText) activity.findCachedViewById(R.id.edtIdCard);
            // An id card view with no child views gets the username error, and the email is not
            // checked.
            if (edtIdCard.getChildCount() == 0) {
                edtIdCard.setError(activity.getString(R.string.mgen_register_username));
            } else {
                UltimateEditText edtEmail = (UltimateEditText) activity.findCachedViewById(R.id.edtEmail);
                String email = edtEmail.getText();
                // The email must be non-empty and match the platform email pattern; for example
                // "a@b" has no dotted domain, so it fails, the field shows the email error and no
                // request is sent.
                if (email != null && !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    doCheckForgetPassword(activity.forgetPasswordViewModel, edtIdCard.getText(), edtEmail.getText());
                    // The keyboard is hidden only after the request has been handed to the helper.
                    activity.hideKeyboard();
                } else {
                    edtEmail.setError(activity.getString(R.string.mgen_register_email));
                }
            }
        } else if (id == R.id.imgClose) {
            activity.onBackPressed();
        }
    }

    /**
     * This second check runs on the plain strings: an empty user name is reported before an empty
     * email, and each empty case shows a dialog on the view model's activity instead of sending.
     */
    private static void doCheckForgetPassword(MembershipViewModel viewModel, String userName, String email) {
        BaseActivity dialogActivity;
        String message;
        if (userName.length() == 0) {
            dialogActivity = viewModel.getActivity();
            message = viewModel.getActivity().getString(R.string.ultimate_edit_text_require_user_name);
            dialogActivity.showErrorDialog(message, null);
        } else if (email.length() != 0) {
            // The request body is serialized to JSON with the language code, then encrypted; only the
            // encrypted string reaches the coroutine.
            String encodeModel = new Gson().toJson(new EncryptionUserPassForget(userName, email, AppConfig.ordinalSuffix));
            String encrypted = AppUtils.encrypt(encodeModel);
            // Runs the request in the view model's scope with the default context and start mode
            SetCheckForgetPasswordKt.setCheckForgetPassword(viewModel, encrypted);
        } else {
            dialogActivity = viewModel.getActivity();
            message = viewModel.getActivity().getString(R.string.ultimate_edit_text_require_email);
            dialogActivity.showErrorDialog(message, null);
        }
    }
}
