/*
 * Runs when the OTP confirm view is clicked. It disables the confirm button, reads the typed PIN
 * and hides the keyboard, then asks the activity's OTPViewModel to verify the PIN with the
 * activity's phone and reference numbers. The verify type is the activity's otpType passed through
 * unchanged, except that default_login, any unknown value and null become otp.
 */
package app.mcard.register.callbacks;

import android.view.View;
import android.widget.Button;

import app.register.viewmodel.OTPViewModel;

import com.chaos.view.PinView;
import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.register.OtpMCardActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

/**
 * Click listener for the Confirm Button In OTP View
 */
public final class OtpConfirmAction extends Lambda implements Function1 {
    
    public OtpConfirmAction(OtpMCardActivity activity) {
        super(1);
        this.activity = activity;
    }

    public final OtpMCardActivity activity;

    @Override
    public Object invoke(Object obj) {
        View it = (View) obj;
        // Kotlin's parameter check throws if the clicked view arrives as null.
        Intrinsics.checkNotNullParameter(it, "it");
        Button button = (Button) this.activity.findCachedView(R.id.btnConfirmOtp);
        // It is not re-enabled in this method, so further taps stay blocked until other code turns
        // it back on.
        button.setEnabled(false);
        PinView pinView = (PinView) this.activity.findCachedView(R.id.pinView);
        // String.valueOf turns a null text into the string "null" rather than failing.
        String pinCodeStr = String.valueOf(pinView.getText());
        this.activity.hideKeyboard();
        Timber.d(Intrinsics.stringPlus("refno > ", this.activity.refNumber));
        String type = this.activity.otpType;
        if (type != null) {
            // Each case label is the hash of the string that case then compares with equals, so
            // another string with the same hash still falls through to the default path.
            switch (type.hashCode()) {

                case -1706999578: {
                    if (type.equals("registermgen")) {
                        OTPViewModel otpviewmodel = this.activity.otpMCardViewModel;
                        // Without a view model the case breaks instead of returning, and the
                        // fallback below then throws.
                        if (otpviewmodel != null) {
                            otpviewmodel.verifyOtp("registermgen", this.activity.phoneNumber, pinCodeStr, this.activity.refNumber);
                            return Unit.INSTANCE;
                        }
                    }
                    break;
                }

                case -1268784659: {
                    if (type.equals("forget")) {
                        OTPViewModel otpviewmodel = this.activity.otpMCardViewModel;
                        if (otpviewmodel != null) {
                            otpviewmodel.verifyOtp("forget", this.activity.phoneNumber, pinCodeStr, this.activity.refNumber);
                            return Unit.INSTANCE;
                        }
                    }
                    break;
                }

                case -690213213: {
                    if (type.equals("register")) {
                        OTPViewModel otpviewmodel = this.activity.otpMCardViewModel;
                        if (otpviewmodel != null) {
                            otpviewmodel.verifyOtp("register", this.activity.phoneNumber, pinCodeStr, this.activity.refNumber);
                            return Unit.INSTANCE;
                        }
                    }
                    break;
                }

                case 108399245: {
                    if (type.equals("renew")) {
                        OTPViewModel otpviewmodel = this.activity.otpMCardViewModel;
                        if (otpviewmodel != null) {
                            otpviewmodel.verifyOtp("renew", this.activity.phoneNumber, pinCodeStr, this.activity.refNumber);
                            return Unit.INSTANCE;
                        }
                    }
                    break;
                }

                case 824937664: {
                    if (type.equals("updateprofile")) {
                        OTPViewModel otpviewmodel = this.activity.otpMCardViewModel;
                        if (otpviewmodel != null) {
                            otpviewmodel.verifyOtp("updateprofile", this.activity.phoneNumber, pinCodeStr, this.activity.refNumber);
                            return Unit.INSTANCE;
                        }
                    }
                    break;
                }

                case 1309848555: {
                    // default_login is sent as otp, the same type the fallback uses.
                    if (type.equals("default_login")) {
                        OTPViewModel otpviewmodel = this.activity.otpMCardViewModel;
                        if (otpviewmodel != null) {
                            otpviewmodel.verifyOtp("otp", this.activity.phoneNumber, pinCodeStr, this.activity.refNumber);
                            return Unit.INSTANCE;
                        }
                    }
                    break;
                }
            }
        }
        // any other type is verified as a plain OTP
        OTPViewModel otpviewmodel = this.activity.otpMCardViewModel;
        // Also reached when a known type found no view model. A null here throws Kotlin's
        // uninitialized-property exception, so the throw null after it never runs.
        if (otpviewmodel != null) {
            otpviewmodel.verifyOtp("otp", this.activity.phoneNumber, pinCodeStr, this.activity.refNumber);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("otpMCardViewModel");
            throw null;
        }
        // Unit is returned because the listener is typed as Function1.
        return Unit.INSTANCE;
    }
}
