/*
 * Turns an occupations response into a single-choice career picker on the register activity. On
 * each change it creates and shows a new dialog, stores it in the activity's careerDialog field,
 * fills it with one picker item per occupation, attaches the activity's careerListener and hides
 * the progress indicator. The activity's registerViewModel must be initialized, or the handler
 * throws before any item is built.
 */
package app.mcard.register.callbacks;

import java.util.ArrayList;

import androidx.lifecycle.Observer;

import app.core.base.BaseActivity;
import app.dialog.picker.SexPickerListDialog;
import ui.picker.model.SinglePickerModel;
import app.model.CareerItem;
import app.model.OccupationsResponse;
import com.valvaria.mgen.ui.register.RegisterMCardActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CareerPickerObserver implements Observer<OccupationsResponse> {
	public final RegisterMCardActivity activity;

	public CareerPickerObserver(final RegisterMCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onChanged(final OccupationsResponse response) {
		final RegisterMCardActivity activity = this.activity;
		(activity.careerDialog = new SexPickerListDialog()).show(activity.getSupportFragmentManager(), "tag_activities_CareerPickerDialog");
		final SexPickerListDialog careerDialog = activity.careerDialog;
		if (careerDialog == null) {
			Intrinsics.throwUninitializedPropertyAccessException("careerDialog");
			throw null;
		}
		// Only checked for initialization, not used below, so an unset view model aborts the
		// handler after the dialog is already shown.
		if (activity.registerViewModel == null) {
			Intrinsics.throwUninitializedPropertyAccessException("registerViewModel");
			throw null;
		}
		// Map the occupations to picker items
		ArrayList<SinglePickerModel> list = new ArrayList<>();
		for (CareerItem item : response.getOccupations()) {
			// The code is the value kept (careerId); a null ID or a code that is not a number throws.
			list.add(new SinglePickerModel(item.getId(), Integer.parseInt(item.getCode()), item.getName()));
		}
		// An empty occupations list gives the dialog an empty item list.
		careerDialog.items = list;
		final SexPickerListDialog careerDialog2 = activity.careerDialog;
		if (careerDialog2 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("careerDialog");
			throw null;
		}
		careerDialog2.listener = activity.careerListener;
		// Reached only if every code parses; a failure in the loop leaves the progress indicator
		// showing.
		activity.showProgress(false, false);
	}
}
