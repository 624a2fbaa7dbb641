/*
 * Checks the registration form of RegisterMCardActivity when it is submitted and, once every field
 * passes, builds a RegisterRequest and passes it to the activity's registerViewModel.checkMember.
 * The handler is a Kotlin Function1 that takes the clicked View. Its invoke reads activityType and
 * titleId from the activity and picks one of three paths: a 13-character ID check, a passport
 * pattern check, or handing the work to the activity's own submitForm. Fields are checked in a
 * fixed order and only the first failing one gets an error, so each submit reports at most one
 * problem. The private static helpers hold the regex rules for email, mobile number, date and
 * passport shape.
 */
package app.mcard.register.callbacks;

import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import app.core.base.BaseActivity;
import app.encrypt.model.RegisterRequest;
import app.core.util.Strings;
import com.valvaria.mgen.R;
import com.valvaria.mgen.customs.UltimateEditText;
import com.valvaria.mgen.ui.register.RegisterMCardActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.jvm.internal.Intrinsics;

/**
 * Extending Kotlin's Lambda and implementing Function1 lets Kotlin code use an instance wherever a
 * one-argument function taking a View is expected; invoke returns Unit on every path.
 */
public final class RegisterSubmitHandler extends Lambda implements Function1 {
    /**
     * The activity whose views, selected ids, form type and view model are read on every call;
     * this handler keeps the reference for its whole life.
     */
    public final RegisterMCardActivity activity;

    /**
     * Holds only the activity, so one instance can be reused for every submit, and each call reads
     * the current field values afresh.
     */
    public RegisterSubmitHandler(RegisterMCardActivity activity) {
        // Arity 1 tells the Kotlin Lambda base class that invoke takes exactly one argument.
        super(1);
        this.activity = activity;
    }

