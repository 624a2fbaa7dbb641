/*
 * Reacts to the forgot-password response. On success it decrypts the payload, stores the reset
 * code in a static field on the activity class, and asks the OTP view model to send a code to the
 * returned phone. The reset-password click listener later reads that code. On failure it shows the
 * server's error message in a dialog.
 */
package app.forget;

import app.core.base.selectable.BaseResponseDataModel;
import app.core.util.AppUtils;
import app.core.util.ForgetPasswordRequestTypeToken;
import app.encrypt.model.ForgetPasswordRequest;

import com.valvaria.mgen.ui.forget.ForgetPasswordActivity;

import com.google.gson.Gson;
import androidx.lifecycle.Observer;

public final class ForgetResponseObserver implements Observer {

    public final ForgetPasswordActivity activity;

    public ForgetResponseObserver(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        forgetPasswordResponseObserver(activity, (BaseResponseDataModel) o);
    }

    private static void forgetPasswordResponseObserver(final ForgetPasswordActivity activity, BaseResponseDataModel dataModel) {
        if (dataModel.isSuccess()) {
            // The data string is decrypted before Gson parses it with the type token's type.
            ForgetPasswordRequest requestModel = (ForgetPasswordRequest) new Gson().fromJson(AppUtils.decrypt(dataModel.getData()), new ForgetPasswordRequestTypeToken().getType());
            ForgetPasswordActivity.tag = requestModel.getResetCode();
            activity.otpViewModel.sendOtp(activity, "forget", requestModel.getPhone());
        } else {
            activity.showErrorDialog(dataModel.getErrMsg(), null);
        }
    }
}
