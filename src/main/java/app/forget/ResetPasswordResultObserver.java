/*
 * Reacts to the new-password result. Success shows the activity's exit dialog with the response
 * message. Failure clears the confirm-exit flag and shows an error dialog whose positive button
 * closes the reset screen.
 */
package app.forget;

import app.common.DialogHelper;
import app.core.base.selectable.BaseResponseDataModel;

import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.forget.ResetPasswordActivity;
import androidx.lifecycle.Observer;

public final class ResetPasswordResultObserver implements Observer {

    public final ResetPasswordActivity activity;

    public ResetPasswordResultObserver(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        newPasswordResultObserver(activity, (BaseResponseDataModel) o);
    }

    private static void newPasswordResultObserver(final ResetPasswordActivity activity, BaseResponseDataModel dataModel) {
        if (dataModel.isSuccess()) {
            // On success the dialog text still comes from the response's error-message field.
            activity.showExitDialog(dataModel.getErrMsg(), false);
        } else {
            activity.confirmExit = false;
            DialogHelper.dialogs.showError(activity, activity.getString(R.string.error), dataModel.getErrMsg(), new ResetDialogListener(activity), false, false);
        }
    }
}
