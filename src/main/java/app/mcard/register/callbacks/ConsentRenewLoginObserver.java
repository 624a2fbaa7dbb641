/*
 * Runs when logout completes during renewal. It stores the profile in the shared
 * AppConfig.renewData, then replaces the current consent form with a new one opened in renew mode.
 */
package app.mcard.register.callbacks;

import android.content.Intent;

import androidx.lifecycle.Observer;

import app.common.AppConfig;
import app.encrypt.model.MemberProfile;
import com.valvaria.mgen.ui.register.ConsentFormActivity;

public final class ConsentRenewLoginObserver implements Observer<Boolean> {
	public final MemberProfile profile;
	public final ConsentFormActivity activity;

	public ConsentRenewLoginObserver(final MemberProfile profile, final ConsentFormActivity consentFormActivity) {
		this.profile = profile;
		this.activity = consentFormActivity;
	}

	@Override
	public final void onChanged(final Boolean value) {
		// The new screen can get the profile only through this static field, since the intent
		// carries just the mode and a null extra_param. The emitted Boolean is not checked.
		AppConfig.renewData = this.profile;
		// Reopen the consent form in renew mode
		Intent intent = new Intent(this.activity, ConsentFormActivity.class);
		intent.putExtra("extra_type", "renew");
		intent.putExtra("extra_param", (String) null);
		this.activity.startActivity(intent);
		this.activity.finish();
	}
}
