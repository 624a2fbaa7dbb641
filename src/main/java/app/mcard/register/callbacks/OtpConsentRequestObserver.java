/*
 * Reacts to the consent request result on the OTP screen by disabling the confirm button and
 * showing a notice dialog. The message and listener depend on the activity's otpType. Renew gets
 * the register-success message with OtpConfirmDialogListener, and any other type gets the
 * verify-success message with OtpRetryDialogListener. Both listeners receive the result.
 */
package app.mcard.register.callbacks;

import android.widget.Button;

import androidx.lifecycle.Observer;

import app.common.DialogButtonListener;
import app.common.DialogHelper;
import app.core.base.selectable.BaseResponseDataModel;
import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.register.OtpMCardActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OtpConsentRequestObserver implements Observer<BaseResponseDataModel> {
	public final OtpMCardActivity activity;

	public OtpConsentRequestObserver(final OtpMCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onChanged(final BaseResponseDataModel result) {
		final OtpMCardActivity activity = this.activity;
		((Button) activity.findCachedView(R.id.btnConfirmOtp)).setEnabled(false);
		DialogHelper.Dialogs companion;
		String title;
		String message;
		DialogButtonListener listener;
		// areEqual handles null, so a null otpType takes the else branch.
		if (Intrinsics.areEqual(activity.otpType, "renew")) {
			companion = DialogHelper.dialogs;
			title = activity.getString(R.string.notice_title);
			message = activity.getString(R.string.mgen_alert_register_success);
			listener = new OtpConfirmDialogListener(result, activity);
		} else {
			companion = DialogHelper.dialogs;
			title = activity.getString(R.string.notice_title);
			message = activity.getString(R.string.mgen_alert_vertify_success);
			listener = new OtpRetryDialogListener(result, activity);
		}
		DialogHelper.Dialogs.showErrorDefaults(companion, activity, title, message, listener, false, false, 32);
	}
}
