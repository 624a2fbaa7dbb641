/*
 * Acts on the OTP verification result in OtpMCardActivity. On success, the activity's otpType
 * picks the next step: proceedAfterOtp, the password-reset screen, the registration request, or a
 * profile update whose result is observed. Any other type, including "otp" and null, ends in
 * submitConsent. On failure it shows the error dialog and posts OtpEnableConfirmRunnable to run
 * four seconds later.
 */
package app.mcard.register.callbacks;

import android.content.Intent;
import android.os.Handler;

import com.valvaria.mgen.ui.forget.ResetPasswordActivity;
import com.valvaria.mgen.ui.myaccount.EditProfileActivity;
import com.valvaria.mgen.ui.register.OtpMCardActivity;

import app.core.base.BaseActivity;
import app.core.base.selectable.BaseResponse;
import app.register.viewmodel.GetMemberUpdateCoroutineKt;
import app.register.viewmodel.RegisterViewModel;
import app.register.viewmodel.SetRegisterCoroutineKt;
import app.core.util.AppUtils;
import app.common.AppConfig;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class OtpResultObserver2 implements Observer {
    public final OtpMCardActivity activity;

    @Override
    public void onChanged(Object obj) {
        OtpMCardActivity this$0 = this.activity;
        BaseResponse it = (BaseResponse) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        if (it.isSuccess()) {
            String str = this$0.otpType;
            if (str != null) {
                // Each matched case returns on its own. A case that leaves the switch with break
                // reaches submitConsent below. Example: "renew" calls proceedAfterOtp and returns,
                // while "otp" breaks out and submits the consent.
                switch (str.hashCode()) {
                    case -1706999578:
                        if (str.equals("registermgen")) {
                            this$0.proceedAfterOtp();
                            return;
                        }
                        break;
                    case -1268784659:
                        if (str.equals("forget")) {
                            // finish removes the OTP screen, so going back from
                            // ResetPasswordActivity does not return to it.
                            this$0.startActivity(new Intent(this$0, ResetPasswordActivity.class));
                            this$0.finish();
                            return;
                        }
                        break;
                    case -690213213:
                        if (str.equals("register")) {
                            RegisterViewModel registerViewModel = this$0.registerViewModel;
                            if (registerViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("registerViewModel");
                                throw null;
                            }
                            // The registration payload is read from the global
                            // AppConfig.jsonToEncode, so it must be set before verification. A
                            // null value throws here, and registration is not launched.
                            String str2 = AppConfig.jsonToEncode;
                            Intrinsics.checkNotNullParameter(str2, "encrypt");
                            SetRegisterCoroutineKt.launchSetRegister(registerViewModel, str2);
                            return;
                        }
                        break;
                    case 110379:
                        if (str.equals("otp")) {
                            break;
                        }
                        break;
                    case 108399245:
                        if (str.equals("renew")) {
                            this$0.proceedAfterOtp();
                            return;
                        }
                        break;
                    case 824937664:
                        if (str.equals("updateprofile")) {
                            RegisterViewModel registerViewModel2 = this$0.registerViewModel;
                            if (registerViewModel2 != null) {
                                // The update request sends the static
                                // EditProfileActivity.defaultText. OtpResultObserver is then
                                // attached to the profile-update result, with the activity as
                                // lifecycle owner.
                                String str3 = EditProfileActivity.defaultText;
                                Intrinsics.checkNotNullParameter(str3, "encrypt");
                                GetMemberUpdateCoroutineKt.launchGetMemberUpdate(registerViewModel2, str3);
                                RegisterViewModel registerViewModel3 = this$0.registerViewModel;
                                if (registerViewModel3 != null) {
                                    registerViewModel3.getUpdateProfileLiveData().observe(this$0, new OtpResultObserver(this$0));
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("registerViewModel");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("registerViewModel");
                            throw null;
                        }
                        break;
                }
            }
            // Reached for "otp", a null otpType, or any type not matched above.
            this$0.submitConsent();
            return;
        }
        // The runnable is posted on the calling thread's looper. The error dialog appears at once,
        // without waiting for the 4000 ms delay.
        Handler handler = new Handler();
        Runnable observer = new OtpEnableConfirmRunnable(this$0);
        handler.postDelayed(observer, 4000L);
        this$0.showErrorDialog(it.getErrMsg(), null);
    }

    public OtpResultObserver2(OtpMCardActivity this$0) {
        this.activity = this$0;
    }
}
