/*
 * Opens a district picker whenever district data arrives. Each delivery creates a new dialog,
 * stores it in the owner's districtDialog and shows it. It then fills the dialog with items built
 * by the register view model, attaches the owner's districtListener and finally hides the progress
 * indicator.
 */
package app.myaccount;

import androidx.lifecycle.Observer;

import com.valvaria.mgen.ui.myaccount.EditProfileActivity;

import app.dialog.picker.SexPickerDialog;
import app.model.DistrictModel;
import app.register.viewmodel.RegisterViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class DistrictResultListener implements Observer {

    public final EditProfileActivity owner;

    public DistrictResultListener(EditProfileActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object t) {
        final EditProfileActivity $owner = owner;
        final DistrictModel it = (DistrictModel) t;
        Intrinsics.checkNotNullParameter($owner, "this$0");

        // Replaces any earlier dialog reference; the tag is the same one the province and
        // sub-district pickers use.
        $owner.districtDialog = new SexPickerDialog();
        $owner.districtDialog.show($owner.getSupportFragmentManager(), "tag_activities_ProvincePickerDialog");
        SexPickerDialog sexPickerDialog = $owner.districtDialog;
        if (sexPickerDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("districtDialog");
            throw null;
        }
        RegisterViewModel registerViewModel = $owner.registerViewModel;
        if (registerViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("registerViewModel");
            throw null;
        }
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // Items and the listener are set after show() is called, on the same dialog instance.
        sexPickerDialog.setItems(registerViewModel.toDistrictItems(it));
        SexPickerDialog districtDialog = $owner.districtDialog;
        if (districtDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("districtDialog");
            throw null;
        }
        districtDialog.setListener($owner.districtListener);
        // Reached only when every step above succeeds, so a missing registerViewModel leaves the
        // progress indicator showing.
        $owner.showProgress(false, false);
    }
}
