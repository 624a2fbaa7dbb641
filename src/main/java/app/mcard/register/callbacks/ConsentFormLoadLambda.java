/*
 * Handles a loaded member profile for the consent form. With a profile, it copies the first name,
 * last name and ID number into the activity's memberId, mobileNo and idCard fields and then starts
 * observing consent. With null, it shows an error dialog whose text comes from the
 * title_error_message string.
 */
package app.mcard.register.callbacks;

import app.core.base.BaseActivity;
import app.encrypt.model.RegisterMemberProfile;
import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.register.ConsentFormActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConsentFormLoadLambda extends Lambda<Unit> implements Function1<RegisterMemberProfile, Unit> {
	public final ConsentFormActivity activity;

	public ConsentFormLoadLambda(ConsentFormActivity activity) {
		super(1);
		this.activity = activity;
	}

	@Override
	public Unit invoke(final RegisterMemberProfile model) {
		if (model != null) {
			final ConsentFormActivity consentFormActivity = this.activity;
			String firstName = model.getFirstName();
			// Each target field must not be null, so a null value from the profile throws here,
			// and observeConsent is never reached.
			Intrinsics.checkNotNullParameter(firstName, "<set-?>");
			consentFormActivity.memberId = firstName;
			final ConsentFormActivity consentFormActivity2 = this.activity;
			String lastName = model.getLastName();
			Intrinsics.checkNotNullParameter(lastName, "<set-?>");
			consentFormActivity2.mobileNo = lastName;
			final ConsentFormActivity consentFormActivity3 = this.activity;
			String idNo = model.getIdNo();
			Intrinsics.checkNotNullParameter(idNo, "<set-?>");
			consentFormActivity3.idCard = idNo;
			// Called last, after all three fields are assigned.
			ConsentFormActivity.observeConsent(this.activity);
		} else {
			final ConsentFormActivity consentFormActivity4 = this.activity;
			String errorTitle = consentFormActivity4.getString(R.string.title_error_message);
			Intrinsics.checkNotNullExpressionValue(errorTitle, "getString(R.string.title_error_message)");
			// This path passes no listener to the error dialog.
			consentFormActivity4.showErrorDialog(errorTitle, null);
		}
		return Unit.INSTANCE;
	}
}
