/*
 * Reacts to each DistrictModel emitted by the view model's district LiveData. It creates a new
 * SexPickerDialog, stores it in the fragment's districtPicker field and shows it. It then fills it
 * with items from RegisterViewModel.toDistrictItems and attaches the fragment's districtListener.
 * Finally it switches off the progress indicator that AddressFormClickListener turned on before
 * the request.
 */
package app.core.data;

import app.dialog.picker.SexPickerDialog;
import app.model.DistrictModel;
import app.register.viewmodel.RegisterViewModel;

public final class DistrictListObserver implements androidx.lifecycle.Observer {
   
    public DistrictListObserver(ShippingDialogFragment fragment) {
        this.fragment = fragment;
    }

    public final ShippingDialogFragment fragment;

    /**
     * The picker is shown before its items and listener are set. A null fragment manager throws at
     * checkNotNull, and a null viewModel throws an UninitializedPropertyAccessException; in both
     * cases the progress indicator stays on.
     */
    @Override
    public final void onChanged(Object obj) {
        DistrictModel districtModel = (DistrictModel) obj;
        ShippingDialogFragment fragment = this.fragment;

        fragment.districtPicker = new SexPickerDialog();
        androidx.fragment.app.FragmentManager fragmentManager = fragment.getFragmentManager();
        kotlin.jvm.internal.Intrinsics.checkNotNull(fragmentManager);
        // This is the same tag the province and sub-district pickers are shown with.
        fragment.districtPicker.show(fragmentManager, "tag_activities_ProvincePickerDialog");
        SexPickerDialog sexPickerDialog = fragment.districtPicker;
        if (sexPickerDialog != null) {
            RegisterViewModel registerViewModel = fragment.viewModel;
            if (registerViewModel != null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(districtModel, "it");
                sexPickerDialog.setItems(registerViewModel.toDistrictItems(districtModel));
                SexPickerDialog sexPickerDialog2 = fragment.districtPicker;
                if (sexPickerDialog2 != null) {
                    sexPickerDialog2.setListener(fragment.districtListener);
                    fragment.showProgress(false);
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("districtDialog");
                throw null;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("registerViewModel");
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("districtDialog");
        throw null;
    }
}
