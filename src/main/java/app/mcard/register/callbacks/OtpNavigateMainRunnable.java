/*
 * Posts a coupon-recall event, then opens MainActivity and finishes the OTP screen, so that
 * pressing back from the main screen does not return to it.
 */
package app.mcard.register.callbacks;

import android.content.Intent;

import app.encrypt.model.RxBusIsRecallMyCoupon;
import app.common.EventBus;
import com.valvaria.mgen.ui.main.MainActivity;
import com.valvaria.mgen.ui.register.OtpMCardActivity;

public final class OtpNavigateMainRunnable implements Runnable {
	public final OtpMCardActivity activity;

	public OtpNavigateMainRunnable(OtpMCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		EventBus.post(new RxBusIsRecallMyCoupon(true));
		this.activity.startActivity(new Intent(this.activity, MainActivity.class));
		this.activity.finish();
	}
}
