/*
 * Handles the OTP request response on the scan screen. It parses and logs the OtpModel with the
 * activity name, then either starts OtpMCardActivity with the type, phone number and reference
 * number as extras or shows the error. The scan activity itself stays open.
 */
package app.mcard.register.callbacks;

import android.content.Intent;

import androidx.lifecycle.Observer;

import app.core.base.BaseActivity;
import app.core.base.selectable.BaseResponseDataModel;
import app.core.util.AppUtils;
import app.model.OtpModel;

import com.valvaria.mgen.ui.register.OtpMCardActivity;
import com.valvaria.mgen.ui.register.ScanCardActivity;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

/**
 * Observer for the OTP request response. On success it opens the OTP screen with the
 * type, phone number and reference number, otherwise it shows the error.
 */
public final class ScanNavigateObserver implements Observer {

    public ScanNavigateObserver(ScanCardActivity activity) {
        super();
        this.activity = activity;
    }

    public final ScanCardActivity activity;


    @Override
    public final void onChanged(Object obj) {
        ScanCardActivity host = this.activity;
        BaseResponseDataModel it = (BaseResponseDataModel) obj;
        Intrinsics.checkNotNullParameter(host, "this$0");
        // Parsing runs before the success check, so failure responses are parsed and logged too.
        OtpModel otpModel = AppUtils.parseOtpModel(it.getData());
        Timber.d(Intrinsics.stringPlus(host.getSimpleName(), Intrinsics.stringPlus(" -> ", otpModel)));
      
        if (it.isSuccess()) {
            String type = host.extraType;
            if (type == null) {
                // A scan screen opened without a type defaults to registermgen.
                type = "registermgen";
            }
            String phoneNo = otpModel.getPhoneNo();
            String refNo = otpModel.getRefNo();
            Intrinsics.checkNotNullParameter(host, "context");
            Intrinsics.checkNotNullParameter(type, "type");
            // A null phone or reference number throws here, before the intent is built.
            Intrinsics.checkNotNullParameter(phoneNo, "param");
            Intrinsics.checkNotNullParameter(refNo, "param2");
            Intent intent = new Intent(host, OtpMCardActivity.class);
            // The OTP screen receives its values under these three keys, so a rename here changes
            // what it gets.
            intent.putExtra("extra_type", type);
            intent.putExtra("extra_param", phoneNo);
            intent.putExtra("extra_param_two", refNo);
            host.startActivity(intent);
        } else {
            host.showErrorDialog(it.getErrMsg(), null);
        }
    }
}
