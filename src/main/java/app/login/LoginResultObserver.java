/*
 * Handles the login response in one of three ways. Error code 222 starts a renewal: it flags
 * AppConfig, encrypts a JSON request built from the typed id, AppConfig values and the device's
 * Android id, launches the expiry check on the renew view model and attaches RenewResultObserver
 * to its result. Error -404 shows a message dialog whose confirm button may open a link carried in
 * the response, and any other failure shows an error dialog. On success, it stores the parsed
 * member, the typed username and the member id in AppConfig, then requests an OTP with the typed
 * password.
 */
package app.login;

import android.provider.Settings;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.valvaria.mgen.R;
import com.valvaria.mgen.customs.UltimateEditText;
import com.valvaria.mgen.ui.login.LoginActivity;

import app.core.base.BaseActivity;
import app.core.base.selectable.BaseResponseDataModel;
import app.common.AppConfig;
import app.encrypt.model.EncryptionCheckFlagExpiredNew;
import app.encrypt.model.MemberIsMgenModel;
import app.login.viewmodel.RenewCheckFlagCoroutineKt;
import app.login.viewmodel.RenewViewModel;
import app.register.viewmodel.OTPViewModel;
import app.core.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class LoginResultObserver implements Observer {
    public final LoginActivity activity;

    public LoginResultObserver(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        LoginActivity loginActivity = this.activity;
        BaseResponseDataModel baseResponseDataModel = (BaseResponseDataModel) obj;
        Intrinsics.checkNotNullParameter(loginActivity, "this$0");
        // The flag is cleared on every response so a renewal from an earlier attempt does not
        // carry over; only the 222 branch sets it again.
        AppConfig.renewRequired = false;
        if (!baseResponseDataModel.isSuccess()) {
            if (baseResponseDataModel.getErrCode() == 222) {
                AppConfig.renewRequired = true;
                AppConfig.renewMessage = baseResponseDataModel.getErrMsg();
                RenewViewModel renewViewModel = loginActivity.renewViewModel;
                if (renewViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("renewViewModel");
                    throw null;
                }
                String text = ((UltimateEditText) loginActivity.findCachedView(R.id.edtUserName)).getText();
                Intrinsics.checkNotNullParameter(loginActivity, "<this>");
                Intrinsics.checkNotNullParameter(text, "idNo");
                Gson gson = new Gson();
                String ordinalSuffix = AppConfig.ordinalSuffix;
                String androidId;
                try {
                    // A null id fails the check inside the try, so both that case and a thrown
                    // lookup fall back to an empty id rather than aborting the renewal.
                    androidId = Settings.Secure.getString(loginActivity.getContentResolver(), "android_id");
                    Intrinsics.checkNotNullExpressionValue(androidId, "{\n                Settin\u2026ANDROID_ID)\n            }");
                } catch (Exception e) {
                    androidId = "";
                }
                // Gson serializes the typed id, AppConfig.ordinalSuffix, the Android id,
                // AppConfig.playerId, the number 1 and a fixed string into JSON, which is then
                // encrypted.
                String encryptData = AppUtils.encryptData(gson.toJson(new EncryptionCheckFlagExpiredNew(text, ordinalSuffix, androidId, AppConfig.playerId, 1, "2.0.14")));
                // A null from encryptData stops here with an exception, so the check is never
                // launched with a null payload.
                Intrinsics.checkNotNull(encryptData);
                RenewCheckFlagCoroutineKt.launchCheckFlagExpired(renewViewModel, encryptData);
                RenewViewModel renewViewModel2 = loginActivity.renewViewModel;
                if (renewViewModel2 != null) {
                    // The activity is the lifecycle owner, so LiveData drops this observer when
                    // the activity is destroyed.
                    renewViewModel2.getExpireState().observe(loginActivity, new RenewResultObserver(loginActivity));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("renewViewModel");
                    throw null;
                }
            }
            if (baseResponseDataModel.getErrCode() == -404) {
                loginActivity.showMessageDialog(baseResponseDataModel.getErrMsg(), new WebViewDialogCallback(baseResponseDataModel, loginActivity));
                return;
            } else {
                loginActivity.showErrorDialog(baseResponseDataModel.getErrMsg(), null);
                return;
            }
        }
        MemberIsMgenModel parseMemberModel = AppUtils.parseMemberModel(baseResponseDataModel.getData());
        AppConfig.memberIsMgenModel = parseMemberModel;
        AppConfig.username = ((UltimateEditText) loginActivity.findCachedView(R.id.edtUserName)).getText();
        Timber.d(Intrinsics.stringPlus("memberLogin -> ", parseMemberModel));
        Timber.d(Intrinsics.stringPlus("memberLogin -> ", AppConfig.username));
        MemberIsMgenModel memberInfo = AppConfig.memberIsMgenModel;
        // A null parsed model leaves the payment number null instead of throwing.
        AppConfig.paymentNumber = memberInfo == null ? null : memberInfo.getMemberId();
        // Progress is hidden before the OTP request, and the typed password text is passed as its
        // third argument.
        loginActivity.showProgress(false, false);
        OTPViewModel oTPViewModel = loginActivity.otpViewModel;
        if (oTPViewModel != null) {
            oTPViewModel.sendOtp(loginActivity, "otp", ((UltimateEditText) loginActivity.findCachedView(R.id.edtPassword)).getText());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("otpViewModel");
            throw null;
        }
    }
}
