/*
 * Fills the register form from a member profile pushed by LiveData. Contact and Thai name fields
 * are set directly. An empty address falls back to ScanCardActivity.address, and the birth date is
 * reformatted for display. The raw birth date, gender and ID are copied into activity fields. When
 * the profile has an ID number, the ID input is hidden, the number is shown in a label and the
 * input is set up for the card type. Otherwise the label is hidden and the ID is taken from
 * whatever the input currently holds.
 */
package app.mcard.register.callbacks;

import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.valvaria.mgen.R;
import com.valvaria.mgen.customs.UltimateEditText;
import com.valvaria.mgen.ui.register.RegisterMCardActivity;
import com.valvaria.mgen.ui.register.ScanCardActivity;

import app.common.AppConfig;
import app.encrypt.model.RegisterMemberProfile;
import app.core.util.AppUtils;

import java.util.TimeZone;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class RegisterDataObserver implements Observer {
    public final RegisterMCardActivity activity;

    public RegisterDataObserver(RegisterMCardActivity registerMCardActivity) {
        this.activity = registerMCardActivity;
    }

    @Override
    public final void onChanged(Object p0) {
        RegisterMCardActivity activity = this.activity;
        RegisterMemberProfile member = (RegisterMemberProfile) p0;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A null profile emission throws a NullPointerException here, before any field is filled.
        Intrinsics.checkNotNullExpressionValue(member, "it");
        ((UltimateEditText) activity.findCachedView(R.id.edtEmail)).setValue(member.getEmail());
        ((UltimateEditText) activity.findCachedView(R.id.edtPhoneNo)).setValue(member.getPhoneNo());
        ((UltimateEditText) activity.findCachedView(R.id.edtFirstNameTH)).setValue(member.getFirstNameTh());
        ((UltimateEditText) activity.findCachedView(R.id.edtLastNameTH)).setValue(member.getLastNameTh());
        UltimateEditText addressText = (UltimateEditText) activity.findCachedView(R.id.edtAddress);
        String address;
        // Only an empty address triggers the fallback. A null address would throw on length().
        if (member.getAddress().length() != 0) {
            address = member.getAddress();
        } else {
            address = ScanCardActivity.address;
        }
        addressText.setValue(address);
        ((TextView) activity.findCachedView(R.id.txtGender)).setText(AppUtils.getGenderText(member.getGender(), activity));
        TextView birthdayView = (TextView) activity.findCachedView(R.id.txtBirthday);
        String birthDate = member.getBirthDate();
        String birthdayText = null;
        Date date;
        if (birthDate != null) {
            // Parsing and formatting both use UTC so the calendar day does not shift, e.g.
            // "1990-05-07" displays as "07-05-1990". SimpleDateFormat is lenient by default, so an
            // out-of-range month such as 13 rolls into the next year instead of failing.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                date = format.parse(birthDate);
            } catch (ParseException e) {
                e.printStackTrace();
                date = null;
            }
        } else {
            date = null;
        }
        if (date != null) {
            SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            birthdayText = format.format(date);
        }
        birthdayView.setText(birthdayText);
        // The stored value is the raw yyyy-MM-dd string, not the dd-MM-yyyy text shown.
        activity.birthDate = member.getBirthDate();
        activity.genderId = member.getGender();
        // Non-empty ID: show it read-only in tv_confirm_email and lock the card-type checkbox so
        // the user cannot toggle it.
        if (member.getIdNo().length() > 0) {
            activity.findCachedView(R.id.edtIdCard).setVisibility(View.GONE);
            ((UltimateEditText) activity.findCachedView(R.id.edtIdCard)).setTextShow(member.getIdNo());
            ((TextView) activity.findCachedView(R.id.tv_confirm_email)).setText(member.getIdNo());
            activity.findCachedView(R.id.tv_confirm_email).setVisibility(View.VISIBLE);
            activity.idCard = member.getIdNo();
            ((CheckBox) activity.findCachedView(R.id.cb_register)).setEnabled(false);
            // Card type 0 uses the passport_id text, titleId 0, the digits pattern, a numeric
            // keyboard and at most 13 characters. Any other value uses the foreigner text, titleId
            // 1, the alphanumeric pattern, a text keyboard, at most 9 characters and forced
            // capitals.
            if (member.getCardType() == 0) {
                ((TextView) activity.findCachedView(R.id.tv_register)).setText(activity.getString(R.string.passport_id));
                activity.titleId = 0;
                ((UltimateEditText) activity.findCachedView(R.id.edtIdCard)).setTextShow(member.getIdNo());
                ((UltimateEditText) activity.findCachedView(R.id.edtIdCard)).updateView();
                ((UltimateEditText) activity.findCachedView(R.id.edtIdCard)).resetView();
                ((EditText) ((UltimateEditText) activity.findCachedView(R.id.edtIdCard)).findCachedView(R.id.editText))
                        .setHint(activity.getString(R.string.passport_id));
                UltimateEditText idCardText = (UltimateEditText) activity.findCachedView(R.id.edtIdCard);
                AppConfig config = AppConfig.INSTANCE;
                // setLang receives the digits pattern, while the numeric input type and
                // 13-character length filter follow.
                idCardText.setLang(AppConfig.digitsPattern);
                ((EditText) ((UltimateEditText) activity.findCachedView(R.id.edtIdCard)).findCachedView(R.id.editText)).setInputType(InputType.TYPE_CLASS_NUMBER);
                ((EditText) ((UltimateEditText) activity.findCachedView(R.id.edtIdCard)).findCachedView(R.id.editText))
                        .setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
            } else {
                ((TextView) activity.findCachedView(R.id.tv_register)).setText(activity.getString(R.string.mgen_agree_foreigner));
                activity.titleId = 1;
                ((UltimateEditText) activity.findCachedView(R.id.edtIdCard)).setTextShow(member.getIdNo());
                ((UltimateEditText) activity.findCachedView(R.id.edtIdCard)).updateView();
                ((EditText) ((UltimateEditText) activity.findCachedView(R.id.edtIdCard)).findCachedView(R.id.editText))
                        .setHint(activity.getString(R.string.mgen_check_passport_hint));
                UltimateEditText idCardText = (UltimateEditText) activity.findCachedView(R.id.edtIdCard);
                // Paired with a 9-character limit and AllCaps, so typed letters are upper-cased as
                // they are entered.
                idCardText.setLang(AppConfig.alphaNumPattern);
                ((EditText) ((UltimateEditText) activity.findCachedView(R.id.edtIdCard)).findCachedView(R.id.editText)).setInputType(InputType.TYPE_CLASS_TEXT);
                ((EditText) ((UltimateEditText) activity.findCachedView(R.id.edtIdCard)).findCachedView(R.id.editText))
                        .setFilters(new InputFilter[]{new InputFilter.LengthFilter(9), new InputFilter.AllCaps()});
            }
        } else {
            // No ID in the profile: the editable field is shown instead of the label.
            activity.findCachedView(R.id.tv_confirm_email).setVisibility(View.GONE);
            activity.findCachedView(R.id.edtIdCard).setVisibility(View.VISIBLE);
            // Reads the input's current text, which may still be empty when the profile arrives.
            activity.idCard = ((UltimateEditText) activity.findCachedView(R.id.edtIdCard)).getText();
        }
        Timber.d("data mem > " + member);
    }
}
