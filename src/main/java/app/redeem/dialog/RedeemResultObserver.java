/*
 * Acts on the result of the redeem check started by the confirm button. On failure, the response's
 * error message is shown. On success, the dialog's rewardData decides the route: a digital reward
 * is packed into an EncryptionRedeemReward, encoded and sent to the view model's redeemRewards,
 * while a physical reward opens RedemptionActivity with the model and closes the dialog. Any other
 * type code does nothing and leaves the progress indicator as the confirm click set it.
 */
package app.redeem.dialog;

import android.content.Context;
import android.content.Intent;

import com.valvaria.mgen.ui.redeem.RedemptionActivity;

import java.util.Objects;

import androidx.lifecycle.Observer;

import timber.log.Timber;

import app.common.AppConfig;
import app.core.base.selectable.BaseResponse;
import app.core.util.ModelEncodeKt;
import app.encrypt.model.EncryptionRedeemReward;
import app.encrypt.model.RedemptionModel;
import app.redeem.viewmodel.RedeemViewModel;

public final class RedeemResultObserver implements Observer<BaseResponse> {
    public final RedeemConfirmDialog dialog;

    public RedeemResultObserver(RedeemConfirmDialog redeemConfirmDialog) {
        this.dialog = redeemConfirmDialog;
    }

    @Override
    public final void onChanged(BaseResponse baseResponse) {
        String str;
        RedeemConfirmDialog redeemConfirmDialog = this.dialog;
        if (baseResponse.isSuccess()) {
            RedemptionModel redemptionModel = redeemConfirmDialog.rewardData;
            if (redemptionModel == null) {
                str = null;
            } else {
                str = redemptionModel.rewardTypeCode;
            }
            // This check sits outside the try block below, so a missing rewardData or type code
            // throws from the observer itself.
            Objects.requireNonNull(str);
            if (Objects.equals(str, "digital")) {
                // Any exception in this block, including the null checks on the model's fields, is
                // only printed, and in that case redeemRewards is not reached.
                try {
                    RedemptionModel redemptionModel2 = redeemConfirmDialog.rewardData;
                    Integer attribute;
                    if (redemptionModel2 == null) {
                        attribute = null;
                    } else {
                        // Integer.valueOf boxes the model's int attribute. attribute stays null
                        // only when rewardData is missing.
                        attribute = Integer.valueOf(redemptionModel2.attribute);
                    }
                    RedemptionModel redemptionModel3 = redeemConfirmDialog.rewardData;
                    Integer num2 = redemptionModel3 == null ? null : redemptionModel3.point;
                    Objects.requireNonNull(num2);
                    int intValue = num2.intValue();
                    RedemptionModel redemptionModel4 = redeemConfirmDialog.rewardData;
                    String str3 = redemptionModel4 == null ? null : redemptionModel4.memberId;
                    Objects.requireNonNull(str3);
                    RedemptionModel redemptionModel5 = redeemConfirmDialog.rewardData;
                    Integer num3 = redemptionModel5 == null ? null : redemptionModel5.property;
                    Objects.requireNonNull(num3);
                    int intValue2 = num3.intValue();
                    RedemptionModel redemptionModel6 = redeemConfirmDialog.rewardData;
                    Integer num4 = redemptionModel6 == null ? null : redemptionModel6.qty;
                    Objects.requireNonNull(num4);
                    int intValue3 = num4.intValue();
                    RedemptionModel redemptionModel7 = redeemConfirmDialog.rewardData;
                    String str4 = redemptionModel7 == null ? null : redemptionModel7.rewardCode;
                    Objects.requireNonNull(str4);
                    RedemptionModel redemptionModel8 = redeemConfirmDialog.rewardData;
                    String str5 = redemptionModel8 == null ? null : redemptionModel8.rewardTypeCode;
                    Objects.requireNonNull(str5);
                    RedemptionModel redemptionModel9 = redeemConfirmDialog.rewardData;
                    String str6 = redemptionModel9 == null ? null : redemptionModel9.stockCode;
                    Objects.requireNonNull(str6);
                    Integer num5 = AppConfig.clubId;
                    // clubId and levelId fall back to 0, and memberToken falls back to an empty
                    // string, when AppConfig has none. ordinalSuffix is passed even if it is null.
                    int intValue4 = num5 == null ? 0 : num5.intValue();
                    Integer num6 = AppConfig.levelId;
                    int intValue5 = num6 == null ? 0 : num6.intValue();
                    String str7 = AppConfig.memberToken;
                    String str8 = str7 == null ? "" : str7;
                    String str9 = AppConfig.ordinalSuffix;
                    // The empty strings and the 0 are passed as given. The arguments are
                    // positional and several neighbours share a type, so reordering them would
                    // still compile but would send the wrong fields.
                    EncryptionRedeemReward encryptionRedeemReward = new EncryptionRedeemReward("", "", "", "", attribute, "", intValue, str3, intValue2, intValue3, str4, str5, 0, str6, "", intValue4, intValue5, str8, str9);
                    RedeemViewModel redemptionViewModel = redeemConfirmDialog.getRedemptionViewModel();
                    Context context = redeemConfirmDialog.getContext();
                    Objects.requireNonNull(context);
                    // The view model receives the encoded string, not the model, together with the
                    // digital type.
                    String encodeContextModel = ModelEncodeKt.encodeContextModel(context, encryptionRedeemReward);
                    Objects.requireNonNull(encodeContextModel);
                    redemptionViewModel.redeemRewards("digital", encodeContextModel);
                    Context context2 = redeemConfirmDialog.getContext();
                    Objects.requireNonNull(context2);
                    // The same model is encoded a second time only so it can be logged.
                    String encodeContextModel2 = ModelEncodeKt.encodeContextModel(context2, encryptionRedeemReward);
                    Objects.requireNonNull(encodeContextModel2);
                    Timber.d("tag_activities_dialog_confirm -> " + encodeContextModel2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (Objects.equals(str, "physical")) {
                // Progress is shown before the activity starts and the dialog is dismissed right
                // after, so the redemption continues in RedemptionActivity.
                redeemConfirmDialog.showProgress(true);
                Context requireContext = redeemConfirmDialog.requireContext();
                Intent intent = new Intent(requireContext, RedemptionActivity.class);
                // RedemptionModel is passed whole as an extra, which the Intent API accepts only
                // for Parcelable or Serializable types.
                intent.putExtra("extra_redemption_data", redeemConfirmDialog.rewardData);
                redeemConfirmDialog.startActivity(intent);
                redeemConfirmDialog.dismiss();
            }
        } else {
            redeemConfirmDialog.showError(baseResponse.getErrMsg());
        }
    }
}
