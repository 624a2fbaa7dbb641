/*
 * Handles the auth-token response on the OTP screen and starts the profile-consent check. On
 * success it saves the access token in the activity's pendingValue and in the shared
 * AppConfig.authToken. It then sends a JSON check-profile request through the consent view model
 * and observes the repository's profile-consent event with OtpLoginCheckLambda, which decides
 * where the login goes next. On failure it shows the response's error message.
 */
package app.mcard.register.callbacks;

import com.google.gson.Gson;

import app.common.AppConfig;
import app.common.SingleLiveEvent;
import app.login.FunctionObserver;
import app.core.base.BaseActivity;
import app.model.RequestCheckProfile;
import app.model.ResponseAuthTokenConsent;
import app.register.viewmodel.ConsentViewModel;
import com.valvaria.mgen.ui.register.OtpMCardActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OtpCheckLambda extends Lambda<Unit> implements Function1<ResponseAuthTokenConsent, Unit> {
	public final OtpMCardActivity activity;

	public OtpCheckLambda(OtpMCardActivity activity) {
		super(1);
		this.activity = activity;
	}

	@Override
	public Unit invoke(final ResponseAuthTokenConsent authResponse) {
		if (authResponse.isSuccess()) {
			final OtpMCardActivity activity = this.activity;
			String authToken = authResponse.getData().getAccessToken();
			Intrinsics.checkNotNullParameter(authToken, "<set-?>");
			activity.pendingValue = authToken;
			AppConfig.authToken = authResponse.getData().getAccessToken();
			final OtpMCardActivity activity2 = this.activity;
			// consentViewModel must be initialized; otherwise this throws, the request is never
			// sent, and the token is already stored in both places.
			final ConsentViewModel consentViewModel = activity2.consentViewModel;
			if (consentViewModel == null) {
				Intrinsics.throwUninitializedPropertyAccessException("consentViewModel");
				throw null;
			}
			// The request pairs the activity's accessToken field with the token just put in
			// pendingValue, and Gson serializes it to a JSON string.
			String data = new Gson().toJson(new RequestCheckProfile(activity2.accessToken, activity2.pendingValue));
			Intrinsics.checkNotNullExpressionValue(data, "Gson().toJson(RequestChe\u2026rofile(idCard,authToken))");
			consentViewModel.checkProfileConsent(data);
			final ConsentViewModel consentViewModel2 = activity2.consentViewModel;
			if (consentViewModel2 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("consentViewModel");
				throw null;
			}
			// Observation starts after the request is sent, and each successful invoke adds
			// another observer to the same event.
			SingleLiveEvent checkResponse = consentViewModel2.getRepository().getProfileConsent();
			checkResponse.observe(activity2, new FunctionObserver(new OtpLoginCheckLambda(activity2)));
		}
		else {
			this.activity.showErrorDialog(authResponse.getErrMsg(), null);
		}
		return Unit.INSTANCE;
	}
}
