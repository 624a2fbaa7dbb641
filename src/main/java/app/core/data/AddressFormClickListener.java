/*
 * Handles every click inside the shipping-address dialog with one listener that tells controls
 * apart by comparing the clicked view with the fragment's cached views. The province, district and
 * sub-district fields each switch progress on, ask RegisterViewModel for a list and observe its
 * LiveData with an observer from this package, which opens a picker and switches progress off. The
 * confirm button checks the fields in a fixed order and stops at the first failure. Only when all
 * checks pass is an EditShippingModel handed to the fragment's listener and the dialog dismissed.
 * Cancel and the close icon just dismiss.
 */
package app.core.data;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.encrypt.model.EditShippingModel;
import app.register.viewmodel.RegisterViewModel;

import com.valvaria.mgen.R;
import com.valvaria.mgen.customs.UltimateEditText;

import java.util.regex.Pattern;

/**
 * Keeps one ShippingDialogFragment and reads its public fields (viewModel, provinceId, districtId,
 * postalCode, listener) at click time, so it uses whatever values they hold when the click
 * happens, not when the listener was built.
 */
public final class AddressFormClickListener implements View.OnClickListener {
    
    public AddressFormClickListener(ShippingDialogFragment shippingDialogFragment) {
        this.fragment = shippingDialogFragment;
    }

    public final ShippingDialogFragment fragment;