    /**
     * The argument is only cast and null-checked, never used further; all the data checked and
     * sent comes from the activity's views and fields.
     */
    @Override
    public Object invoke(Object it) {

        // Set only by branches whose target is a plain TextView (province, district, sub-district,
        // career, gender, birthday). It stays null when an UltimateEditText branch has already set
        // its own error or when all checks passed.
        TextView focus = null;
        // Paired with focus and applied together with it after the chain; it stays empty whenever
        // focus stays null.
        String message = "";
        // The cast throws ClassCastException for an argument that is not a View, and
        // checkNotNullParameter throws for null before any form field is read.
        Intrinsics.checkNotNullParameter((View) it, "it");

        // Only the register type is validated in this handler; registermgen and renew delegate
        // below, and any other activityType makes the call do nothing but return Unit.
        if (Intrinsics.areEqual(activity.activityType, "register")) {

            // titleId 0 expects a 13-character ID number, any other value two letters followed by seven digits
            if (activity.titleId == 0) {

                // Each else-if runs only when every earlier check passed, so the order decides
                // which field is reported: username, ID, password, confirmation, names, address,
                // location, email, phone, career, gender, birthday. For example, a 5-character
                // username with an empty password flags only the username, because the minimum is
                // 6. The 13-character ID rule counts length only, not digits.
                if (((UltimateEditText) activity.findCachedView(R.id.edtUsername)).getText().isEmpty()) {
                    ((UltimateEditText) activity.findCachedView(R.id.edtUsername)).setError(activity.getString(R.string.empty_user_name_error));
                } else if (!(((UltimateEditText) activity.findCachedView(R.id.edtUsername)).getText().length() >= 6)) {
                    ((UltimateEditText) activity.findCachedView(R.id.edtUsername)).setError(activity.getString(R.string.username_too_short_error));
                } else if (((UltimateEditText) activity.findCachedView(R.id.edtIdCard)).getText().isEmpty()) {
                    ((UltimateEditText) activity.findCachedView(R.id.edtIdCard)).setError(activity.getString(R.string.empty_citizen_id_error));
                } else if (
                        !(((UltimateEditText) activity.findCachedView(R.id.edtIdCard)).getText().length() == 13)) {
                    ((UltimateEditText) activity.findCachedView(R.id.edtIdCard)).setError(activity.getString(R.string.citizen_id_pattern_error));
                } else if (((UltimateEditText) activity.findCachedView(R.id.edtPassword)).getText().isEmpty()) {
                    ((UltimateEditText) activity.findCachedView(R.id.edtPassword)).setError(activity.getString(R.string.empty_password_error));
                } else if (!(((UltimateEditText) activity.findCachedView(R.id.edtPassword)).getText().length() >= 6)) {
                    ((UltimateEditText) activity.findCachedView(R.id.edtPassword)).setError(activity.getString(R.string.password_too_short_error));
                } else if (((UltimateEditText) activity.findCachedView(R.id.edtConfirmPassword)).getText().isEmpty()) {
                    ((UltimateEditText) activity.findCachedView(R.id.edtConfirmPassword)).setError(activity.getString(R.string.empty_confirm_password_error));
                } else if (!(((UltimateEditText) activity.findCachedView(R.id.edtConfirmPassword)).getText().length() >= 6)) {
                    ((UltimateEditText) activity.findCachedView(R.id.edtConfirmPassword)).setError(activity.getString(R.string.ultimate_edit_text_password));
                } else if (!Intrinsics.areEqual(((UltimateEditText) activity.findCachedView(R.id.edtPassword)).getText(), ((UltimateEditText) activity.findCachedView(R.id.edtConfirmPassword)).getText())) {
                    ((UltimateEditText) activity.findCachedView(R.id.edtConfirmPassword)).setError(activity.getString(R.string.member_register_input_password_not_match_error_message));
                } else if (((UltimateEditText) activity.findCachedView(R.id.edtFirstNameTH)).getText().isEmpty()) {
                    ((UltimateEditText) activity.findCachedView(R.id.edtFirstNameTH)).setError(activity.getString(R.string.mgen_register_fisrtname));
                } else if (((UltimateEditText) activity.findCachedView(R.id.edtLastNameTH)).getText().isEmpty()) {
                    ((UltimateEditText) activity.findCachedView(R.id.edtLastNameTH)).setError(activity.getString(R.string.mgen_register_surname));
                } else if (((UltimateEditText) activity.findCachedView(R.id.edtAddress)).getText().isEmpty()) {
                    ((UltimateEditText) activity.findCachedView(R.id.edtAddress)).setError(activity.getString(R.string.mgen_register_address));
                } else if (Strings.textLength((TextView) activity.findCachedView(R.id.txt_province), "txt_province.text") == 0) {
                    // These fields are TextViews, not UltimateEditText, so the branch does not
                    // call setError here; it records the view and message for the shared step
                    // after the chain.
                    focus = ((TextView) activity.findCachedView(R.id.txt_province));
                    message = activity.getString(R.string.mgen_register_province);
                } else if (Strings.textLength((TextView) activity.findCachedView(R.id.txt_district), "txt_district.text") == 0) {
                    focus = ((TextView) activity.findCachedView(R.id.txt_district));
                    message = activity.getString(R.string.mgen_register_district);
                } else if (Strings.textLength((TextView) activity.findCachedView(R.id.txt_sub_district), "txt_sub_district.text") == 0) {
                    focus = ((TextView) activity.findCachedView(R.id.txt_sub_district));
                    message = activity.getString(R.string.mgen_register_sub_district);
                } else if (((UltimateEditText) activity.findCachedView(R.id.edtEmail)).getText().isEmpty()) {
                    ((UltimateEditText) activity.findCachedView(R.id.edtEmail)).setError(activity.getString(R.string.empty_email_error));
                } else if (!isValidEmail(((UltimateEditText) activity.findCachedView(R.id.edtEmail)).getText())) {
                    ((UltimateEditText) activity.findCachedView(R.id.edtEmail)).setError(activity.getString(R.string.email_pattern_error));
                } else if (((UltimateEditText) activity.findCachedView(R.id.edtPhoneNo)).getText().isEmpty()) {
                    ((UltimateEditText) activity.findCachedView(R.id.edtPhoneNo)).setError(activity.getString(R.string.empty_mobile_number_error));
                } else if (!checkPhoneNoPatern(((UltimateEditText) activity.findCachedView(R.id.edtPhoneNo)).getText())) {
                    ((UltimateEditText) activity.findCachedView(R.id.edtPhoneNo)).setError(activity.getString(R.string.mobile_number_pattern_error));
                } else if (Strings.textLength((TextView) activity.findCachedView(R.id.txtCareer), "txtCareer.text") == 0) {
                    // A career pick is still required after email and phone pass; an empty career
                    // text stops submission here.
                    focus = ((TextView) activity.findCachedView(R.id.txtCareer));
                    message = activity.getString(R.string.choose_title);
                } else if (Strings.textLength((TextView) activity.findCachedView(R.id.txtGender), "txtGender.text") == 0) {
                    focus = ((TextView) activity.findCachedView(R.id.txtGender));
                    message = activity.getString(R.string.empty_gender_error);
                } else if (!isValidDate(((TextView) activity.findCachedView(R.id.txtBirthday)).getText())) {
                    focus = ((TextView) activity.findCachedView(R.id.txtBirthday));
                    message = activity.getString(R.string.empty_birth_day_error);
                } else if (Strings.textLength((TextView) activity.findCachedView(R.id.txtBirthday), "txtBirthday.text") == 0) {
                    focus = ((TextView) activity.findCachedView(R.id.txtBirthday));
                    message = activity.getString(R.string.empty_birth_day_error);
                } else {

                    // Reached only when every check above passed; progress is shown before the
                    // request is handed to the view model.
                    activity.showProgress(true, false);

                    // Values come from both the form texts and ids the activity holds (titleId,
                    // genderId, provinceId, districtId, subDistrictId, zipCode, careerId,
                    // birthDate). The location names are sent as text alongside their ids.
                    RegisterRequest request = new RegisterRequest(
                            ((UltimateEditText) activity.findCachedView(R.id.edtUsername)).getText(),
                            ((UltimateEditText) activity.findCachedView(R.id.edtPassword)).getText(),
                            activity.titleId,
                            ((UltimateEditText) activity.findCachedView(R.id.edtFirstNameTH)).getText(),
                            ((UltimateEditText) activity.findCachedView(R.id.edtLastNameTH)).getText(),
                            ((UltimateEditText) activity.findCachedView(R.id.edtFirstNameTH)).getText(),
                            ((UltimateEditText) activity.findCachedView(R.id.edtLastNameTH)).getText(),
                            activity.genderId,
                            activity.getIdCardNumberText(activity.titleId),
                            activity.getIdCardNumber(activity.titleId),
                            activity.birthDate,
                            ((UltimateEditText) activity.findCachedView(R.id.edtEmail)).getText(),
                            ((UltimateEditText) activity.findCachedView(R.id.edtPhoneNo)).getText(),
                            ((UltimateEditText) activity.findCachedView(R.id.edtAddress)).getText(),
                            ((TextView) activity.findCachedView(R.id.txt_province)).getText().toString(),
                            ((TextView) activity.findCachedView(R.id.txt_district)).getText().toString(),
                            ((TextView) activity.findCachedView(R.id.txt_sub_district)).getText().toString(),
                            activity.provinceId,
                            activity.districtId,
                            activity.subDistrictId,
                            activity.zipCode,
                            activity.careerId
                    );
                    // titleId is passed as its own argument as well as inside the request.
                    activity.registerViewModel.checkMember(activity.titleId, request);
                }

                // Applies the error deferred by a TextView branch; TextView.setError shows the
                // message and error icon on that view.
                if (!(focus == null)) {
                    ((TextView) focus).setError(message);
                }
            } else {
                // Same chain as the branch above, except that the ID field must match
                // checkPassportNoPattern instead of being 13 characters long. A rule changed in
                // one branch has to be changed in the other to keep the two types consistent.
                if (((UltimateEditText) activity.findCachedView(R.id.edtUsername)).getText().isEmpty()) {
                    ((UltimateEditText) activity.findCachedView(R.id.edtUsername)).setError(activity.getString(R.string.empty_user_name_error));
                } else if (!(((UltimateEditText) activity.findCachedView(R.id.edtUsername)).getText().length() >= 6)) {
                    ((UltimateEditText) activity.findCachedView(R.id.edtUsername)).setError(activity.getString(R.string.username_too_short_error));
                } else if (((UltimateEditText) activity.findCachedView(R.id.edtIdCard)).getText().isEmpty()) {
                    ((UltimateEditText) activity.findCachedView(R.id.edtIdCard)).setError(activity.getString(R.string.empty_citizen_id_error));
                } else if (
                        !checkPassportNoPattern(((UltimateEditText) activity.findCachedView(R.id.edtIdCard)).getText())) {
                    ((UltimateEditText) activity.findCachedView(R.id.edtIdCard)).setError(activity.getString(R.string.citizen_id_pattern_error));
                } else if (((UltimateEditText) activity.findCachedView(R.id.edtPassword)).getText().isEmpty()) {
                    ((UltimateEditText) activity.findCachedView(R.id.edtPassword)).setError(activity.getString(R.string.empty_password_error));
                } else if (!(((UltimateEditText) activity.findCachedView(R.id.edtPassword)).getText().length() >= 6)) {
                    ((UltimateEditText) activity.findCachedView(R.id.edtPassword)).setError(activity.getString(R.string.password_too_short_error));
                } else if (((UltimateEditText) activity.findCachedView(R.id.edtConfirmPassword)).getText().isEmpty()) {
                    ((UltimateEditText) activity.findCachedView(R.id.edtConfirmPassword)).setError(activity.getString(R.string.empty_confirm_password_error));
                } else if (!(((UltimateEditText) activity.findCachedView(R.id.edtConfirmPassword)).getText().length() >= 6)) {
                    ((UltimateEditText) activity.findCachedView(R.id.edtConfirmPassword)).setError(activity.getString(R.string.ultimate_edit_text_password));
                } else if (!Intrinsics.areEqual(((UltimateEditText) activity.findCachedView(R.id.edtPassword)).getText(), ((UltimateEditText) activity.findCachedView(R.id.edtConfirmPassword)).getText())) {
                    ((UltimateEditText) activity.findCachedView(R.id.edtConfirmPassword)).setError(activity.getString(R.string.member_register_input_password_not_match_error_message));
                } else if (((UltimateEditText) activity.findCachedView(R.id.edtFirstNameTH)).getText().isEmpty()) {
                    ((UltimateEditText) activity.findCachedView(R.id.edtFirstNameTH)).setError(activity.getString(R.string.mgen_register_fisrtname));
                } else if (((UltimateEditText) activity.findCachedView(R.id.edtLastNameTH)).getText().isEmpty()) {
                    ((UltimateEditText) activity.findCachedView(R.id.edtLastNameTH)).setError(activity.getString(R.string.mgen_register_surname));
                } else if (((UltimateEditText) activity.findCachedView(R.id.edtAddress)).getText().isEmpty()) {
                    ((UltimateEditText) activity.findCachedView(R.id.edtAddress)).setError(activity.getString(R.string.mgen_register_address));
                } else if (Strings.textLength((TextView) activity.findCachedView(R.id.txt_province), "txt_province.text") == 0) {
                    // Deferred the same way as in the ID-number branch, through focus and message.
                    focus = ((TextView) activity.findCachedView(R.id.txt_province));
                    message = activity.getString(R.string.mgen_register_province);
                } else if (Strings.textLength((TextView) activity.findCachedView(R.id.txt_district), "txt_district.text") == 0) {
                    focus = ((TextView) activity.findCachedView(R.id.txt_district));
                    message = activity.getString(R.string.mgen_register_district);
                } else if (Strings.textLength((TextView) activity.findCachedView(R.id.txt_sub_district), "txt_sub_district.text") == 0) {
                    focus = ((TextView) activity.findCachedView(R.id.txt_sub_district));
                    message = activity.getString(R.string.mgen_register_sub_district);
                } else if (((UltimateEditText) activity.findCachedView(R.id.edtEmail)).getText().isEmpty()) {
                    ((UltimateEditText) activity.findCachedView(R.id.edtEmail)).setError(activity.getString(R.string.empty_email_error));
                } else if (!isValidEmail(((UltimateEditText) activity.findCachedView(R.id.edtEmail)).getText())) {
                    ((UltimateEditText) activity.findCachedView(R.id.edtEmail)).setError(activity.getString(R.string.email_pattern_error));
                } else if (((UltimateEditText) activity.findCachedView(R.id.edtPhoneNo)).getText().isEmpty()) {
                    ((UltimateEditText) activity.findCachedView(R.id.edtPhoneNo)).setError(activity.getString(R.string.empty_mobile_number_error));
                } else if (!checkPhoneNoPatern(((UltimateEditText) activity.findCachedView(R.id.edtPhoneNo)).getText())) {
                    ((UltimateEditText) activity.findCachedView(R.id.edtPhoneNo)).setError(activity.getString(R.string.mobile_number_pattern_error));
                } else if (Strings.textLength((TextView) activity.findCachedView(R.id.txtCareer), "txtCareer.text") == 0) {
                    focus = ((TextView) activity.findCachedView(R.id.txtCareer));
                    message = activity.getString(R.string.choose_title);
                } else if (Strings.textLength((TextView) activity.findCachedView(R.id.txtGender), "txtGender.text") == 0) {
                    focus = ((TextView) activity.findCachedView(R.id.txtGender));
                    message = activity.getString(R.string.empty_gender_error);
                } else if (!isValidDate(((TextView) activity.findCachedView(R.id.txtBirthday)).getText())) {
                    focus = ((TextView) activity.findCachedView(R.id.txtBirthday));
                    message = activity.getString(R.string.empty_birth_day_error);
                }  else if (Strings.textLength((TextView) activity.findCachedView(R.id.txtBirthday), "txtBirthday.text") == 0) {
                    focus = ((TextView) activity.findCachedView(R.id.txtBirthday));
                    message = activity.getString(R.string.empty_birth_day_error);
                } else {

                    activity.showProgress(true, false);

                    // Built from the same sources and in the same argument order as the ID-number
                    // branch, so both types send the same request shape.
                    RegisterRequest request = new RegisterRequest(
                            ((UltimateEditText) activity.findCachedView(R.id.edtUsername)).getText(),
                            ((UltimateEditText) activity.findCachedView(R.id.edtPassword)).getText(),
                            activity.titleId,
                            ((UltimateEditText) activity.findCachedView(R.id.edtFirstNameTH)).getText(),
                            ((UltimateEditText) activity.findCachedView(R.id.edtLastNameTH)).getText(),
                            ((UltimateEditText) activity.findCachedView(R.id.edtFirstNameTH)).getText(),
                            ((UltimateEditText) activity.findCachedView(R.id.edtLastNameTH)).getText(),
                            activity.genderId,
                            activity.getIdCardNumberText(activity.titleId),
                            activity.getIdCardNumber(activity.titleId),
                            activity.birthDate,
                            ((UltimateEditText) activity.findCachedView(R.id.edtEmail)).getText(),
                            ((UltimateEditText) activity.findCachedView(R.id.edtPhoneNo)).getText(),
                            ((UltimateEditText) activity.findCachedView(R.id.edtAddress)).getText(),
                            ((TextView) activity.findCachedView(R.id.txt_province)).getText().toString(),
                            ((TextView) activity.findCachedView(R.id.txt_district)).getText().toString(),
                            ((TextView) activity.findCachedView(R.id.txt_sub_district)).getText().toString(),
                            activity.provinceId,
                            activity.districtId,
                            activity.subDistrictId,
                            activity.zipCode,
                            activity.careerId
                    );
                    activity.registerViewModel.checkMember(activity.titleId, request);
                }

                // Same deferred error step as the ID-number branch, shared by all of its TextView
                // checks.
                if (!(focus == null)) {
                    ((TextView) focus).setError(message);
                }
            }
        } else if (Intrinsics.areEqual(activity.activityType, "registermgen") || Intrinsics.areEqual(activity.activityType, "renew")) {
            // Called without the clicked view or any field values, so the activity reads its own
            // form state.
            activity.submitForm();
        }

    // Returned on every path, including failed validation, since a Function1 must return an
    // object.
    return Unit.INSTANCE;

    }

