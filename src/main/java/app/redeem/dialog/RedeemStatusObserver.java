/*
 * Handles the result of a digital reward redemption for the confirm dialog. Failures show an
 * alert, and error code 111 is also routed to a login callback. On success, the encoded data is
 * decoded into a DecryptionRedeemRewardModel, and a reward-detail model is built from it and
 * encoded. A confirm alert is then shown, and its RedeemConfirmListener receives the barcode and
 * that encoded detail.
 */
package app.redeem.dialog;

import android.content.Context;

import com.valvaria.mgen.R;

import java.util.Objects;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;

import app.common.AppConfig;
import app.common.DialogHelper;
import app.common.PrefsManager;
import app.core.base.DelayedLoginCallback;
import app.core.base.selectable.BaseResponseDataModel;
import app.core.util.AppUtils;
import app.core.util.DecryptionRedeemRewardTypeToken;
import app.encrypt.model.DecryptionRedeemRewardModel;
import app.encrypt.model.EnMyRewardsDetailModel;

public final class RedeemStatusObserver implements Observer<BaseResponseDataModel> {
    public final RedeemConfirmDialog dialog;

    public RedeemStatusObserver(RedeemConfirmDialog redeemConfirmDialog) {
        this.dialog = redeemConfirmDialog;
    }

    @Override
    public final void onChanged(BaseResponseDataModel baseResponseDataModel) {
        RedeemConfirmDialog redeemConfirmDialog = this.dialog;
        if (!baseResponseDataModel.isSuccess()) {
            // Code 111 clears the stored member data before the alert, so the login callback
            // starts from an empty session.
            if (baseResponseDataModel.getErrCode() == 111) {
                // Session expired: reset the stored session and ask the user to log in again
                String msg = baseResponseDataModel.getErrMsg();
                redeemConfirmDialog.showProgress(false);
                ((PrefsManager) redeemConfirmDialog.sessionService.getValue()).clearMemberData();
                DialogHelper.Dialogs dialogs = DialogHelper.dialogs;
                Context context = redeemConfirmDialog.getContext();
                Objects.requireNonNull(context);
                DialogHelper.Dialogs.showErrorDefaults(dialogs, context, redeemConfirmDialog.getString(R.string.error), msg, new DelayedLoginCallback(redeemConfirmDialog), false, false, 32);
            } else {
                // Every other error code only shows the message through the dialog.
                redeemConfirmDialog.showError(baseResponseDataModel.getErrMsg());
            }
        } else {
            String data = baseResponseDataModel.getData();
            // The response data is decoded by AppUtils.decodeString before Gson parses it, with
            // the type token, into a DecryptionRedeemRewardModel.
            DecryptionRedeemRewardModel decryptionRedeemRewardModel = (DecryptionRedeemRewardModel) new Gson().fromJson(AppUtils.decodeString(data), new DecryptionRedeemRewardTypeToken().getType());
            Context context = redeemConfirmDialog.getContext();
            Objects.requireNonNull(context);
            String str = RedeemConfirmDialog.rewardCode;
            // Gson returns null for empty input, which makes this check throw instead of building
            // the detail model.
            Objects.requireNonNull(decryptionRedeemRewardModel);
            // The detail model combines the history id, AppConfig's payment number, the static
            // rewardCode set when the dialog showed its data, the digital type and ordinalSuffix.
            // It is then serialized to JSON.
            String encodedModel = new Gson().toJson(new EnMyRewardsDetailModel(decryptionRedeemRewardModel.getHistoryId(), AppConfig.INSTANCE.getPaymentNumberOrZero(), str, "digital", AppConfig.ordinalSuffix));
            String encodeString = AppUtils.encodeString(encodedModel);
            String barcode = decryptionRedeemRewardModel.getBarcode();
            if (barcode == null) {
                // A missing barcode is passed on as the string 0.
                barcode = "0";
            }
            // A null encoding is passed on as an empty string.
            String str2 = encodeString == null ? "" : encodeString;
            DialogHelper.Dialogs dialogs = DialogHelper.dialogs;
            Context requireContext = redeemConfirmDialog.requireContext();
            String string = redeemConfirmDialog.getString(R.string.mgen_alert_count_time);
            RedeemConfirmListener redeemConfirmListener = new RedeemConfirmListener(redeemConfirmDialog, barcode, str2);
            String string2 = redeemConfirmDialog.getString(R.string.mgen_alert_count_time_title);
            // Both alert texts come from string resources, and the two true flags are passed as
            // given.
            dialogs.showConfirm(requireContext, string, redeemConfirmListener, true, string2, true);
        }
    }
}
