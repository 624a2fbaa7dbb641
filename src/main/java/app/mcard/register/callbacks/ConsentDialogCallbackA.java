/*
 * Handles the two buttons of a dialog that reports a consent result. The positive button continues
 * to membership when the stored response succeeded and otherwise shows that response's error
 * message. The negative button only dismisses the dialog.
 */
package app.mcard.register.callbacks;

import androidx.appcompat.app.AlertDialog;

import org.jetbrains.annotations.NotNull;

import app.common.DialogButtonListener;
import app.core.base.BaseActivity;
import app.core.base.selectable.BaseResponseDataModel;
import com.valvaria.mgen.ui.register.ConsentFormActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentDialogCallbackA implements DialogButtonListener {
	public final BaseResponseDataModel result;
	public final ConsentFormActivity activity;

	public ConsentDialogCallbackA(final BaseResponseDataModel result, final ConsentFormActivity activity) {
		this.result = result;
		this.activity = activity;
	}

	@Override
	public void onPositive(@NotNull final AlertDialog alertDialog) {
		Intrinsics.checkNotNullParameter(alertDialog, "alertDialog");
		// The result is fixed at construction, so the branch follows the response that produced
		// this dialog, not a later one.
		if (this.result.isSuccess()) {
			ConsentFormActivity.continueWithMembership(this.activity);
		}
		else {
			this.activity.showErrorDialog(this.result.getErrMsg(), null);
		}
	}

	@Override
	public void onNegative(@NotNull final AlertDialog alertDialog) {
		Intrinsics.checkNotNullParameter(alertDialog, "alertDialog");
		alertDialog.dismiss();
	}
}
