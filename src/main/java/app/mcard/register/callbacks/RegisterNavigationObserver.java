/*
 * Handles the register request's response. It hides the progress indicator and converts the
 * response data to an OtpModel. On success, it opens OtpMCardActivity with the activity type and
 * the two OTP parameters as extras. Only the types register, renew and registermgen navigate. Any
 * other or null type returns silently, and a failed response shows its error message.
 */
package app.mcard.register.callbacks;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.valvaria.mgen.ui.register.OtpMCardActivity;
import com.valvaria.mgen.ui.register.RegisterMCardActivity;

import app.core.base.BaseActivity;
import app.core.base.selectable.BaseResponseDataModel;
import app.model.OtpModel;
import app.core.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterNavigationObserver implements Observer {
    public final RegisterMCardActivity activity;

    public RegisterNavigationObserver(RegisterMCardActivity registerMCardActivity) {
        this.activity = registerMCardActivity;
    }

    @Override
    public final void onChanged(Object p0) {
        RegisterMCardActivity activity = this.activity;
        BaseResponseDataModel result = (BaseResponseDataModel) p0;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Progress is hidden before the branch, so it goes away on both success and failure.
        activity.showProgress(false, false);
        // Conversion runs before the success check, so it also happens for failed responses.
        OtpModel otp = AppUtils.toOtpModel(result.getData());
        if (result.isSuccess()) {
            String type = activity.activityType;
            if (type != null) {
                // String switch: the hash code picks a candidate branch and equals confirms it,
                // because different strings can share a hash. Each hash constant is paired with
                // the literal tested in its branch.
                int hashCode = type.hashCode();
                String extraType;
                String param;
                String paramTwo;
                Intent intent;
                if (hashCode != -1706999578) {
                    if (hashCode != -690213213) {
                        if (hashCode != 108399245) {
                            // An unmatched hash ends the handler without navigating or showing any
                            // dialog.
                            return;
                        }
                        // extraType is set before the equals check. A hash collision with a
                        // different string still returns without using it.
                        extraType = "renew";
                        if (!type.equals("renew")) {
                            return;
                        }
                        param = otp.getParam();
                        paramTwo = otp.getParamTwo();
                        Intrinsics.checkNotNullParameter(activity, "context");
                        Intrinsics.checkNotNullParameter("renew", "type");
                        // A null param or paramTwo throws here, so no intent is built or started.
                        Intrinsics.checkNotNullParameter(param, "param");
                        Intrinsics.checkNotNullParameter(paramTwo, "param2");
                        intent = new Intent(activity, OtpMCardActivity.class);
                    } else {
                        extraType = "register";
                        if (!type.equals("register")) {
                            return;
                        }
                        param = otp.getParam();
                        paramTwo = otp.getParamTwo();
                        Intrinsics.checkNotNullParameter(activity, "context");
                        Intrinsics.checkNotNullParameter("register", "type");
                        Intrinsics.checkNotNullParameter(param, "param");
                        Intrinsics.checkNotNullParameter(paramTwo, "param2");
                        intent = new Intent(activity, OtpMCardActivity.class);
                    }
                } else {
                    extraType = "registermgen";
                    if (!type.equals("registermgen")) {
                        return;
                    }
                    param = otp.getParam();
                    paramTwo = otp.getParamTwo();
                    Intrinsics.checkNotNullParameter(activity, "context");
                    Intrinsics.checkNotNullParameter("registermgen", "type");
                    Intrinsics.checkNotNullParameter(param, "param");
                    Intrinsics.checkNotNullParameter(paramTwo, "param2");
                    intent = new Intent(activity, OtpMCardActivity.class);
                }
                // All three types use the same three extra keys; only the extra_type value
                // differs.
                intent.putExtra("extra_type", extraType);
                intent.putExtra("extra_param", param);
                intent.putExtra("extra_param_two", paramTwo);
                // The register activity is not finished here, so it stays beneath the OTP screen.
                activity.startActivity(intent);
            }
        } else {
            // Only the failure path shows the response's error message. A success with an unknown
            // type shows nothing.
            activity.showErrorDialog(result.getErrMsg(), null);
        }
    }
}
