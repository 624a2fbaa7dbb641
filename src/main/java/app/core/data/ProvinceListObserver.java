package app.core.data;

import app.dialog.picker.SexPickerDialog;
import app.model.ProvinceModel;
import app.register.viewmodel.RegisterViewModel;

/**
 * Shows a province picker when the province list arrives and turns off the spinner.
 */
public final class ProvinceListObserver implements f.r.s {
   
    public ProvinceListObserver(ShippingDialogFragment fragment) {
        this.fragment = fragment;
    }

    public final ShippingDialogFragment fragment;

    @Override
    public final void a(Object obj) {
        ProvinceModel provinceModel = (ProvinceModel) obj;
        k.r.b.g_2.g(fragment, "this$0");
        ShippingDialogFragment fragment = this.fragment;

        // A new picker is made on every emission, so each update shows a fresh dialog.
        fragment.provincePicker = new SexPickerDialog();
        f.o.b.p_2 fragmentManager = fragment.getFragmentManager();
        k.r.b.g_2.d(fragmentManager);
        fragment.provincePicker.show(fragmentManager, "tag_activities_ProvincePickerDialog");
        SexPickerDialog sexPickerDialog = fragment.provincePicker;
        // Items and listener are set after show(); the viewModel must be non-null, or this throws.
        if (sexPickerDialog != null) {
            RegisterViewModel registerViewModel = fragment.viewModel;
            if (registerViewModel != null) {
                k.r.b.g_2.f(provinceModel, "it");
                sexPickerDialog.setItems(registerViewModel.toProvinceItems(provinceModel));
                SexPickerDialog sexPickerDialog2 = fragment.provincePicker;
                if (sexPickerDialog2 != null) {
                    sexPickerDialog2.setListener(fragment.provinceListener);
                    fragment.showProgress(false);
                    return;
                }
                k.r.b.g_2.m("addressDialog");
                throw null;
            }
            k.r.b.g_2.m("registerViewModel");
            throw null;
        }
        k.r.b.g_2.m("addressDialog");
        throw null;
    }
}
