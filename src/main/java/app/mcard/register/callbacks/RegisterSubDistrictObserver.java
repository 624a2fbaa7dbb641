/*
 * Shows a sub-district picker when district data arrives. A new SexPickerDialog is created, stored
 * in subDistrictDialog and shown. It is then filled with items from
 * RegisterViewModel.toCareerItems and wired to the activity's subDistrictListener. The progress
 * indicator is hidden at the end.
 */
package app.mcard.register.callbacks;

import androidx.lifecycle.Observer;

import com.valvaria.mgen.ui.register.RegisterMCardActivity;

import app.core.base.BaseActivity;
import app.dialog.picker.SexPickerDialog;
import app.model.DistrictItem;
import app.register.viewmodel.RegisterViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterSubDistrictObserver implements Observer {
    public final RegisterMCardActivity activity;

    public RegisterSubDistrictObserver(RegisterMCardActivity registerMCardActivity) {
        this.activity = registerMCardActivity;
    }

    @Override
    public final void onChanged(Object p0) {
        RegisterMCardActivity activity = this.activity;
        DistrictItem district = (DistrictItem) p0;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        (activity.subDistrictDialog = new SexPickerDialog()).show(activity.getSupportFragmentManager(), "tag_activities_ProvincePickerDialog");
        // Every emission builds a new dialog, and the field keeps only the latest one.
        SexPickerDialog subDistrictDialog = activity.subDistrictDialog;
        // Just assigned above, so this check does not fail in normal flow, and the throw after it
        // is unreachable.
        if (subDistrictDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subDistrictDialog");
            throw null;
        }
        RegisterViewModel registerViewModel = activity.registerViewModel;
        if (registerViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("registerViewModel");
            throw null;
        }
        // A null district throws here, after the dialog is already on screen but before it has
        // items.
        Intrinsics.checkNotNullExpressionValue(district, "it");
        subDistrictDialog.setItems(registerViewModel.toCareerItems(district));
        SexPickerDialog subDistrictDialog2 = activity.subDistrictDialog;
        if (subDistrictDialog2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subDistrictDialog");
            throw null;
        }
        // The listener is set on the same instance that received the items.
        subDistrictDialog2.setListener(activity.subDistrictListener);
        // Progress is hidden only after the picker has items and a listener.
        activity.showProgress(false, false);
    }
}
