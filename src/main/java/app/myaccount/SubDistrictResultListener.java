/*
 * Opens a sub-district picker whenever a DistrictItem result arrives. Each delivery stores a new
 * dialog in the owner's subDistrictDialog and shows it under the same tag the province and
 * district pickers use. It then fills the dialog with items from registerViewModel.toCareerItems,
 * attaches the owner's subDistrictListener and hides the progress indicator.
 */
package app.myaccount;

import androidx.lifecycle.Observer;

import com.valvaria.mgen.ui.myaccount.EditProfileActivity;

import app.dialog.picker.SexPickerDialog;
import app.model.DistrictItem;
import app.register.viewmodel.RegisterViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class SubDistrictResultListener implements Observer {

    public final EditProfileActivity owner;

    public SubDistrictResultListener(EditProfileActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object t) {
        final EditProfileActivity $owner = owner;
        final DistrictItem it = (DistrictItem) t;
        Intrinsics.checkNotNullParameter($owner, "this$0");

        // The previous dialog reference is replaced here, and this code does not dismiss it.
        $owner.subDistrictDialog = new SexPickerDialog();
        $owner.subDistrictDialog.show($owner.getSupportFragmentManager(), "tag_activities_ProvincePickerDialog");
        SexPickerDialog sexPickerDialog = $owner.subDistrictDialog;
        if (sexPickerDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subDistrictDialog");
            throw null;
        }
        RegisterViewModel registerViewModel = $owner.registerViewModel;
        if (registerViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("registerViewModel");
            throw null;
        }
        Intrinsics.checkNotNullExpressionValue(it, "it");
        sexPickerDialog.setItems(registerViewModel.toCareerItems(it));

        SexPickerDialog subDistrictDialog = $owner.subDistrictDialog;
        if (subDistrictDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subDistrictDialog");
            throw null;
        }
        // The selection callback belongs to the owner; this listener only wires it to the new
        // dialog.
        subDistrictDialog.setListener($owner.subDistrictListener);
        // Skipped when an uninitialized property throws above, which leaves the progress indicator
        // shown.
        $owner.showProgress(false, false);
    }
}
