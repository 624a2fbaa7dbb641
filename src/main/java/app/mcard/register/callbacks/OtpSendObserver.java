/*
 * Handles a BaseResponseDataModel in the OTP activity, first disabling the confirm button. On
 * success it sends the encrypted AppConfig.paymentNumber to RegisterViewModel.setRegisterConfirm.
 * It then observes the register-confirm LiveData with an OtpConsentRequestObserver; a failure
 * shows the error message.
 */
package app.mcard.register.callbacks;

import android.widget.Button;

import androidx.lifecycle.Observer;

import app.common.AppConfig;
import app.core.base.BaseActivity;
import app.core.base.selectable.BaseResponseDataModel;
import app.core.util.ModelEncodeKt;
import app.register.viewmodel.RegisterViewModel;

import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.register.OtpMCardActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observer for the OTP check response. On success it confirms the registration with the
 * encrypted number and observes the register view model, otherwise it shows the error.
 */
public final class OtpSendObserver implements Observer {

    public OtpSendObserver(OtpMCardActivity activity) {
        super();
        this.activity = activity;
    }

    public final OtpMCardActivity activity;

    @Override
    public final void onChanged(Object obj) {
        OtpMCardActivity activity = this.activity;
        BaseResponseDataModel it = (BaseResponseDataModel) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Button button = (Button) activity.findCachedView(R.id.btnConfirmOtp);
        // Disabled on both paths; this observer never enables it again.
        button.setEnabled(false);
        if (it.isSuccess()) {

            RegisterViewModel otpviewmodel = activity.registerViewModel;
            // An unset registerViewModel throws Kotlin's uninitialized-property exception before
            // anything is sent.
            if (otpviewmodel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("registerViewModel");
                throw null;
            }
            String PaymentNumber = AppConfig.paymentNumber;
            String encryptWithOffset;
            if (PaymentNumber != null) {
                Integer offset = AppConfig.memberType;
                int intValue;
                if (offset != null) {
                    // A null memberType is used as offset 0.
                    intValue = offset;
                } else {
                    intValue = 0;
                }
                encryptWithOffset = ModelEncodeKt.encryptWithOffset(PaymentNumber, intValue);
            } else {
                encryptWithOffset = null;
            }
            // A null paymentNumber makes this throw a NullPointerException, so setRegisterConfirm
            // is never called with null.
            Intrinsics.checkNotNull(encryptWithOffset);
            otpviewmodel.setRegisterConfirm(encryptWithOffset);


            RegisterViewModel registerViewModel = activity.registerViewModel;
            if (registerViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("registerViewModel");
                throw null;
            }
            // The observer is added after the confirm request is made, and each successful
            // response adds another one bound to the activity lifecycle.
            registerViewModel.getRegisterConfirmLiveData().observe(activity, new OtpConsentRequestObserver(activity));
        } else {
            activity.showErrorDialog(it.getErrMsg(), null);
        }
    }
}
