/*
 * Re-enables the OTP confirm button, undoing the disable done in OtpConsentRequestObserver; as a
 * Runnable it can be posted to run later.
 */
package app.mcard.register.callbacks;

import android.widget.Button;

import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.register.OtpMCardActivity;

public final class OtpEnableConfirmRunnable implements Runnable {
	public final OtpMCardActivity activity;

	public OtpEnableConfirmRunnable(final OtpMCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		((Button) this.activity.findCachedView(R.id.btnConfirmOtp)).setEnabled(true);
	}
}
