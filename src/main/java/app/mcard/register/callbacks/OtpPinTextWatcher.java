/*
 * Watches the OTP PinView and enables the confirm button only while it holds exactly six
 * characters. The check reruns after every edit, and the before- and on-change callbacks are
 * empty.
 */
package app.mcard.register.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import com.chaos.view.PinView;
import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.register.OtpMCardActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OtpPinTextWatcher implements TextWatcher {
    public final OtpMCardActivity activity;

    @Override
    public void afterTextChanged(Editable editable) {
        Button button = (Button) this.activity.findCachedView(R.id.btnConfirmOtp);
        Editable text = ((PinView) this.activity.findCachedView(R.id.pinView)).getText();
        // A null PinView text throws a NullPointerException here instead of leaving the button
        // state unchanged.
        Intrinsics.checkNotNull(text);
        // For example, five digits disable the button, six enable it, and deleting one digit
        // disables it again.
        button.setEnabled(text.length() == 6);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public OtpPinTextWatcher(OtpMCardActivity otpMCardActivity) {
        this.activity = otpMCardActivity;
    }
}
