/*
 * When the observed Boolean arrives, stores the given profile in the shared AppConfig.renewData
 * and replaces the OTP screen with the consent form opened in renew mode.
 */
package app.mcard.register.callbacks;

import android.content.Intent;

import androidx.lifecycle.Observer;

import app.common.AppConfig;
import app.encrypt.model.MemberProfile;
import com.valvaria.mgen.ui.register.ConsentFormActivity;
import com.valvaria.mgen.ui.register.OtpMCardActivity;

public final class RenewConsentObserver implements Observer<Boolean> {
	public final MemberProfile model;
	public final OtpMCardActivity activity;

	public RenewConsentObserver(MemberProfile model, OtpMCardActivity activity) {
		this.model = model;
		this.activity = activity;
	}

	@Override
	public final void onChanged(Boolean value) {
		// The Boolean is not checked, and the new screen gets the profile only through this static
		// field because extra_param is null.
		AppConfig.renewData = this.model;
		// Reopen the consent form in renew mode
		Intent intent = new Intent(this.activity, ConsentFormActivity.class);
		intent.putExtra("extra_type", "renew");
		intent.putExtra("extra_param", (String) null);
		this.activity.startActivity(intent);
		this.activity.finish();
	}
}
