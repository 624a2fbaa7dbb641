/*
 * Fills the consent form's terms section from a loaded consent form. It keeps the item in the
 * activity's purposeData, makes the nested terms scroll view visible, and sets each text view from
 * the item's terms, its three conditions, its footer and its link. The title and warning views get
 * two fixed strings.
 */
package app.mcard.register.callbacks;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.model.ConsentForm;
import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.register.ConsentFormActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConsentTermsLambda extends Lambda<Unit> implements Function1<ConsentForm, Unit> {
	public final ConsentFormActivity activity;

	public ConsentTermsLambda(final ConsentFormActivity activity) {
		super(1);
		this.activity = activity;
	}

	@Override
	public Unit invoke(final ConsentForm item) {
		final ConsentFormActivity consentFormActivity = this.activity;
		consentFormActivity.purposeData = item;
		// findCachedView returns a View, so each target below is cast to TextView; a view with one
		// of these IDs that is not a TextView throws ClassCastException.
		consentFormActivity.findCachedView(R.id.nested_termsAndConditions).setVisibility(View.VISIBLE);
		((TextView)this.activity.findCachedView(R.id.tvTermsAndConditions)).setText(item.getTermsAndConditions());
		((TextView)this.activity.findCachedView(R.id.tvTitle)).setText((CharSequence)this.activity.getString(R.string.mgen_consent_form_please_check));
		((TextView)this.activity.findCachedView(R.id.wb_condition_first)).setText(item.getConditionFirst());
		((TextView)this.activity.findCachedView(R.id.tvWarning)).setText((CharSequence)this.activity.getString(R.string.mgen_consent_form_warn));
		((TextView)this.activity.findCachedView(R.id.wb_condition_second)).setText(item.getConditionSecond());
		((TextView)this.activity.findCachedView(R.id.wb_condition_third)).setText(item.getConditionThird());
		((TextView)this.activity.findCachedView(R.id.wb_footer)).setText(item.getFooter());
		((TextView)this.activity.findCachedView(R.id.tvLink)).setText(item.getLink());
		return Unit.INSTANCE;
	}
}
