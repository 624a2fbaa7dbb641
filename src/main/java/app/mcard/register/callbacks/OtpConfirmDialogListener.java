/*
 * Button handler for a dialog built around one OTP response. The negative button dismisses the
 * dialog. The positive button moves on through renewOrChooseCardType when the stored response
 * succeeded, and otherwise shows that response's error message.
 */
package app.mcard.register.callbacks;

import androidx.appcompat.app.AlertDialog;

import com.valvaria.mgen.ui.register.OtpMCardActivity;

import app.core.base.BaseActivity;
import app.core.base.selectable.BaseResponseDataModel;
import app.common.DialogButtonListener;

import kotlin.jvm.internal.Intrinsics;

public final class OtpConfirmDialogListener implements DialogButtonListener {
    /**
     * Response captured at construction. The positive button decides on this value, not on any
     * later response.
     */
    public final BaseResponseDataModel $result;
    public final OtpMCardActivity $activity;

    @Override
    public void onNegative(AlertDialog alertDialog) {
        Intrinsics.checkNotNullParameter(alertDialog, "alertDialog");
        alertDialog.dismiss();
    }

    public OtpConfirmDialogListener(BaseResponseDataModel baseResponseDataModel, OtpMCardActivity otpMCardActivity) {
        this.$result = baseResponseDataModel;
        this.$activity = otpMCardActivity;
    }

    @Override
    public void onPositive(AlertDialog alertDialog) {
        Intrinsics.checkNotNullParameter(alertDialog, "alertDialog");
        // renewOrChooseCardType is only reached on success, and the early return skips the error
        // dialog.
        if (this.$result.isSuccess()) {
            OtpMCardActivity.renewOrChooseCardType(this.$activity);
            return;
        }
        OtpMCardActivity otpMCardActivity = this.$activity;
        otpMCardActivity.showErrorDialog(this.$result.getErrMsg(), null);
    }
}
