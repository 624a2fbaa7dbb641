/*
 * Handles the OTP request result on TakePhotoWithIdCardActivity. On success it opens
 * OtpMCardActivity with the OTP type, phone number and reference number as extras; otherwise it
 * shows the error dialog.
 */
package app.mcard.register.callbacks;

import android.content.Intent;

import com.valvaria.mgen.ui.register.OtpMCardActivity;
import com.valvaria.mgen.ui.register.TakePhotoWithIdCardActivity;

import app.core.base.BaseActivity;
import app.core.base.selectable.BaseResponseDataModel;
import app.core.util.AppUtils;
import app.model.OtpModel;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class TakePhotoResultObserver implements Observer {
    public final TakePhotoWithIdCardActivity activity;

    @Override
    public void onChanged(Object obj) {
        TakePhotoWithIdCardActivity this$0 = this.activity;
        BaseResponseDataModel it = (BaseResponseDataModel) obj;

        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Parsing happens before the success check, so it also runs for failed responses.
        OtpModel otpModel = AppUtils.parseOtpModel(it.getData());
        if (it.isSuccess()) {
            String str = this$0.cardType;
            if (str == null) {
                // A null cardType defaults to "registermgen", which OtpResultObserver2 answers
                // with proceedAfterOtp after a successful verification.
                str = "registermgen";
            }
            String phoneNo = otpModel.getPhoneNo();
            String refNo = otpModel.getRefNo();
            Intrinsics.checkNotNullParameter(this$0, "context");
            Intrinsics.checkNotNullParameter(str, "type");
            Intrinsics.checkNotNullParameter(phoneNo, "param");
            Intrinsics.checkNotNullParameter(refNo, "param2");
            Intent intent = new Intent(this$0, OtpMCardActivity.class);
            intent.putExtra("extra_type", str);
            intent.putExtra("extra_param", phoneNo);
            intent.putExtra("extra_param_two", refNo);
            // The current activity is not finished here, so it stays below the OTP screen.
            this$0.startActivity(intent);
            return;
        }
        this$0.showErrorDialog(it.getErrMsg(), null);
    }

    public TakePhotoResultObserver(TakePhotoWithIdCardActivity takePhotoWithIdCardActivity) {
        this.activity = takePhotoWithIdCardActivity;
    }
}
