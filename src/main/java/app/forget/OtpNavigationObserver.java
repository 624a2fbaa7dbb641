/*
 * Turns an OTP-sent response into navigation: it parses the phone number and reference number from
 * the response data and opens the OTP screen, passing the type "forget" and both values as extras.
 */
package app.forget;

import android.content.Intent;

import app.core.base.selectable.BaseResponseDataModel;
import app.core.util.AppUtils;
import app.model.OtpModel;

import com.valvaria.mgen.ui.forget.ForgetPasswordActivity;
import com.valvaria.mgen.ui.register.OtpMCardActivity;
import androidx.lifecycle.Observer;

public final class OtpNavigationObserver implements Observer {

    public final ForgetPasswordActivity activity;

    public OtpNavigationObserver(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        forgetPasswordOtpSentObserver(activity, (BaseResponseDataModel) o);
    }

    private static void forgetPasswordOtpSentObserver(ForgetPasswordActivity activity, BaseResponseDataModel dataModel) {
        OtpModel model = AppUtils.parseOtpModel(dataModel.getData());
        String phoneNo = model.getPhoneNo();
        String refNo = model.getRefNo();
        Intent intent = new Intent(activity, OtpMCardActivity.class);
        // "forget" is the same type string that the forgot-password response observer passes to
        // sendOtp.
        intent.putExtra("extra_type", "forget");
        intent.putExtra("extra_param", phoneNo);
        intent.putExtra("extra_param_two", refNo);
        activity.startActivity(intent);
    }
}
