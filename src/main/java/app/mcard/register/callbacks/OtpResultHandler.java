/*
 * Kotlin one-argument lambda that receives the member profile loaded for the OTP screen. A
 * non-null profile stores its ID number as the activity's accessToken and then starts consent
 * observation. A null profile shows the generic error-message dialog. The lambda always returns
 * Unit.
 */
package app.mcard.register.callbacks;

import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.register.OtpMCardActivity;

import app.core.base.BaseActivity;
import app.encrypt.model.RegisterMemberProfile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OtpResultHandler extends Lambda implements Function1 {
    public final OtpMCardActivity $activity;

    public OtpResultHandler(OtpMCardActivity activity) {
        // Arity 1 matches the single profile argument of Function1.
        super(1);
        this.$activity = activity;
    }

    @Override
    public Object invoke(Object p1) {
        RegisterMemberProfile member = (RegisterMemberProfile) p1;
        if (member != null) {
            OtpMCardActivity otpMCardActivity = this.$activity;
            String idNo = member.getIdNo();
            // A null ID number throws here, before accessToken is overwritten.
            Intrinsics.checkNotNullParameter(idNo, "<set-?>");
            otpMCardActivity.accessToken = idNo;
            // observeConsent runs only after accessToken has been assigned.
            OtpMCardActivity.observeConsent(this.$activity);
        } else {
            OtpMCardActivity otpMCardActivity = this.$activity;
            String string = otpMCardActivity.getString(R.string.title_error_message);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.title_error_message)");
            otpMCardActivity.showErrorDialog(string, null);
        }
        return Unit.INSTANCE;
    }
}
