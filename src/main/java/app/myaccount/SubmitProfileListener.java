/*
 * Handles the server's answer to a profile request and, on success, prepares the encrypted update.
 * Current form values, together with the ids, gender and birth date kept in owner fields, are
 * gathered into an EncryptionUpdateProfileModel. The model is serialized with Gson, encrypted and
 * kept in EditProfileActivity.defaultText, and a confirmation dialog is shown. A failed response
 * shows its error message instead.
 */
package app.myaccount;

import androidx.lifecycle.Observer;

import android.widget.TextView;

import com.valvaria.mgen.R;
import com.valvaria.mgen.customs.UltimateEditText;
import com.valvaria.mgen.ui.myaccount.EditProfileActivity;

import app.common.AppConfig;
import app.common.DialogHelper;
import app.core.base.selectable.BaseResponse;
import app.core.util.AppUtils;
import app.encrypt.model.EncryptionUpdateProfileModel;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;
import com.google.gson.Gson;

public final class SubmitProfileListener implements Observer {

    public final EditProfileActivity owner;

    public SubmitProfileListener(EditProfileActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object t) {
        EditProfileActivity $owner = owner;
        BaseResponse it = (BaseResponse) t;
        Intrinsics.checkNotNullParameter($owner, "this$0");

        if (it.isSuccess()) {
            // Missing config values get defaults: a null paymentNumber becomes "0", a null clubId
            // becomes 0 and, further down, a null memberToken becomes an empty string.
            String paymentNumber = AppConfig.paymentNumber;
            String memberId = paymentNumber != null ? paymentNumber : "0";
            String mobilePhone = ((UltimateEditText) $owner.findCachedView(R.id.edtPhoneNo)).getText();
            Integer configClubId = AppConfig.clubId;
            int clubId = configClubId != null ? configClubId.intValue() : 0;
            String firstName = ((UltimateEditText) $owner.findCachedView(R.id.edtFirstNameTH)).getText();
            String lastName = ((UltimateEditText) $owner.findCachedView(R.id.edtLastNameTH)).getText();
            // Built from the same two Thai name fields joined by one space, so first name A and
            // last name B give "A B".
            String fistAndLastName = ((UltimateEditText) $owner.findCachedView(R.id.edtFirstNameTH)).getText() +
                    " " + ((UltimateEditText) $owner.findCachedView(R.id.edtLastNameTH)).getText();
            // This is the raw birth date, not the dd-MM-yyyy display text.
            String birthDay = $owner.birthDate;
            int gender = $owner.genderId;
            String address = ((UltimateEditText) $owner.findCachedView(R.id.edtAddress)).getText();
            // Address names are taken from the text views as shown, while the matching ids come
            // from owner fields that MemberLoadListener fills on load.
            String province = ((TextView) $owner.findCachedView(R.id.txt_province_profile)).getText().toString();
            String district = ((TextView) $owner.findCachedView(R.id.txt_district_profile)).getText().toString();
            String subDistrict = ((TextView) $owner.findCachedView(R.id.txt_sub_district_profile)).getText().toString();
            String zipCode = ((TextView) $owner.findCachedView(R.id.txt_zip_code)).getText().toString();
            int idProvince = $owner.provinceId;
            int idDistrict = $owner.districtId;
            int idSubDistrict = $owner.subDistrictId;
            EncryptionUpdateProfileModel updateModel = new EncryptionUpdateProfileModel(
                    memberId,
                    mobilePhone,
                    clubId,
                    firstName,
                    lastName,
                    fistAndLastName,
                    birthDay,
                    gender,
                    address,
                    province,
                    district,
                    subDistrict,
                    zipCode,
                    idProvince,
                    idDistrict,
                    idSubDistrict,
                    AppConfig.memberToken != null ? AppConfig.memberToken : ""
            );

            Intrinsics.checkNotNullParameter($owner, "<this>");
            Intrinsics.checkNotNullParameter(updateModel, "model");

            Gson gson = new Gson();
            String encodeModel = gson.toJson(updateModel);
            Intrinsics.checkNotNullExpressionValue(encodeModel, "encodeModel");

            String encrypted = AppUtils.encrypt(encodeModel);
            Intrinsics.checkNotNull(encrypted);
            // Static field, so the encrypted payload outlives this listener and stays reachable
            // through the class.
            EditProfileActivity.defaultText = encrypted;
            Timber.d($owner.getSimpleName() + " -> " + EditProfileActivity.defaultText);

            // Nothing is sent from this listener; only the dialog is shown, with a
            // PhoneDialogListener bound to the owner.
            String message = $owner.getString(R.string.mgen_alert_comfirm_edit_profile);
            DialogHelper.Dialogs.showMessageDialog(DialogHelper.dialogs, $owner, message,
                    new PhoneDialogListener(
                            $owner), true, false, null, false, false, 240);
        } else {
            // Errors are shown with the response's own message.
            $owner.showErrorDialog(it.getErrMsg(), null);
        }
    }
}
