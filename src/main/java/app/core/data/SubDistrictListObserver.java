/*
 * Reacts to each value of the sub-district LiveData, which arrives as a DistrictItem. It creates a
 * new SexPickerDialog, stores it in the fragment's subDistrictPicker field and shows it. It then
 * fills it with items from RegisterViewModel.toCareerItems and attaches the fragment's
 * subDistrictListener. Finally it switches off the progress indicator that
 * AddressFormClickListener turned on before the request.
 */
package app.core.data;

import app.dialog.picker.SexPickerDialog;
import app.model.DistrictItem;
import app.register.viewmodel.RegisterViewModel;

public final class SubDistrictListObserver implements androidx.lifecycle.Observer {
    
    public SubDistrictListObserver(ShippingDialogFragment shippingDialogFragment) {
        this.fragment = shippingDialogFragment;
    }

    public final ShippingDialogFragment fragment;

    /**
     * The picker is shown before its items and listener are set. A null fragment manager throws at
     * checkNotNull, and a null viewModel throws an UninitializedPropertyAccessException; the
     * picker null paths report the name subDistrictDialog. Any of these leaves the progress
     * indicator on.
     */
    @Override
    public final void onChanged(Object obj) {
        DistrictItem districtItem = (DistrictItem) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        ShippingDialogFragment fragment = this.fragment;
        fragment.subDistrictPicker = new SexPickerDialog();

                androidx.fragment.app.FragmentManager fragmentManager = fragment.getFragmentManager();
        kotlin.jvm.internal.Intrinsics.checkNotNull(fragmentManager);
        // The province and district pickers are shown with this same tag.
        fragment.subDistrictPicker.show(fragmentManager, "tag_activities_ProvincePickerDialog");
        SexPickerDialog sexPickerDialog = fragment.subDistrictPicker;
        if (sexPickerDialog != null) {
            RegisterViewModel registerViewModel = fragment.viewModel;
            if (registerViewModel != null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(districtItem, "it");
                sexPickerDialog.setItems(registerViewModel.toCareerItems(districtItem));
                SexPickerDialog sexPickerDialog2 = fragment.subDistrictPicker;
                if (sexPickerDialog2 != null) {
                    sexPickerDialog2.setListener(fragment.subDistrictListener);
                    fragment.showProgress(false);
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("subDistrictDialog");
                throw null;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("registerViewModel");
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("subDistrictDialog");
        throw null;
    }
}
