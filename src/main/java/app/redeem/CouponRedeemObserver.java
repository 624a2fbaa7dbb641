/*
 * Reacts to a redeem response for RedemptionActivity. It first hides the progress indicator. On
 * success it decrypts the payload, parses it with Gson, re-encrypts the barcode and opens
 * CouponPhysicalActivity with that value. On failure the error code decides whether the error
 * resets the screen or is shown in a dialog.
 */
package app.redeem;

import android.content.Intent;

import com.valvaria.mgen.ui.coupon.CouponPhysicalActivity;
import com.valvaria.mgen.ui.redeem.RedemptionActivity;

import app.core.base.selectable.BaseResponseDataModel;
import app.core.util.AppUtils;
import app.core.util.ModelEncodeKt;
import app.core.util.DecryptionRedeemRewardModelTypeToken;
import app.encrypt.model.DecryptionRedeemRewardModel;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class CouponRedeemObserver implements Observer {
    public final RedemptionActivity activity;

    public CouponRedeemObserver(RedemptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        String str;
        String str2;
        RedemptionActivity activity = this.activity;
        BaseResponseDataModel it = (BaseResponseDataModel) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Progress is hidden before the branch, so both the success path and the error path leave
        // the screen unblocked.
        activity.showProgress(false, false);
        if (it.isSuccess()) {
            String data = it.getData();
            Intrinsics.checkNotNullParameter(data, "<this>");
            DecryptionRedeemRewardModel decryptionRedeemRewardModel = (DecryptionRedeemRewardModel) new Gson().fromJson(AppUtils.decryptPayload(data), new DecryptionRedeemRewardModelTypeToken().getType());
            Timber.d(activity.getSimpleName() + " -> " + decryptionRedeemRewardModel);
            // The barcode falls back to an empty string if there is no parsed model, no barcode,
            // or a null from encryptPayload. This way CouponPhysicalActivity.start gets a non-null
            // string.
            if (decryptionRedeemRewardModel == null || (str = decryptionRedeemRewardModel.getBarcode()) == null || (str2 = ModelEncodeKt.encryptPayload(str)) == null) {
                str2 = "";
            }
            CouponPhysicalActivity.start(activity, 1, str2);
            return;
        }
        int errCode = it.getErrCode();
        String errMsg = it.getErrMsg();
        // Error code 111 goes to showErrorAndReset, and every other code gets a plain error dialog
        // with no callback.
        if (errCode == 111) {
            activity.showErrorAndReset(errMsg);
        } else {
            activity.showErrorDialog(errMsg, null);
        }
    }
}
