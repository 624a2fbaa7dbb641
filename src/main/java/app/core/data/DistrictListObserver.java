package app.core.data;

import app.dialog.picker.SexPickerDialog;
import app.model.DistrictModel;
import app.register.viewmodel.RegisterViewModel;

/**
 * Shows a district picker when the district list arrives and turns off the spinner.
 */
public final class DistrictListObserver implements f.r.s {
   
    public DistrictListObserver(ShippingDialogFragment fragment) {
        this.fragment = fragment;
    }

    public final ShippingDialogFragment fragment;

    @Override
    public final void a(Object obj) {
        DistrictModel districtModel = (DistrictModel) obj;
        ShippingDialogFragment fragment = this.fragment;

        // A new picker is made on every emission, so each update shows a fresh dialog.
        fragment.districtPicker = new SexPickerDialog();
        f.o.b.p_2 fragmentManager = fragment.getFragmentManager();
        k.r.b.g_2.d(fragmentManager);
        fragment.districtPicker.show(fragmentManager, "tag_activities_ProvincePickerDialog");
        SexPickerDialog sexPickerDialog = fragment.districtPicker;
        // Items and listener are set after show(); the viewModel must be non-null, or this throws.
        if (sexPickerDialog != null) {
            RegisterViewModel registerViewModel = fragment.viewModel;
            if (registerViewModel != null) {
                k.r.b.g_2.f(districtModel, "it");
                sexPickerDialog.setItems(registerViewModel.toDistrictItems(districtModel));
                SexPickerDialog sexPickerDialog2 = fragment.districtPicker;
                if (sexPickerDialog2 != null) {
                    sexPickerDialog2.setListener(fragment.districtListener);
                    fragment.showProgress(false);
                    return;
                }
                k.r.b.g_2.m("districtDialog");
                throw null;
            }
            k.r.b.g_2.m("registerViewModel");
            throw null;
        }
        k.r.b.g_2.m("districtDialog");
        throw null;
    }
}
