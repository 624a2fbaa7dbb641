/*
 * Handles the renewal expiry-check result that LoginResultObserver subscribes to. A failure shows
 * the error message. A success stores the parsed member, the typed username and the member id in
 * AppConfig, hides progress and shows the saved renewal message with OtpDialogCallback, so
 * confirming continues to the OTP request.
 */
package app.login;

import androidx.lifecycle.Observer;

import com.valvaria.mgen.R;
import com.valvaria.mgen.customs.UltimateEditText;
import com.valvaria.mgen.ui.login.LoginActivity;

import app.core.base.BaseActivity;
import app.core.base.selectable.BaseResponseDataModel;
import app.common.AppConfig;
import app.encrypt.model.MemberIsMgenModel;
import app.core.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class RenewResultObserver implements Observer {
    public final LoginActivity activity;

    public RenewResultObserver(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        LoginActivity loginActivity = this.activity;
        BaseResponseDataModel baseResponseDataModel = (BaseResponseDataModel) obj;
        Intrinsics.checkNotNullParameter(loginActivity, "this$0");
        if (!baseResponseDataModel.isSuccess()) {
            loginActivity.showErrorDialog(baseResponseDataModel.getErrMsg(), null);
            return;
        }
        MemberIsMgenModel parseMemberModel = AppUtils.parseMemberModel(baseResponseDataModel.getData());
        AppConfig.memberIsMgenModel = parseMemberModel;
        AppConfig.username = ((UltimateEditText) loginActivity.findCachedView(R.id.edtUserName)).getText();
        // The parsed model is not null-checked here, so a null from parseMemberModel throws on
        // this line.
        AppConfig.paymentNumber = parseMemberModel.getMemberId();
        loginActivity.showProgress(false, false);
        // AppConfig.renewMessage holds the error message saved from the 222 login response before
        // the check started.
        loginActivity.showMessageDialog(AppConfig.renewMessage, new OtpDialogCallback(loginActivity));
    }
}
