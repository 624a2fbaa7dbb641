/*
 * Full-screen dialog for editing a shipping address. initViews prefills receiver, address, phone,
 * the three region dropdowns and the zip code from editShippingModel, which must be assigned
 * before the view is built, and copies its province, district and sub-district ids into the fields
 * that track the current choice. Three picker callbacks cascade. Choosing a province resets
 * district, sub-district and zip to their hints, and choosing a district resets sub-district and
 * zip. Choosing a sub-district splits its label into the sub-district and zip fields. The confirm,
 * cancel and close controls and the three dropdowns share one click listener built with this
 * fragment. onActivityCreated switches to full screen and obtains a fragment-scoped
 * RegisterViewModel.
 */
package app.core.data;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvaria.mgen.R;
import com.valvaria.mgen.customs.UltimateEditText;

import app.core.base.BaseDialogFragment;
import app.core.util.AppUtils;
import app.dialog.picker.SexPickerDialog;
import app.encrypt.model.EditShippingModel;
import app.register.viewmodel.RegisterViewModel;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import ui.picker.model.SinglePickerModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ShippingDialogFragment extends BaseDialogFragment {
   /**
    * Built at field initialization with a reference to this fragment. initViews attaches this
    * single instance to six views.
    */
   public final View.OnClickListener clickListener = new AddressFormClickListener(this);
   /**
    * Handles a province choice. It records the id and marks the field, then blanks the district,
    * sub-district and zip fields so no value from the previous province remains.
    */
   public final SexPickerDialog.OnSexSelectedListener provinceListener = new SexPickerDialog.OnSexSelectedListener() {
      @Override
      public void onSexSelected(SinglePickerModel name) {
         Intrinsics.checkNotNullParameter(name, "name");
         ShippingDialogFragment fragment = ShippingDialogFragment.this;
         fragment.provinceId = name.id;
         ((TextView)fragment.findCachedView(R.id.txt_province_shipping)).setText((CharSequence)name.name);
         TextView field = (TextView)fragment.findCachedView(R.id.txt_province_shipping);
         Intrinsics.checkNotNullExpressionValue(field, "txt_province_shipping");
         // Marks the field just chosen before the three fields after it are returned to empty with
         // their hints.
         showDropdownError(fragment, field);
         field = (TextView)fragment.findCachedView(R.id.txt_district_shipping);
         Intrinsics.checkNotNullExpressionValue(field, "txt_district_shipping");
         String hint = ShippingDialogFragment.this.getString(R.string.mgen_register_district);
         Intrinsics.checkNotNullExpressionValue(hint, "getString(R.string.mgen_register_district)");
         // resetField empties the text so the district hint shows again.
         resetField(fragment, field, hint);
         field = (TextView)fragment.findCachedView(R.id.txt_sub_district_shipping);
         Intrinsics.checkNotNullExpressionValue(field, "txt_sub_district_shipping");
         hint = ShippingDialogFragment.this.getString(R.string.mgen_register_sub_district);
         Intrinsics.checkNotNullExpressionValue(hint, "getString(R.string.mgen_register_sub_district)");
         resetField(fragment, field, hint);
         field = (TextView)fragment.findCachedView(R.id.txt_zip_code_shipping);
         Intrinsics.checkNotNullExpressionValue(field, "txt_zip_code_shipping");
         hint = ShippingDialogFragment.this.getString(R.string.mgen_register_zip_code);
         Intrinsics.checkNotNullExpressionValue(hint, "getString(R.string.mgen_register_zip_code)");
         resetField(fragment, field, hint);
      }
   };
   /**
    * Handles a district choice with the same pattern one level down. The province is kept, and
    * sub-district and zip are cleared.
    */
   public final SexPickerDialog.OnSexSelectedListener districtListener = new SexPickerDialog.OnSexSelectedListener() {
      @Override
      public void onSexSelected(SinglePickerModel name) {
         Intrinsics.checkNotNullParameter(name, "name");
         ShippingDialogFragment fragment = ShippingDialogFragment.this;
         fragment.districtId = name.id;
         ((TextView)fragment.findCachedView(R.id.txt_district_shipping)).setText((CharSequence)name.name);
         TextView field = (TextView)fragment.findCachedView(R.id.txt_district_shipping);
         Intrinsics.checkNotNullExpressionValue(field, "txt_district_shipping");
         showDropdownError(fragment, field);
         field = (TextView)fragment.findCachedView(R.id.txt_sub_district_shipping);
         Intrinsics.checkNotNullExpressionValue(field, "txt_sub_district_shipping");
         String hint = ShippingDialogFragment.this.getString(R.string.mgen_register_sub_district);
         Intrinsics.checkNotNullExpressionValue(hint, "getString(R.string.mgen_register_sub_district)");
         resetField(fragment, field, hint);
         field = (TextView)fragment.findCachedView(R.id.txt_zip_code_shipping);
         Intrinsics.checkNotNullExpressionValue(field, "txt_zip_code_shipping");
         hint = ShippingDialogFragment.this.getString(R.string.mgen_register_zip_code);
         Intrinsics.checkNotNullExpressionValue(hint, "getString(R.string.mgen_register_zip_code)");
         resetField(fragment, field, hint);
      }
   };
   public final SexPickerDialog.OnSexSelectedListener subDistrictListener = new SexPickerDialog.OnSexSelectedListener() {
      @Override
      public void onSexSelected(SinglePickerModel name) {
         Intrinsics.checkNotNullParameter(name, "name");
         // postalCode stores the picker item's id, the same value initViews takes from
         // getSubDistrictId, not the zip text shown.
         ShippingDialogFragment.this.postalCode = name.id;
         CharSequence input = name.name;
         // Splits "sub district | zip code" on the separator
         Pattern pattern = Pattern.compile("\\s\\|\\s");
         // A limit of 0 means no limit, which is why lastIndex below starts at -1 and every match
         // splits.
         StringsKt.requireNonNegativeLimit(0);
         Matcher matcher = pattern.matcher(input);
         List list;
         // With no separator the result has one element, so the list.get(1) call below would throw
         // IndexOutOfBoundsException. Labels must therefore carry the separator.
         if (!matcher.find()) {
            list = AppUtils.listOf(input.toString());
         } else {
            ArrayList parts = new ArrayList<>(10);
            // This is limit minus one with limit 0. Because it is negative, the loop never stops
            // on a part count.
            int lastIndex = 0 - 1;
            int start = 0;
            do {
               parts.add(input.subSequence(start, matcher.start()).toString());
               start = matcher.end();
            } while ((lastIndex < 0 || parts.size() != lastIndex) && matcher.find());
            parts.add(input.subSequence(start, input.length()).toString());
            list = parts;
         }
         ((TextView)ShippingDialogFragment.this.findCachedView(R.id.txt_sub_district_shipping)).setText((CharSequence)list.get(0));
         ((TextView)ShippingDialogFragment.this.findCachedView(R.id.txt_zip_code_shipping)).setText((CharSequence)list.get(1));
         String zipCode = (String)list.get(1);
      }
   };
   public SexPickerDialog provincePicker;
   public SexPickerDialog districtPicker;
   public SexPickerDialog subDistrictPicker;
   public OnAddressSelectedListener listener;
   public EditShippingModel editShippingModel;
   public RegisterViewModel viewModel;
   /**
    * Ids of the current province, district and sub-district. They are seeded from
    * editShippingModel in initViews and overwritten by the picker callbacks.
    */
   public int provinceId;
   public int districtId;
   public int postalCode;
   public Map<Integer, View> viewCache;

   public ShippingDialogFragment() {
      this.viewCache = new LinkedHashMap<>();
   }

   @Override
   public void initViews() {
      ((Button)this.findCachedView(R.id.btn_confirm)).setOnClickListener(this.clickListener);
      ((Button)this.findCachedView(R.id.btn_cancel)).setOnClickListener(this.clickListener);
      ((ImageView)this.findCachedView(R.id.ic_close)).setOnClickListener(this.clickListener);
      ((TextView)this.findCachedView(R.id.txt_province_shipping)).setOnClickListener(this.clickListener);
      ((TextView)this.findCachedView(R.id.txt_district_shipping)).setOnClickListener(this.clickListener);
      ((TextView)this.findCachedView(R.id.txt_sub_district_shipping)).setOnClickListener(this.clickListener);
      ((UltimateEditText)this.findCachedView(R.id.edt_receiver)).setTextShow(this.getEditShippingModel().getName());
      ((UltimateEditText)this.findCachedView(R.id.edt_address)).setTextShow(this.getEditShippingModel().getAddress());
      ((UltimateEditText)this.findCachedView(R.id.edt_phone)).setTextShow(this.getEditShippingModel().getPhone());
      ((TextView)this.findCachedView(R.id.txt_province_shipping)).setText((CharSequence)this.getEditShippingModel().getProvinceName());
      ((TextView)this.findCachedView(R.id.txt_district_shipping)).setText((CharSequence)this.getEditShippingModel().getDistrictName());
      ((TextView)this.findCachedView(R.id.txt_sub_district_shipping)).setText((CharSequence)this.getEditShippingModel().getSubDistrictName());
      ((TextView)this.findCachedView(R.id.txt_zip_code_shipping)).setText((CharSequence)this.getEditShippingModel().getZipCode());
      // Without this seeding, dropdowns the user never touches would keep the default id 0.
      this.provinceId = this.getEditShippingModel().getProvinceId();
      this.districtId = this.getEditShippingModel().getDistrictId();
      this.postalCode = this.getEditShippingModel().getSubDistrictId();
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      this.setFullScreen();
      // ViewModelProvider(this) scopes RegisterViewModel to this fragment. It survives the
      // fragment's configuration changes but is not shared with the hosting activity.
      ViewModel model = (new ViewModelProvider(this)).get(RegisterViewModel.class);
      Intrinsics.checkNotNullExpressionValue(model, "of(this).get(RegisterViewModel::class.java)");
      this.viewModel = (RegisterViewModel)model;
   }

   public static final void showDropdownError(ShippingDialogFragment fragment, TextView textView) {
      Drawable icon = fragment.getResources().getDrawable(R.drawable.ic_dropdown);
      Intrinsics.checkNotNullExpressionValue(icon, "this.resources.getDrawable(R.drawable.ic_dropdown)");
      // TextView.setError(CharSequence, Drawable) requires the icon's bounds to be set already, so
      // they are set here to the drawable's intrinsic size.
      icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
      textView.setError((CharSequence)null, icon);
   }

   /**
    * Clearing the text lets the given hint show in place of the stale value.
    */
   public static final void resetField(ShippingDialogFragment fragment, TextView textView, String hint) {
      textView.setText((CharSequence)"");
      textView.setHint((CharSequence)hint);
   }

   @Override
   public void releaseViews() {
      this.viewCache.clear();
   }

   @Override
   public int getLayoutId() {
      return R.layout.dialog_mgen_shipping;
   }

   // Looks a view up in the fragment's root view once and caches it by id.
   public View findCachedView(int id) {
      Map<Integer, View> cache = this.viewCache;
      View view = cache.get(id);
      // Returns null, without caching, when there is no root view or no view with this id, so
      // later calls retry.
      if (view == null) {
         View root = this.getView();
         if (root != null) {
            view = root.findViewById(id);
            if (view != null) {
               cache.put(id, view);
               return view;
            }
         }
         view = null;
      }
      return view;
   }

   /**
    * Accessor for a field that must be assigned before use. When editShippingModel is null it
    * throws UninitializedPropertyAccessException naming the property, so reaching initViews
    * without a model fails at once.
    */
   public final EditShippingModel getEditShippingModel() {
      EditShippingModel model = this.editShippingModel;
      if (model == null) {
         Intrinsics.throwUninitializedPropertyAccessException("editShippingModel");
         throw null;
      }

      return model;
   }

   @Override
   public void onDestroyView() {
      // Drops cached views of the destroyed hierarchy, so a rebuilt view is looked up afresh.
      super.onDestroyView();
      this.viewCache.clear();
   }

   /**
    * Callback type that carries an EditShippingModel. It is held in the listener field, which
    * callers set.
    */
   public interface OnAddressSelectedListener {
      void onShippingChanged(EditShippingModel model);
   }
}
