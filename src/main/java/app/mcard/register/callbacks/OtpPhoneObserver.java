/*
 * Fills OtpMCardActivity's OTP screen from a response. It parses the data into an OtpModel, shows
 * the phone number and the reference number after the mgen_otp_ref prefix, stores the reference in
 * refNumber and restarts the countdown.
 */
package app.mcard.register.callbacks;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.register.OtpMCardActivity;

import app.core.base.selectable.BaseResponseDataModel;
import app.core.util.AppUtils;
import app.model.OtpModel;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class OtpPhoneObserver implements Observer {
    public final OtpMCardActivity activity;

    @Override
    public void onChanged(Object obj) {
        OtpMCardActivity this$0 = this.activity;
        BaseResponseDataModel it = (BaseResponseDataModel) obj;

        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The data is parsed without checking the response's success flag, so every emitted value
        // updates the screen and the countdown.
        OtpModel otpModel = AppUtils.parseOtpModel(it.getData());
        ((TextView) this$0.findCachedView(R.id.tv_phone_no)).setText(otpModel.getPhoneNo());
        ((AppCompatTextView) this$0.findCachedView(R.id.tv_ref_no)).setText(this$0.getString(R.string.mgen_otp_ref) + otpModel.getRefNo());
        this$0.refNumber = otpModel.getRefNo();
        this$0.restartCountdown();
    }

    public OtpPhoneObserver(OtpMCardActivity this$0) {
        this.activity = this$0;
    }
}
