/*
 * Opens a province picker whenever province data arrives. Each delivery creates a new dialog in
 * the owner's addressDialog and shows it. It then fills the dialog with items built by
 * registerViewModel.toProvinceItems, attaches the owner's provinceListener and hides the progress
 * indicator.
 */
package app.myaccount;

import androidx.lifecycle.Observer;

import com.valvaria.mgen.ui.myaccount.EditProfileActivity;

import app.dialog.picker.SexPickerDialog;
import app.model.ProvinceModel;
import app.register.viewmodel.RegisterViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class ProvinceResultListener implements Observer {

    public final EditProfileActivity owner;

    public ProvinceResultListener(EditProfileActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object t) {
        final EditProfileActivity $owner = owner;
        final ProvinceModel it = (ProvinceModel) t;
        Intrinsics.checkNotNullParameter($owner, "this$0");

        // A new dialog is made on each delivery; the old addressDialog reference is dropped here,
        // not dismissed.
        $owner.addressDialog = new SexPickerDialog();
        $owner.addressDialog.show($owner.getSupportFragmentManager(), "tag_activities_ProvincePickerDialog");
        SexPickerDialog sexPickerDialog = $owner.addressDialog;
        if (sexPickerDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addressDialog");
            throw null;
        }
        RegisterViewModel registerViewModel = $owner.registerViewModel;
        if (registerViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("registerViewModel");
            throw null;
        }
        Intrinsics.checkNotNullExpressionValue(it, "it");
        sexPickerDialog.setItems(registerViewModel.toProvinceItems(it));
        SexPickerDialog addressDialog = $owner.addressDialog;
        if (addressDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addressDialog");
            throw null;
        }
        addressDialog.setListener($owner.provinceListener);
        // Runs last, so a missing registerViewModel throws and leaves the progress indicator
        // visible.
        $owner.showProgress(false, false);
    }
}
