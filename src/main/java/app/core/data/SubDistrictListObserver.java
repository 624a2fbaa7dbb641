package app.core.data;

import app.dialog.picker.SexPickerDialog;
import app.model.DistrictItem;
import app.register.viewmodel.RegisterViewModel;

/**
 * Shows a picker dialog of sub-districts when the sub-district list arrives.
 */
public final class SubDistrictListObserver implements f.r.s {
    
    public SubDistrictListObserver(ShippingDialogFragment shippingDialogFragment) {
        this.fragment = shippingDialogFragment;
    }

    public final ShippingDialogFragment fragment;

    @Override
    public final void a(Object obj) {
        DistrictItem districtItem = (DistrictItem) obj;
        k.r.b.g_2.g(fragment, "this$0");
        ShippingDialogFragment fragment = this.fragment;
        // A new picker is made on every emission, so each update shows a fresh dialog.
        fragment.subDistrictPicker = new SexPickerDialog();

                f.o.b.p_2 fragmentManager = fragment.getFragmentManager();
        k.r.b.g_2.d(fragmentManager);
        // The tag is the same one the province and district observers use.
        fragment.subDistrictPicker.show(fragmentManager, "tag_activities_ProvincePickerDialog");
        SexPickerDialog sexPickerDialog = fragment.subDistrictPicker;
        // Items and listener are set after show(); the viewModel must be non-null, or this throws.
        if (sexPickerDialog != null) {
            RegisterViewModel registerViewModel = fragment.viewModel;
            if (registerViewModel != null) {
                k.r.b.g_2.f(districtItem, "it");
                sexPickerDialog.setItems(registerViewModel.toCareerItems(districtItem));
                SexPickerDialog sexPickerDialog2 = fragment.subDistrictPicker;
                if (sexPickerDialog2 != null) {
                    sexPickerDialog2.setListener(fragment.subDistrictListener);
                    // The spinner turned on by the address form click is turned off only on this
                    // successful path.
                    fragment.showProgress(false);
                    return;
                }
                k.r.b.g_2.m("subDistrictDialog");
                throw null;
            }
            k.r.b.g_2.m("registerViewModel");
            throw null;
        }
        k.r.b.g_2.m("subDistrictDialog");
        throw null;
    }
}
