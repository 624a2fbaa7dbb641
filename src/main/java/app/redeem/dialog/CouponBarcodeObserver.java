/*
 * Handles the result of a barcode request for a redeem confirm dialog. The dialog's progress
 * indicator is always hidden first. On success, CouponDigitalActivity is started with 1 and the
 * stored encryptBarcode string, and then the dialog is dismissed. On failure, an error alert
 * carries the response's message. Both paths need the dialog to still be attached, because a null
 * context makes requireNonNull throw.
 */
package app.redeem.dialog;

import android.content.Context;

import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.coupon.CouponDigitalActivity;

import java.util.Objects;

import androidx.lifecycle.Observer;

import app.common.DialogHelper;
import app.core.base.selectable.BaseResponse;

public final class CouponBarcodeObserver implements Observer<BaseResponse> {
    public final RedeemConfirmDialog dialog;
    public final String encryptBarcode;

    public CouponBarcodeObserver(RedeemConfirmDialog redeemConfirmDialog, String str) {
        this.dialog = redeemConfirmDialog;
        this.encryptBarcode = str;
    }

    @Override
    public final void onChanged(BaseResponse baseResponse) {
        RedeemConfirmDialog redeemConfirmDialog = this.dialog;
        String str = this.encryptBarcode;
        redeemConfirmDialog.showProgress(false);
        if (baseResponse.isSuccess()) {
            Context context = redeemConfirmDialog.getContext();
            Objects.requireNonNull(context);
            CouponDigitalActivity.start(context, 1, str);
            // dismissAllowingStateLoss avoids the IllegalStateException that a plain dismiss
            // throws when the host has already saved its state after the activity launch.
            redeemConfirmDialog.dismissAllowingStateLoss();
            return;
        }
        DialogHelper.Dialogs dialogs = DialogHelper.dialogs;
        Context context2 = redeemConfirmDialog.getContext();
        Objects.requireNonNull(context2);
        // On failure an alert is shown whose dismiss listener is bound to this dialog; the
        // trailing 48 is passed through to showErrorDefaults as given.
        DialogHelper.Dialogs.showErrorDefaults(dialogs, context2, redeemConfirmDialog.getString(R.string.error), baseResponse.getErrMsg(), new DismissListener(redeemConfirmDialog), false, false, 48);
    }
}
