/*
 * Posts a coupon-recall event on the app bus, then starts MainActivity and finishes the consent
 * form so that it leaves the back stack.
 */
package app.mcard.register.callbacks;

import android.content.Intent;

import app.common.EventBus;
import app.encrypt.model.RxBusIsRecallMyCoupon;
import com.valvaria.mgen.ui.main.MainActivity;
import com.valvaria.mgen.ui.register.ConsentFormActivity;

public final class ConsentNavigateMainRunnable implements Runnable {
	public final ConsentFormActivity activity;

	public ConsentNavigateMainRunnable(final ConsentFormActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		EventBus.post(new RxBusIsRecallMyCoupon(true));
		this.activity.startActivity(new Intent(this.activity, MainActivity.class));
		this.activity.finish();
	}
}