    /**
     * Branches are tested top to bottom, and a view matching none of them is ignored. When the
     * view model is null, an area branch throws an UninitializedPropertyAccessException naming
     * registerViewModel after progress has already been switched on.
     */
    public final void onClick(View view) {
        String str;
        UltimateEditText ultimateEditText;
        ShippingDialogFragment shippingDialogFragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shippingDialogFragment, "this$0");
        if (kotlin.jvm.internal.Intrinsics.areEqual(view, (TextView) shippingDialogFragment.findCachedView(R.id.txt_province_shipping))) {
            // Progress is shown before the request; ProvinceListObserver switches it off once a
            // list arrives.
            shippingDialogFragment.showProgress(true);
            RegisterViewModel registerViewModel = shippingDialogFragment.viewModel;
            if (registerViewModel != null) {
                // The request starts before the LiveData is observed. observe is called again on
                // every click of this field, each time with a fresh ProvinceListObserver bound to
                // the fragment's lifecycle.
                registerViewModel.getProvince();
                RegisterViewModel registerViewModel2 = shippingDialogFragment.viewModel;
                if (registerViewModel2 != null) {
                    registerViewModel2.getProvinceLiveData().observe(shippingDialogFragment, new ProvinceListObserver(shippingDialogFragment));
                    return;
                }
                str = "registerViewModel";
            } else {
                str = "registerViewModel";
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(str);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(view, (TextView) shippingDialogFragment.findCachedView(R.id.txt_district_shipping))) {
            shippingDialogFragment.showProgress(true);
            RegisterViewModel registerViewModel3 = shippingDialogFragment.viewModel;
            if (registerViewModel3 != null) {
                // The district list depends on the province choice, so this passes whatever
                // provinceId the fragment holds at this moment.
                registerViewModel3.getDistrict(shippingDialogFragment.provinceId);
                RegisterViewModel registerViewModel4 = shippingDialogFragment.viewModel;
                if (registerViewModel4 != null) {
                    registerViewModel4.getDistrictLiveData().observe(shippingDialogFragment, new DistrictListObserver(shippingDialogFragment));
                    return;
                }
                str = "registerViewModel";
            } else {
                str = "registerViewModel";
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(str);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(view, (TextView) shippingDialogFragment.findCachedView(R.id.txt_sub_district_shipping))) {
            shippingDialogFragment.showProgress(true);
            RegisterViewModel registerViewModel5 = shippingDialogFragment.viewModel;
            if (registerViewModel5 != null) {
                // The sub-district list is keyed by the fragment's current districtId.
                registerViewModel5.getSubDistrict(shippingDialogFragment.districtId);
                RegisterViewModel registerViewModel6 = shippingDialogFragment.viewModel;
                if (registerViewModel6 != null) {
                    registerViewModel6.getSubDistrictLiveData().observe(shippingDialogFragment, new SubDistrictListObserver(shippingDialogFragment));
                    return;
                }
                str = "registerViewModel";
            } else {
                str = "registerViewModel";
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(str);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(view, (Button) shippingDialogFragment.findCachedView(R.id.btn_confirm))) {
            // result first flags an empty phone field and is later reused to hold the outcome of
            // the pattern match.
            boolean result = false;
            // Order: receiver, address, province, district, sub-district, phone present, phone
            // format. An edit-text failure picks a field and a message and falls through to the
            // single setError call below, while the three picker text views set their own error
            // and return.
            if (((UltimateEditText) shippingDialogFragment.findCachedView(R.id.edt_receiver)).getText().length() == 0) {
                ultimateEditText = (UltimateEditText) shippingDialogFragment.findCachedView(R.id.edt_receiver);
                str = shippingDialogFragment.getString(R.string.title_error_message_full_name);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.title_error_message_full_name)");
            } else if (((UltimateEditText) shippingDialogFragment.findCachedView(R.id.edt_address)).getText().length() == 0) {
                ultimateEditText = (UltimateEditText) shippingDialogFragment.findCachedView(R.id.edt_address);
                str = shippingDialogFragment.getString(R.string.title_error_message_address);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.title_error_message_address)");
            } else {
                // These three TextViews are filled by pickers, so empty text means no choice has
                // been made yet.
                CharSequence text = ((TextView) shippingDialogFragment.findCachedView(R.id.txt_province_shipping)).getText();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "txt_province_shipping.text");
                if (text.length() == 0) {
                    ((TextView) shippingDialogFragment.findCachedView(R.id.txt_province_shipping)).setError(shippingDialogFragment.getString(R.string.mgen_register_province));
                    return;
                }
                CharSequence text2 = ((TextView) shippingDialogFragment.findCachedView(R.id.txt_district_shipping)).getText();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text2, "txt_district_shipping.text");
                if (text2.length() == 0) {
                    ((TextView) shippingDialogFragment.findCachedView(R.id.txt_district_shipping)).setError(shippingDialogFragment.getString(R.string.mgen_register_district));
                    return;
                }
                CharSequence text3 = ((TextView) shippingDialogFragment.findCachedView(R.id.txt_sub_district_shipping)).getText();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text3, "txt_sub_district_shipping.text");
                if (text3.length() == 0) {
                    ((TextView) shippingDialogFragment.findCachedView(R.id.txt_sub_district_shipping)).setError(shippingDialogFragment.getString(R.string.mgen_register_sub_district));
                    return;
                }
                if (((UltimateEditText) shippingDialogFragment.findCachedView(R.id.edt_phone)).getText().length() == 0) {
                    result = true;
                }
                if (result) {
                    ultimateEditText = (UltimateEditText) shippingDialogFragment.findCachedView(R.id.edt_phone);
                    str = shippingDialogFragment.getString(R.string.empty_mobile_number_error);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.empty_mobile_number_error)");
                } else {
                    String text4 = ((UltimateEditText) shippingDialogFragment.findCachedView(R.id.edt_phone)).getText();
                    // A null phone text leaves result false, so it is reported the same way as a
                    // bad format.
                    if (text4 != null) {
                        // Ten digits in all: a prefix of 06, 08 or 09, then exactly eight digits,
                        // matched against the whole string. For example, 0812345678 passes, while
                        // 0212345678 (wrong prefix) and 081234567 (nine digits) fail.
                        Pattern compile = Pattern.compile("(^06|^08|^09)[0-9]{8}$");
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(compile, "compile(PHONE_NUMBER_PATTERN)");
                        result = compile.matcher(text4).matches();
                    }
                    if (result) {
                        // Ids and postalCode come from fragment fields and names from the
                        // displayed texts. With no listener set, the data is dropped but the
                        // dialog still closes.
                        ShippingDialogFragment.OnAddressSelectedListener onAddressSelectedListener = shippingDialogFragment.listener;
                        if (onAddressSelectedListener != null) {
                            onAddressSelectedListener.onShippingChanged(new EditShippingModel(((UltimateEditText) shippingDialogFragment.findCachedView(R.id.edt_receiver)).getText(), ((UltimateEditText) shippingDialogFragment.findCachedView(R.id.edt_address)).getText(), shippingDialogFragment.provinceId, ((TextView) shippingDialogFragment.findCachedView(R.id.txt_province_shipping)).getText().toString(), shippingDialogFragment.districtId, ((TextView) shippingDialogFragment.findCachedView(R.id.txt_district_shipping)).getText().toString(), shippingDialogFragment.postalCode, ((TextView) shippingDialogFragment.findCachedView(R.id.txt_sub_district_shipping)).getText().toString(), ((TextView) shippingDialogFragment.findCachedView(R.id.txt_zip_code_shipping)).getText().toString(), ((UltimateEditText) shippingDialogFragment.findCachedView(R.id.edt_phone)).getText()));
                        }
                        shippingDialogFragment.dismiss();
                        return;
                    }
                    ultimateEditText = (UltimateEditText) shippingDialogFragment.findCachedView(R.id.edt_phone);
                    str = shippingDialogFragment.getString(R.string.mobile_number_pattern_error);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.mobile_number_pattern_error)");
                }
            }
            // Reached only by the receiver, address and phone failures, each of which has set
            // ultimateEditText and str.
            ultimateEditText.setError(str);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(view, (Button) shippingDialogFragment.findCachedView(R.id.btn_cancel)) || kotlin.jvm.internal.Intrinsics.areEqual(view, (ImageView) shippingDialogFragment.findCachedView(R.id.ic_close))) {
            shippingDialogFragment.dismiss();
        }
    }
}
