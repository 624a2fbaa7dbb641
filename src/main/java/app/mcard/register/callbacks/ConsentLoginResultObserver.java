/*
 * Reacts to a login result on the consent form. A failure shows the server's error message. A
 * success converts the response data to a member profile. Outside renew mode it then logs the
 * member in and navigates to the main screen after a short delay. In renew mode it logs out first
 * and hands the profile to ConsentRenewLoginObserver, which reopens the consent form for renewal.
 */
package app.mcard.register.callbacks;

import android.os.Handler;

import androidx.lifecycle.Observer;

import app.core.base.BaseActivity;
import app.core.base.selectable.BaseResponseDataModel;
import app.core.util.AppUtils;
import app.encrypt.model.MemberProfile;
import app.login.viewmodel.LoginViewModel;
import app.login.viewmodel.LogoutCoroutineKt;
import com.valvaria.mgen.ui.register.ConsentFormActivity;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class ConsentLoginResultObserver implements Observer<BaseResponseDataModel> {
	/**
	 * When true, a successful login is followed by a logout and a reopened consent form instead of
	 * a login.
	 */
	public final boolean renew;
	public final ConsentFormActivity activity;

	public ConsentLoginResultObserver(final boolean renew, final ConsentFormActivity consentFormActivity) {
		this.renew = renew;
		this.activity = consentFormActivity;
	}

	@Override
	public final void onChanged(final BaseResponseDataModel result) {
		final boolean renew = this.renew;
		final ConsentFormActivity activity = this.activity;
		if (result.isSuccess()) {
			MemberProfile profile = AppUtils.toMemberProfile(result.getData());
			if (!renew) {
				activity.getService().setLoggedIn(true);
				activity.getService().setMemberId(profile.getMemberId());
				Timber.d("MainActivity -> Success");
				// Navigation runs 200 ms later on the looper of the thread that creates the
				// Handler. The progress indicator is hidden right away.
				new Handler().postDelayed(new ConsentNavigateMainRunnable(activity), 200L);
				activity.showProgress(false, false);
			} else {
				final LoginViewModel loginViewModel = activity.loginViewModel;
				if (loginViewModel == null) {
					Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
					throw null;
				}
				LogoutCoroutineKt.launchLogout(loginViewModel);
				final LoginViewModel loginViewModel2 = activity.loginViewModel;
				if (loginViewModel2 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
					throw null;
				}
				// The activity is the lifecycle owner, so the logout callback is dropped if the
				// activity is destroyed first.
				loginViewModel2.getLogoutResult().observe(activity, new ConsentRenewLoginObserver(profile, activity));
			}
		} else {
			activity.showErrorDialog(result.getErrMsg(), null);
		}
	}
}
