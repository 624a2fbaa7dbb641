/*
 * Moves to OTP verification after a profile update response. On success it starts OtpMCardActivity
 * with the update type, the phone number and the reference code from the response data. On failure
 * it shows the error message instead.
 */
package app.myaccount;

import androidx.lifecycle.Observer;

import android.content.Intent;

import com.valvaria.mgen.ui.myaccount.EditProfileActivity;
import com.valvaria.mgen.ui.register.OtpMCardActivity;

import app.core.base.selectable.BaseResponseDataModel;
import app.core.util.AppUtils;
import app.model.OtpModel;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateProfileResultListener implements Observer {

    public final EditProfileActivity owner;

    public UpdateProfileResultListener(EditProfileActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object t) {
        EditProfileActivity $owner = owner;
        BaseResponseDataModel it = (BaseResponseDataModel) t;
        Intrinsics.checkNotNullParameter($owner, "this$0");

        // Converted before the success check, so the data is parsed even when the response failed.
        OtpModel otp = AppUtils.toOtpModel(it.getData());

        if (it.isSuccess()) {
            String refCode = otp.getRefNo();
            String phoneNo = otp.getPhoneNo();

            Intent intent = new Intent($owner, OtpMCardActivity.class);
            Intrinsics.checkNotNullParameter($owner, "context");
            Intrinsics.checkNotNullParameter("updateprofile", "type");
            Intrinsics.checkNotNullParameter(refCode, "param");
            Intrinsics.checkNotNullParameter(phoneNo, "param2");
            // The type extra is fixed to "updateprofile"; extra_param carries the phone number and
            // extra_param_two carries the reference code.
            intent.putExtra("extra_type", "updateprofile");
            intent.putExtra("extra_param", phoneNo);
            intent.putExtra("extra_param_two", refCode);
            // The edit screen stays open; FinishOnSuccessListener closes it if a finish event with
            // isFinish set arrives.
            $owner.startActivity(intent);
            return;
        } else {
            $owner.showErrorDialog(it.getErrMsg(), null);
        }
    }
}
