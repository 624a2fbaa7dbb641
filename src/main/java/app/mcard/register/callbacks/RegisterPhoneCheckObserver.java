/*
 * Handles the phone check result on the register screen. A success keeps the progress indicator up
 * and asks the register view model to register the number typed in edtPhoneNo together with the
 * activity's idCard. A failure hides the progress indicator and shows the error message.
 */
package app.mcard.register.callbacks;

import androidx.lifecycle.Observer;

import com.valvaria.mgen.R;
import com.valvaria.mgen.customs.UltimateEditText;
import com.valvaria.mgen.ui.register.RegisterMCardActivity;
import app.core.base.BaseActivity;
import app.core.base.selectable.BaseResponse;
import app.register.viewmodel.RegisterViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterPhoneCheckObserver implements Observer<BaseResponse> {
	public final RegisterMCardActivity activity;

	public RegisterPhoneCheckObserver(final RegisterMCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onChanged(final BaseResponse result) {
		final RegisterMCardActivity activity = this.activity;
		if (result.isSuccess()) {
			activity.showProgress(true, false);
			final RegisterViewModel registerViewModel = activity.registerViewModel;
			// registerViewModel must be initialized; otherwise this throws after the progress
			// indicator is already shown.
			if (registerViewModel == null) {
				Intrinsics.throwUninitializedPropertyAccessException("registerViewModel");
				throw null;
			}
			// A null idCard is sent as an empty string instead of stopping the request.
			String idCard = activity.idCard;
			registerViewModel.registerPhone(idCard == null ? "" : idCard, ((UltimateEditText) activity.findCachedView(R.id.edtPhoneNo)).getText());
		} else {
			activity.showProgress(false, false);
			activity.showErrorDialog(result.getErrMsg(), null);
		}
	}
}
