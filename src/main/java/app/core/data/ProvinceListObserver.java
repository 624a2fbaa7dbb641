/*
 * Reacts to each ProvinceModel emitted by the view model's province LiveData. It creates a new
 * SexPickerDialog, stores it in the fragment's provincePicker field and shows it. It then fills it
 * with items from RegisterViewModel.toProvinceItems and attaches the fragment's provinceListener.
 * Finally it switches off the progress indicator that AddressFormClickListener turned on before
 * the request.
 */
package app.core.data;

import app.dialog.picker.SexPickerDialog;
import app.model.ProvinceModel;
import app.register.viewmodel.RegisterViewModel;

public final class ProvinceListObserver implements androidx.lifecycle.Observer {
   
    public ProvinceListObserver(ShippingDialogFragment fragment) {
        this.fragment = fragment;
    }

    public final ShippingDialogFragment fragment;

    /**
     * The picker is shown before its items and listener are set. A null fragment manager throws at
     * checkNotNull, and a null viewModel throws an UninitializedPropertyAccessException; the
     * picker null paths report the name addressDialog. Any of these leaves the progress indicator
     * on.
     */
    @Override
    public final void onChanged(Object obj) {
        ProvinceModel provinceModel = (ProvinceModel) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        ShippingDialogFragment fragment = this.fragment;

        fragment.provincePicker = new SexPickerDialog();
        androidx.fragment.app.FragmentManager fragmentManager = fragment.getFragmentManager();
        kotlin.jvm.internal.Intrinsics.checkNotNull(fragmentManager);
        // The district and sub-district pickers are shown with this same tag.
        fragment.provincePicker.show(fragmentManager, "tag_activities_ProvincePickerDialog");
        SexPickerDialog sexPickerDialog = fragment.provincePicker;
        if (sexPickerDialog != null) {
            RegisterViewModel registerViewModel = fragment.viewModel;
            if (registerViewModel != null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(provinceModel, "it");
                sexPickerDialog.setItems(registerViewModel.toProvinceItems(provinceModel));
                SexPickerDialog sexPickerDialog2 = fragment.provincePicker;
                if (sexPickerDialog2 != null) {
                    sexPickerDialog2.setListener(fragment.provinceListener);
                    fragment.showProgress(false);
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("addressDialog");
                throw null;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("registerViewModel");
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("addressDialog");
        throw null;
    }
}
