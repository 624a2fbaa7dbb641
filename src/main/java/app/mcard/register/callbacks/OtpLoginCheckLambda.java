/*
 * Decides the next step after the profile-consent check on the OTP screen. On success it records
 * the response's create flag, then reads the shared AppConfig member and consent flag. With no
 * member it shows a fixed error message. Without consent and not from a scanned card it opens the
 * consent form for default login; otherwise it saves and handles the login. Failures show the
 * server's error message.
 */
package app.mcard.register.callbacks;

import android.content.Intent;

import app.common.AppConfig;
import app.core.base.BaseActivity;
import app.encrypt.model.MemberIsMgenModel;
import app.model.ResponseCheckProfileConsent;
import com.valvaria.mgen.ui.register.ConsentFormActivity;
import com.valvaria.mgen.ui.register.OtpMCardActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

public final class OtpLoginCheckLambda extends Lambda<Unit> implements Function1<ResponseCheckProfileConsent, Unit> {
	public final OtpMCardActivity activity;

	public OtpLoginCheckLambda(OtpMCardActivity activity) {
		super(1);
		this.activity = activity;
	}

	@Override
	public Unit invoke(final ResponseCheckProfileConsent response) {
		if (response.isSuccess()) {
			// Must be set before the branch below reads it through activity.fromScanCard.
			this.activity.fromScanCard = response.getData().isCreate();
			final OtpMCardActivity activity = this.activity;
			Timber.d("initCheckLogin -> " + AppConfig.memberIsMgenModel + " //// " + AppConfig.isProfileConsentGiven);
			if (AppConfig.memberIsMgenModel != null) {
				// When consent is already given, the logged-in flag is not set here and the flow
				// goes straight to saveLoginData.
				if (!AppConfig.isProfileConsentGiven) {
					if (!activity.fromScanCard) {
						// Consent not yet given: open the consent form for the default login
						Intent intent = new Intent(activity, ConsentFormActivity.class);
						intent.putExtra("extra_type", "default_login");
						intent.putExtra("extra_param", (String) null);
						activity.startActivity(intent);
						activity.finish();
						return Unit.INSTANCE;
					}
					// Reached only when consent is missing and fromScanCard is true.
					activity.getService().setLoggedIn(true);
				}
				MemberIsMgenModel member = AppConfig.memberIsMgenModel;
				Intrinsics.checkNotNull(member);
				// saveLoginData runs before handleLoginResult, and each gets the current
				// AppConfig.memberIsMgenModel.
				activity.saveLoginData(member);
				MemberIsMgenModel member2 = AppConfig.memberIsMgenModel;
				Intrinsics.checkNotNull(member2);
				activity.handleLoginResult(member2);
			} else {
				// Shows a fixed literal message; OtpDialogListener handles the dialog's buttons.
				activity.showMessageDialog("\u0e40\u0e01\u0e34\u0e14\u0e02\u0e49\u0e2d\u0e1c\u0e34\u0e14\u0e1e\u0e25\u0e32\u0e14", new OtpDialogListener(activity));
			}
		}
		else {
			this.activity.showErrorDialog(response.getErrMsg(), null);
		}
		return Unit.INSTANCE;
	}
}
