/*
 * Kotlin one-argument function that handles an OTP response; invoke delegates to handleResult and
 * returns Unit. On success, it hides progress, parses the phone and reference numbers from the
 * response data, opens OtpMCardActivity in otp mode and then finishes the login screen. On
 * failure, it hides progress and shows the response's error message.
 */
package app.login;

import com.valvaria.mgen.ui.login.LoginActivity;
import com.valvaria.mgen.ui.register.OtpMCardActivity;

import app.core.base.BaseActivity;
import app.core.base.selectable.BaseResponseDataModel;
import app.model.OtpModel;
import app.core.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OtpResultFunction extends Lambda<Unit> implements Function1<BaseResponseDataModel, Unit> {
    public final LoginActivity activity;

    public OtpResultFunction(LoginActivity loginActivity) {
        // The 1 passed to Lambda is the function's arity, matching Function1.
        super(1);
        this.activity = loginActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(BaseResponseDataModel baseResponseDataModel) {
        handleResult(baseResponseDataModel);
        return Unit.INSTANCE;
    }

    public final void handleResult(BaseResponseDataModel baseResponseDataModel) {
        if (baseResponseDataModel.isSuccess()) {
            this.activity.showProgress(false, false);
            OtpModel parseOtpModel = AppUtils.parseOtpModel(baseResponseDataModel.getData());
            OtpMCardActivity.launch(this.activity, "otp", parseOtpModel.getPhoneNo(), parseOtpModel.getRefNo());
            // Finishing after the launch takes the login screen off the back stack, so pressing
            // back on the OTP screen does not return to it.
            this.activity.finish();
            return;
        }
        this.activity.showProgress(false, false);
        this.activity.showErrorDialog(baseResponseDataModel.getErrMsg(), null);
    }
}
