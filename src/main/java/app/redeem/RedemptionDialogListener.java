/*
 * Reacts to the buttons of the redemption confirmation dialog. Negative only dismisses it.
 * Positive branches on the reward type code in the activity's redemptionData. For "digital" it
 * builds an EncryptionRedeemReward from that model and AppConfig, encodes it with the activity as
 * context, and calls the view model's redeemRewards. For "physical" it checks the shipping method
 * and selected branch, then either shows a branch-not-found message or calls
 * RedemptionActivity.submitRedemption. Any other type code, or no data at all, does nothing.
 */
package app.redeem;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import app.common.AppConfig;
import app.common.DialogButtonListener;
import app.common.DialogHelper;
import app.encrypt.model.EncryptionRedeemReward;
import app.encrypt.model.RedemptionModel;
import app.redeem.viewmodel.RedeemViewModel;
import app.core.util.ModelEncodeKt;
import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.redeem.RedemptionActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RedemptionDialogListener implements DialogButtonListener {

    public RedemptionDialogListener(RedemptionActivity activity) {
        this.activity = activity;
    }

    public final RedemptionActivity activity;

    @Override
    public void onNegative(AlertDialog alertDialog) {
        alertDialog.dismiss();
    }

    @Override
    public void onPositive(AlertDialog alertDialog) {
        RedemptionModel redemptionModel = this.activity.redemptionData;
        // A missing redemptionData yields null here, which is not "digital", so control falls
        // through to the physical check.
        if (Intrinsics.areEqual(redemptionModel != null ? redemptionModel.rewardTypeCode : null, "digital")) {
            RedemptionModel idSource = this.activity.redemptionData;
            // The reward id comes from attribute; each field below is read again from
            // activity.redemptionData rather than from one local copy.
            Integer rewardId = idSource != null ? Integer.valueOf(idSource.attribute) : null;
            RedemptionModel pointSource = this.activity.redemptionData;
            Integer point = pointSource != null ? pointSource.point : null;
            // point, memberId, qty, property, rewardCode, rewardTypeCode and stockCode must all be
            // non-null; the first null one throws NullPointerException and nothing is sent.
            Intrinsics.checkNotNull(point);
            int pointValue = point;
            RedemptionModel nameSource = this.activity.redemptionData;
            String rewardName = nameSource != null ? nameSource.memberId : null;
            Intrinsics.checkNotNull(rewardName);
            RedemptionModel quantitySource = this.activity.redemptionData;
            Integer quantity = quantitySource != null ? quantitySource.qty : null;
            Intrinsics.checkNotNull(quantity);
            int quantityValue = quantity;
            RedemptionModel categorySource = this.activity.redemptionData;
            Integer categoryId = categorySource != null ? categorySource.property : null;
            Intrinsics.checkNotNull(categoryId);
            int categoryValue = categoryId;
            RedemptionModel codeSource = this.activity.redemptionData;
            String rewardCode = codeSource != null ? codeSource.rewardCode : null;
            Intrinsics.checkNotNull(rewardCode);
            RedemptionModel typeSource = this.activity.redemptionData;
            String rewardTypeCode = typeSource != null ? typeSource.rewardTypeCode : null;
            Intrinsics.checkNotNull(rewardTypeCode);
            RedemptionModel detailSource = this.activity.redemptionData;
            String detail = detailSource != null ? detailSource.stockCode : null;
            Intrinsics.checkNotNull(detail);
            Integer channelId = AppConfig.clubId;
            // clubId and levelId default to 0 and memberToken to an empty string, while
            // ordinalSuffix is passed on as read, null included.
            int channel = channelId != null ? channelId.intValue() : 0;
            Integer languageId = AppConfig.levelId;
            int language = languageId != null ? languageId.intValue() : 0;
            String deviceId = AppConfig.memberToken;
            String deviceIdOrEmpty = deviceId == null ? "" : deviceId;
            String accessToken = AppConfig.ordinalSuffix;

            // Fields this flow does not supply are passed as empty strings or 0.
            EncryptionRedeemReward encryptionRedeemReward = new EncryptionRedeemReward("", "", "", "", rewardId, "", pointValue, rewardName, quantityValue, categoryValue, rewardCode, rewardTypeCode, 0, detail, "", channel, language, deviceIdOrEmpty, accessToken);
            RedemptionActivity redemptionActivity = this.activity;
            RedeemViewModel redeemViewModel = redemptionActivity.redemptionViewModel;
            // redemptionViewModel must be set before the dialog is confirmed; if it is still null,
            // the listener throws an uninitialized-property exception naming it.
            if (redeemViewModel != null) {
                // The encoded model must be non-null, and the type string "digital" is passed with
                // it.
                String encodeContextModel = ModelEncodeKt.encodeContextModel(redemptionActivity, encryptionRedeemReward);
                Intrinsics.checkNotNull(encodeContextModel);
                redeemViewModel.redeemRewards("digital", encodeContextModel);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("redemptionViewModel");
            throw null;
        }
        RedemptionModel redemptionModel2 = this.activity.redemptionData;
        if (Intrinsics.areEqual(redemptionModel2 != null ? redemptionModel2.rewardTypeCode : null, "physical")) {
            RedemptionActivity redemptionActivity2 = this.activity;
            // Branch pickup (shippingMethod 1) with an empty branchId shows the branch-not-found
            // message; both the length test and the equality test require an empty string.
            if (redemptionActivity2.shippingMethod == 1 && redemptionActivity2.branchId.length() == 0 && Intrinsics.areEqual(this.activity.branchId, "")) {
                DialogHelper.Dialogs companion = DialogHelper.dialogs;
                Activity dialogActivity = this.activity;
                // RedemptionEmptyDialogListener does nothing on either button, so this dialog only
                // informs.
                DialogHelper.Dialogs.showMessageDialog(companion, dialogActivity, dialogActivity.getString(R.string.mgen_summary_selected_branch_not_found), new RedemptionEmptyDialogListener(), false, false, null, false, false, 248);
            } else if ((this.activity.shippingMethod == 1 && this.activity.branchId.length() > 0 && !Intrinsics.areEqual(this.activity.branchId, "")) || this.activity.shippingMethod == 2) {
                RedemptionActivity.submitRedemption(this.activity);
            }
        }
    }
}
