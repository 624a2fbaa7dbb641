/*
 * Shows a province picker when province data arrives. A new SexPickerDialog is created, stored in
 * provinceDialog and shown. It is then filled with items from RegisterViewModel.toProvinceItems
 * and given the activity's provinceListener. Finally the progress indicator is hidden.
 */
package app.mcard.register.callbacks;

import androidx.lifecycle.Observer;

import com.valvaria.mgen.ui.register.RegisterMCardActivity;

import app.core.base.BaseActivity;
import app.dialog.picker.SexPickerDialog;
import app.model.ProvinceModel;
import app.register.viewmodel.RegisterViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterProvinceObserver implements Observer {
    public final RegisterMCardActivity activity;

    public RegisterProvinceObserver(RegisterMCardActivity registerMCardActivity) {
        this.activity = registerMCardActivity;
    }

    @Override
    public final void onChanged(Object p0) {
        RegisterMCardActivity activity = this.activity;
        ProvinceModel province = (ProvinceModel) p0;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        (activity.provinceDialog = new SexPickerDialog()).show(activity.getSupportFragmentManager(), "tag_activities_ProvincePickerDialog");
        // Each emission creates a fresh dialog and replaces the previous reference in
        // provinceDialog.
        SexPickerDialog addressDialog = activity.provinceDialog;
        // The field was assigned just above, so this check only guards against a concurrent reset,
        // and the throw that follows is never reached.
        if (addressDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addressDialog");
            throw null;
        }
        RegisterViewModel registerViewModel = activity.registerViewModel;
        if (registerViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("registerViewModel");
            throw null;
        }
        // A null ProvinceModel throws before setItems, after the empty dialog has already been
        // shown.
        Intrinsics.checkNotNullExpressionValue(province, "it");
        addressDialog.setItems(registerViewModel.toProvinceItems(province));
        SexPickerDialog addressDialog2 = activity.provinceDialog;
        if (addressDialog2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addressDialog");
            throw null;
        }
        // The listener is attached after the items, both on the dialog instance that was just
        // shown.
        addressDialog2.setListener(activity.provinceListener);
        // Progress is cleared last, after the picker is populated.
        activity.showProgress(false, false);
    }
}