    private static boolean isValidEmail(String email) {
        return email != null && !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    // mobile numbers start with 06, 08 or 09 and have ten digits
    private static boolean checkPhoneNoPatern(String phoneNo) {
        // A null number is rejected up front, since Pattern.matcher would throw on null.
        if (phoneNo == null) {
            return false;
        }
        // matches() must cover the whole input, so 0812345678 (08 plus eight digits) passes, while
        // 081234567 (too short) and +66812345678 (wrong start) fail. The pattern is compiled again
        // on every call.
        Pattern pattern = Pattern.compile("(^06|^08|^09)[0-9]{8}$");
        Matcher matcher = pattern.matcher(phoneNo);
        return matcher.matches();
    }

    // dd-mm-yyyy, dd/mm/yyyy or dd.mm.yyyy between 1900 and 2099
    private static boolean isValidDate(CharSequence date) {
        // Only the shape is checked, not the calendar. 05/11/1990 matches, 5/11/1990 fails because
        // the day needs two digits, and the two separators may differ, as in 05-11.1990.
        Pattern pattern = Pattern.compile("^(0[1-9]|[12][0-9]|3[01])[-/.](0[1-9]|1[012])[-/.](19|20)\\d\\d$");
        // Null gives false; otherwise the TextView's CharSequence is matched directly, without
        // toString.
        if (date == null) {
            return false;
        }
        Matcher matcher = pattern.matcher(date);
        return matcher.matches();
    }

    // two capital letters followed by seven digits
    private static boolean checkPassportNoPattern(String passportNo) {
        // No anchors are needed because matches() tests the whole string. AB1234567 passes,
        // ab1234567 fails because the letters are case sensitive, and AB12345678 fails on length.
        Pattern pattern = Pattern.compile("[A-Z]{2}[0-9]{7}");
        // Null input returns false here rather than reaching the matcher.
        if (passportNo == null) {
            return false;
        }
        Matcher matcher = pattern.matcher(passportNo);
        // True only for a full match; the checks above treat false as a pattern error on the ID
        // field.
        return matcher.matches();
    }
}
