package app.mcard.register.callbacks;

import android.content.Intent;

import com.valvaria.mgen.ui.register.OtpMCardActivity;
import com.valvaria.mgen.ui.register.TakePhotoWithIdCardActivity;

import app.core.base.BaseActivity;
import app.core.base.selectable.BaseResponseDataModel;
import app.core.util.AppUtils;
import app.model.OtpModel;

/**
 * After a successful photo upload, opens the OTP screen with the returned phone and reference
 * numbers.
 */
public final class TakePhotoResultObserver implements f.r.s {
    public final TakePhotoWithIdCardActivity activity;

    @Override
    public void a(Object obj) {
        TakePhotoWithIdCardActivity this$0 = this.activity;
        BaseResponseDataModel it = (BaseResponseDataModel) obj;

        TakePhotoWithIdCardActivity companion = TakePhotoWithIdCardActivity.Companion;
        k.r.b.g_2.g(this$0, "this$0");
        // The data is parsed before the success check, so it must parse even on an error response.
        OtpModel otpModel = AppUtils.parseOtpModel(it.getData());
        if (it.isSuccess()) {
            String str = this$0.cardType;
            if (str == null) {
                // With no card type set, the flow falls back to "registermgen".
                str = "registermgen";
            }
            String phoneNo = otpModel.getPhoneNo();
            String refNo = otpModel.getRefNo();
            k.r.b.g_2.g(this$0, "context");
            k.r.b.g_2.g(str, "type");
            k.r.b.g_2.g(phoneNo, "param");
            k.r.b.g_2.g(refNo, "param2");
            Intent intent = new Intent(this$0, OtpMCardActivity.class);
            // These extra keys must match what OtpMCardActivity reads for type, phone and
            // reference.
            intent.putExtra("extra_type", str);
            intent.putExtra("extra_param", phoneNo);
            intent.putExtra("extra_param_two", refNo);
            this$0.startActivity(intent);
            return;
        }
        BaseActivity.showErrorDialog$default(this$0, it.getErrMsg(), null, 2, null);
    }

    public TakePhotoResultObserver(TakePhotoWithIdCardActivity takePhotoWithIdCardActivity) {
        this.activity = takePhotoWithIdCardActivity;
    }
}
