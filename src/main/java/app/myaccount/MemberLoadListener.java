/*
 * Fills the edit-profile form from a loaded member profile. The profile is kept in
 * AppConfig.memberProfile and in the owner's editProfile. The address ids, gender id and raw birth
 * date go into owner fields that SubmitProfileListener reads back when it builds the update model.
 * Null address names are shown as empty text, and the Thai name fields are shown in place of the
 * English ones.
 */
package app.myaccount;

import androidx.lifecycle.Observer;

import android.view.View;
import android.widget.TextView;

import com.valvaria.mgen.R;
import com.valvaria.mgen.customs.UltimateEditText;
import com.valvaria.mgen.ui.myaccount.EditProfileActivity;

import app.common.AppConfig;
import app.common.DateUtils;
import app.core.util.AppUtils;
import app.encrypt.model.MemberProfile;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class MemberLoadListener implements Observer {

    public final EditProfileActivity owner;

    public MemberLoadListener(EditProfileActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object t) {
        EditProfileActivity $owner = owner;
        MemberProfile it = (MemberProfile) t;
        Intrinsics.checkNotNullParameter($owner, "this$0");
        // Progress is hidden first, so it goes away even if filling the form later throws.
        $owner.showProgress(false, false);

        // Stored globally before the null check below, so a null profile is written to AppConfig
        // before that check throws.
        AppConfig.memberProfile = it;

        Intrinsics.checkNotNullExpressionValue(it, "it");
        $owner.editProfile = it;

        Timber.d($owner.getSimpleName() + " member ->" + it);

        ((TextView) $owner.findCachedView(R.id.edtEmail)).setText(it.getEmail());
        ((UltimateEditText) $owner.findCachedView(R.id.edtPhoneNo)).setTextShow(it.getPhoneNo());
        ((UltimateEditText) $owner.findCachedView(R.id.edtAddress)).setTextShow(it.getAddress());
        int idProvince = it.getIdProvince();
        String provinceName = it.getAddressProvince();
        // The id is kept apart from the shown name because the submit step sends both.
        $owner.provinceId = idProvince;
        ((TextView) $owner.findCachedView(R.id.txt_province_profile)).setText(provinceName != null ? provinceName : "");
        TextView txt_province_profile = (TextView) $owner.findCachedView(R.id.txt_province_profile);
        Intrinsics.checkNotNullExpressionValue(txt_province_profile, "txt_province_profile");
        // showErrorWithIcon runs on each address field after its text is set, except for the
        // sub-district field below.
        $owner.showErrorWithIcon(txt_province_profile);

        int idDistrict = it.getIdDistrict();
        String district = it.getAddressDistrict();
        $owner.districtId = idDistrict;
        ((TextView) $owner.findCachedView(R.id.txt_district_profile)).setText(district != null ? district : "");
        TextView txtDistrictProfile = (TextView) $owner.findCachedView(R.id.txt_district_profile);
        Intrinsics.checkNotNullExpressionValue(txtDistrictProfile, "txt_district_profile");
        $owner.showErrorWithIcon(txtDistrictProfile);

        int idSubDistrict = it.getIdSubDistrict();
        String subDistrict = it.getAddressSubDistrict();
        String zipCode = String.valueOf(it.getZipCode());
        $owner.subDistrictId = idSubDistrict;

        TextView txtSubDistrictProfile = (TextView) $owner.findCachedView(R.id.txt_sub_district_profile);
        Intrinsics.checkNotNullExpressionValue(txtSubDistrictProfile, "txt_sub_district_profile");
        // For the sub-district, the error icon check runs before its name is filled in.
        $owner.showErrorWithIcon(txtSubDistrictProfile);

        ((TextView) $owner.findCachedView(R.id.txt_sub_district_profile)).setText(subDistrict != null ? subDistrict : "");
        ((TextView) $owner.findCachedView(R.id.txt_zip_code)).setText(zipCode);

        // Only the Thai name fields are used; SubmitProfileListener reads edtFirstNameTH and
        // edtLastNameTH.
        $owner.findCachedView(R.id.edtFirstNameEN).setVisibility(View.GONE);
        $owner.findCachedView(R.id.edtLastNameEN).setVisibility(View.GONE);
        $owner.findCachedView(R.id.edtFirstNameTH).setVisibility(View.VISIBLE);
        $owner.findCachedView(R.id.edtLastNameTH).setVisibility(View.VISIBLE);
        ((UltimateEditText) $owner.findCachedView(R.id.edtFirstNameTH)).setTextShow(it.getFirstName());
        ((UltimateEditText) $owner.findCachedView(R.id.edtLastNameTH)).setTextShow(it.getLastName());
        ((TextView) $owner.findCachedView(R.id.edtIdCard)).setText(it.getIdNo());
        ((TextView) $owner.findCachedView(R.id.txtGender)).setText(AppUtils.getGenderText(it.getGender(), $owner));
        $owner.genderId = it.getGender();
        TextView txtBirthDay = (TextView) $owner.findCachedView(R.id.txtBirthday);
        DateUtils.DateUtilsHelper dateHelper = DateUtils.helper;
        // Reformats the stored date for display, so 1990-05-17 becomes 17-05-1990.
        txtBirthDay.setText(DateUtils.DateUtilsHelper.formatDateDefaults(dateHelper, it.getBirthDay(), "yyyy-MM-dd", "dd-MM-yyyy", false, 8));
        // The yyyy-MM-dd value is kept as received, and SubmitProfileListener sends it unchanged.
        $owner.birthDate = it.getBirthDay();
        String birthDateText;

        try {
            birthDateText = DateUtils.DateUtilsHelper.formatDateDefaults(dateHelper, it.getBirthDay(), "yyyy-MM-dd", "dd-MM-yyyy", false, 8);
        } catch (Exception e) {
            // If formatting throws, the display value falls back to the current date text.
            birthDateText = AppConfig.INSTANCE.getCurrentDateText();
        }

        // This is a static field, so the value is shared by every EditProfileActivity instance.
        EditProfileActivity.birthDateDisplay = birthDateText;
    }
}
