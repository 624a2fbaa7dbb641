/*
 * Resends an OTP from OtpMCardActivity when the resend control is tapped. It clears the entered
 * PIN, picks the request type from the activity's otpType, and calls sendOtp on otpMCardViewModel
 * with the activity's phoneNumber. After a request is sent, it hides the llResendOtp layout. A
 * recognised type is sent under its own name, and anything else is sent as "otp".
 */
package app.mcard.register.callbacks;

import android.text.Editable;
import android.view.View;
import android.widget.LinearLayout;

import com.chaos.view.PinView;
import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.register.OtpMCardActivity;

import app.register.viewmodel.OTPViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class OtpResendClickListener implements View.OnClickListener {
    public final OtpMCardActivity activity;

    @Override
    public void onClick(View view) {
        OTPViewModel oTPViewModel;
        String str;
        OTPViewModel oTPViewModel2;
        String str2;
        OtpMCardActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Clearing first means the user types the new code into an empty field. A null Editable is
        // skipped rather than cleared.
        Editable text = ((PinView) this$0.findCachedView(R.id.pinView)).getText();
        if (text != null) {
            text.clear();
        }
        String str3 = this$0.otpType;
        // The labelled block lets each matched case jump past the fallback with break sent. As a
        // result, one click makes exactly one sendOtp call.
        sent:
        {
            if (str3 != null) {
                // Java string-switch form: the hashCode picks a case, and equals confirms it. If
                // the hash matches but equals fails, the plain break leaves the switch and reaches
                // the fallback. Example: otpType "renew" enters the case testing equals("renew")
                // and sends "renew" with the current phone number.
                switch (str3.hashCode()) {
                    case -1706999578:
                        if (str3.equals("registermgen")) {
                            oTPViewModel = this$0.otpMCardViewModel;
                            // A missing otpMCardViewModel throws
                            // UninitializedPropertyAccessException in every branch. No request is
                            // sent, and the resend layout stays visible.
                            if (oTPViewModel != null) {
                                str = "registermgen";
                                oTPViewModel.sendOtp(this$0, str, this$0.phoneNumber);
                                break sent;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("otpMCardViewModel");
                                throw null;
                            }
                        }
                        break;
                    case -1268784659:
                        if (str3.equals("forget")) {
                            oTPViewModel2 = this$0.otpMCardViewModel;
                            if (oTPViewModel2 != null) {
                                str2 = "forget";
                                oTPViewModel2.sendOtp(this$0, str2, this$0.phoneNumber);
                                break sent;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("otpMCardViewModel");
                                throw null;
                            }
                        }
                        break;
                    case -690213213:
                        if (str3.equals("register")) {
                            oTPViewModel = this$0.otpMCardViewModel;
                            if (oTPViewModel != null) {
                                str = "register";
                                oTPViewModel.sendOtp(this$0, str, this$0.phoneNumber);
                                break sent;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("otpMCardViewModel");
                                throw null;
                            }
                        }
                        break;
                    // Sends the same "otp" type the fallback uses, but through its own case, so it
                    // never reaches the fallback.
                    case 110379:
                        if (str3.equals("otp")) {
                            oTPViewModel2 = this$0.otpMCardViewModel;
                            if (oTPViewModel2 != null) {
                                str2 = "otp";
                                oTPViewModel2.sendOtp(this$0, str2, this$0.phoneNumber);
                                break sent;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("otpMCardViewModel");
                                throw null;
                            }
                        }
                        break;
                    case 108399245:
                        if (str3.equals("renew")) {
                            oTPViewModel = this$0.otpMCardViewModel;
                            if (oTPViewModel != null) {
                                str = "renew";
                                oTPViewModel.sendOtp(this$0, str, this$0.phoneNumber);
                                break sent;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("otpMCardViewModel");
                                throw null;
                            }
                        }
                        break;
                    case 824937664:
                        if (str3.equals("updateprofile")) {
                            oTPViewModel = this$0.otpMCardViewModel;
                            if (oTPViewModel != null) {
                                str = "updateprofile";
                                oTPViewModel.sendOtp(this$0, str, this$0.phoneNumber);
                                break sent;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("otpMCardViewModel");
                                throw null;
                            }
                        }
                        break;
                }
            }
            // Unknown or missing type falls back to a plain OTP request
            oTPViewModel2 = this$0.otpMCardViewModel;
            if (oTPViewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("otpMCardViewModel");
                throw null;
            }
            // Example: an otpType of "login", or none at all, ends here and sends "otp" to the
            // same phone number.
            oTPViewModel2.sendOtp(this$0, "otp", this$0.phoneNumber);
        }
        ((LinearLayout) this$0.findCachedView(R.id.llResendOtp)).setVisibility(View.GONE);
    }

    public OtpResendClickListener(OtpMCardActivity this$0) {
        this.activity = this$0;
    }
}
