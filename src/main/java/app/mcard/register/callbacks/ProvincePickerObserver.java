/*
 * For every DistrictModel emitted, creates a fresh SexPickerDialog, keeps it in
 * host.districtDialog and shows it under a fixed tag. Only after that are its items taken from
 * RegisterViewModel.toDistrictItems and host.districtListener attached, and last the progress is
 * hidden.
 */
package app.mcard.register.callbacks;

import androidx.lifecycle.Observer;

import app.core.base.BaseActivity;
import app.dialog.picker.SexPickerDialog;
import app.model.DistrictModel;
import app.register.viewmodel.RegisterViewModel;

import com.valvaria.mgen.ui.register.RegisterMCardActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observer for the district data. It opens the district picker dialog, fills it with the
 * items built by the register view model, sets its listener and hides the progress.
 */
public final class ProvincePickerObserver implements Observer {
    
    public ProvincePickerObserver(RegisterMCardActivity activity) {
        super();
        this.activity = activity;
    }

    public final RegisterMCardActivity activity;

    @Override
    public final void onChanged(Object obj) {
        RegisterMCardActivity host = this.activity;
        DistrictModel it = (DistrictModel) obj;
        Intrinsics.checkNotNullParameter(host, "this$0");

        SexPickerDialog newInstance = new SexPickerDialog();
        // Each emission replaces the stored reference; an earlier dialog is not dismissed here.
        host.districtDialog = newInstance;
        // Shown before its items and listener are set, so both arrive after show() has been
        // called.
        newInstance.show(host.getSupportFragmentManager(), "tag_activities_ProvincePickerDialog");
        SexPickerDialog sexPickerDialog = host.districtDialog;
        if (sexPickerDialog != null) {
            RegisterViewModel otpviewmodel = host.registerViewModel;
            // An unset registerViewModel throws here after the dialog is already shown, leaving it
            // without items or listener and the progress still visible.
            if (otpviewmodel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("registerViewModel");
                throw null;
            }
            Intrinsics.checkNotNullExpressionValue(it, "it");
            sexPickerDialog.setItems(otpviewmodel.toDistrictItems(it));
            SexPickerDialog sexPickerDialog2 = host.districtDialog;
            if (sexPickerDialog2 != null) {
                sexPickerDialog2.setListener(host.districtListener);
                host.showProgress(false, false);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("districtDialog");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("districtDialog");
            throw null;
        }
    }
}
