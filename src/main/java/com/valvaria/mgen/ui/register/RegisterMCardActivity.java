/*
 * A registration form screen collects a member's address, e-mail, phone, career, gender and birth
 * date, checks them in a fixed order, and turns them into an encoded JSON model stored in
 * AppConfig.encodedModel before asking the view model to send an OTP to the phone number. The
 * launch intent's "extra_type" picks the mode: "registermgen" loads existing registration data and
 * hides the credential and name fields, while "register" and "renew" prefill fields from static
 * values held by ScanCardActivity. Picker dialogs report back through listener fields that write
 * the chosen ids into this activity's fields, and submitForm reads those fields later. Address
 * pickers cascade from province to district to sub-district. initViews must run before any click
 * handling, because every handler needs registerViewModel.
 */
package com.valvaria.mgen.ui.register;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.valvaria.mgen.R;
import com.valvaria.mgen.customs.UltimateEditText;
import com.valvaria.mgen.ui.myaccount.EditProfileActivity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;

import app.core.util.Strings;
import app.core.base.BaseActivity;
import app.core.base.ToolbarActivity;
import app.core.util.AppUtils;
import app.common.AppConfig;
import app.common.EventBus;
import io.reactivex.disposables.CompositeDisposable;
import app.dialog.picker.DatePickerDialog;
import app.dialog.picker.SexPickerDialog;
import app.dialog.picker.SexPickerListDialog;
import ui.picker.model.SinglePickerModel;
import app.encrypt.model.RegisterMemberModel;
import app.encrypt.model.RxBusFinishPaymentFree;
import app.encrypt.model.RxBusFinishRenewInMyCard;
import app.mcard.register.callbacks.CareerPickerObserver;
import app.mcard.register.callbacks.ProvincePickerObserver;
import app.mcard.register.callbacks.RegisterDataObserver;
import app.mcard.register.callbacks.RegisterDismissObserver;
import app.mcard.register.callbacks.RegisterFinishObserver;
import app.mcard.register.callbacks.RegisterFinishObserver2;
import app.mcard.register.callbacks.RegisterNavigationObserver;
import app.mcard.register.callbacks.RegisterPhoneCheckObserver;
import app.mcard.register.callbacks.RegisterProvinceObserver;
import app.mcard.register.callbacks.RegisterSubDistrictObserver;
import app.mcard.register.callbacks.RegisterSubmitHandler;
import app.register.viewmodel.RegisterViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

@SuppressLint("ResourceAsColor")
public final class RegisterMCardActivity extends ToolbarActivity implements View.OnClickListener, TextWatcher {

    /**
     * Shared entry point for starting this screen; the constructor argument is ignored, so callers
     * pass null.
     */
    public static final ActivityLauncher launcher = new ActivityLauncher(null);

    /**
     * Set from the career picker's idValue; stays "" until a career is picked.
     */
    public String careerId = "";
    /**
     * Trimmed and put into the submitted model as the ID card value.
     */
    public String idCard = "";
    /**
     * Kept as year-month-day for the model; in register and renew modes it starts as the scanned
     * birth date instead.
     */
    public String birthDate = "";

    /**
     * Set in initViews; each access checks it and throws UninitializedPropertyAccessException if
     * it is still null.
     */
    public RegisterViewModel registerViewModel;

    /**
     * Both dialogs are created anew on each click of their field, so these hold only the latest
     * instance.
     */
    public DatePickerDialog birthDateDialog;
    public SexPickerDialog genderDialog;

    /**
     * Read from "extra_type"; it selects the mode in initViews and is passed to getSentOTP, as ""
     * when null.
     */
    public String activityType;
    /**
     * Read from "extra_param" and passed to getInformationRegister in "registermgen" mode.
     */
    public String extraParam;

    public SexPickerListDialog careerDialog;

    public int titleId;
    /**
     * These ids stay 0 until the matching picker reports a choice, and submitForm sends them as
     * they stand.
     */
    public int genderId;
    public int provinceId;
    public int districtId;
    public int subDistrictId;
    /**
     * The second part of the picked sub-district label.
     */
    public String zipCode = "";

    public SexPickerDialog provinceDialog, districtDialog, subDistrictDialog;

    /**
     * Maps view id to view for findCachedView; a LinkedHashMap is created in the constructor.
     */
    public Map<Integer, View> viewCache;
    /**
     * Holds the EventBus subscriptions made in initViews so onDestroy can release them together.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    /**
     * Province pick: stores the id, shows the name, and clears the lower address fields so text
     * from an earlier province does not remain shown.
     */
    public final SexPickerDialog.OnSexSelectedListener provinceListener = new SexPickerDialog.OnSexSelectedListener() {
        @Override
        public void onSexSelected(SinglePickerModel name) {
            Intrinsics.checkNotNullParameter(name, "name");
            provinceId = name.id;
            ((TextView) findCachedView(R.id.txt_province)).setText(name.name);
            // Removes any error that fetchAddressData or submitForm set on this field.
            showErrorIcon(RegisterMCardActivity.this, (TextView) findCachedView(R.id.txt_province));

            // District, sub-district and zip code go back to empty text with their hint.
            resetField(RegisterMCardActivity.this, (TextView) findCachedView(R.id.txt_district), getString(R.string.mgen_register_district));
            resetField(RegisterMCardActivity.this, (TextView) findCachedView(R.id.txt_sub_district), getString(R.string.mgen_register_sub_district));
            resetField(RegisterMCardActivity.this, (TextView) findCachedView(R.id.txt_zip_code), getString(R.string.mgen_register_zip_code));
        }
    };

    /**
     * District pick: stores the id and name, then clears sub-district and zip code, which depend
     * on the district.
     */
    public final SexPickerDialog.OnSexSelectedListener districtListener = new SexPickerDialog.OnSexSelectedListener() {
        @Override
        public void onSexSelected(SinglePickerModel name) {
            Intrinsics.checkNotNullParameter(name, "name");
            districtId = name.id;
            ((TextView) findCachedView(R.id.txt_district)).setText(name.name);
            showErrorIcon(RegisterMCardActivity.this, (TextView) findCachedView(R.id.txt_district));

            resetField(RegisterMCardActivity.this, (TextView) findCachedView(R.id.txt_sub_district), getString(R.string.mgen_register_sub_district));
            resetField(RegisterMCardActivity.this, (TextView) findCachedView(R.id.txt_zip_code), getString(R.string.mgen_register_zip_code));
        }
    };

    /**
     * Sub-district pick: the label is split into a name and a zip code, and both are shown in
     * their own fields.
     */
    public final SexPickerDialog.OnSexSelectedListener subDistrictListener = new SexPickerDialog.OnSexSelectedListener() {
        @Override
        public void onSexSelected(SinglePickerModel name) {
            Intrinsics.checkNotNullParameter(name, "name");
            subDistrictId = name.id;
            CharSequence input = name.name;
            // The picked text holds the sub-district and the zip code, separated by " | ".
            Intrinsics.checkNotNullParameter("\\s\\|\\s", "pattern");
            Pattern nativePattern = Pattern.compile("\\s\\|\\s");
            Intrinsics.checkNotNullExpressionValue(nativePattern, "compile(pattern)");
            Intrinsics.checkNotNullParameter(nativePattern, "nativePattern");
            Intrinsics.checkNotNullParameter(input, "input");
            // A limit of 0 means no limit, so every separator splits.
            StringsKt.requireNonNegativeLimit(0);
            Matcher matcher = nativePattern.matcher(input);
            List<String> list;
            // With no separator the list holds just the whole label; the code below reads a second
            // element, so the label must contain the separator.
            if (!matcher.find()) {
                list = CollectionsKt.listOf(input.toString());
            } else {
                ArrayList<String> parts = new ArrayList<>(10);
                // The limit is 0, so this is -1 and the size check in the loop condition never
                // stops it; the loop runs until no separator is left.
                int lastSplitIndex = 0 - 1;
                int start = 0;
                do {
                    // Adds the text between the previous match end and this match's start.
                    parts.add(input.subSequence(start, matcher.start()).toString());
                    start = matcher.end();
                } while ((lastSplitIndex < 0 || parts.size() != lastSplitIndex) && matcher.find());
                // Adds the tail after the last separator; for "Name | 12345" the parts are "Name"
                // and "12345", and any parts after the second are ignored.
                parts.add(input.subSequence(start, input.length()).toString());
                list = parts;
            }

            ((TextView) findCachedView(R.id.txt_sub_district)).setText(list.get(0));
            ((TextView) findCachedView(R.id.txt_zip_code)).setText(list.get(1));
            showErrorIcon(RegisterMCardActivity.this, (TextView) findCachedView(R.id.txt_sub_district));

            // Kept separately, although submitForm reads the zip from the txt_zip_code text.
            zipCode = list.get(1);
        }
    };

    /**
     * Career pick: the name also goes into the static SexPickerListDialog.initialSex, and the id
     * is kept as text from idValue.
     */
    public final SexPickerListDialog.SexListSelectedListener careerListener = new SexPickerListDialog.SexListSelectedListener() {
        @Override
        public void onSexSelected(SinglePickerModel name) {
            Intrinsics.checkNotNullParameter(name, "name");
            SexPickerListDialog.initialSex = name.name;
            ((TextView) findCachedView(R.id.txtCareer)).setText(name.name);
            careerId = String.valueOf(name.idValue);

            showErrorIcon(RegisterMCardActivity.this, (TextView) findCachedView(R.id.txtCareer));
        }
    };

    /**
     * Gender pick: shows the name and keeps its id for the model.
     */
    public final SexPickerDialog.OnSexSelectedListener genderListener = new SexPickerDialog.OnSexSelectedListener() {
        @Override
        public void onSexSelected(SinglePickerModel name) {
            Intrinsics.checkNotNullParameter(name, "name");
            ((TextView) findCachedView(R.id.txtGender)).setText(name.name);
            genderId = name.id;
            showErrorIcon(RegisterMCardActivity.this, (TextView) findCachedView(R.id.txtGender));
        }
    };

    static {
        launcher.getClass().getSimpleName();
    }

    /**
     * Birth date pick: for day "05", month "03" and year "1990" the field shows "05/03/1990" and
     * birthDate becomes "1990-03-05".
     */
    public final DatePickerDialog.DateSelectedListener birthDateListener = new DatePickerDialog.DateSelectedListener() {
        @SuppressLint("SetTextI18n")
        @Override
        public void onDateSelected(String day, String month, String year) {
            Intrinsics.checkNotNullParameter(day, "day");
            Intrinsics.checkNotNullParameter(month, "month");
            Intrinsics.checkNotNullParameter(year, "year");
            ((TextView) findCachedView(R.id.txtBirthday)).setText(day + "/" + month + "/" + year);

            birthDate = year + "-" + month + "-" + day;

            // The year is also published in the static AppConfig.year for use elsewhere.
            AppConfig.year = year;

            showErrorIcon(RegisterMCardActivity.this, (TextView) findCachedView(R.id.txtBirthday));
        }
    };

    /**
     * The view cache is created here, so findCachedView can be used from the first lifecycle call
     * on.
     */
    public RegisterMCardActivity() {
        super();
        viewCache = new LinkedHashMap<>();
    }

    public static final class ActivityLauncher {
        public ActivityLauncher(DefaultConstructorMarker marker) {
        }

        /**
         * Each argument must be non-null; the two values travel as the extras that initViews reads
         * back.
         */
        public final void launch(Context context, String type, String data) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(type, "type");
            Intrinsics.checkNotNullParameter(data, "data");
            Intent intent = new Intent(context, RegisterMCardActivity.class);
            intent.putExtra("extra_type", type);
            intent.putExtra("extra_param", data);

            context.startActivity(intent);
        }
    }

    // Clears the error on a picker field and puts the drop-down icon back.
    public static final void showErrorIcon(RegisterMCardActivity activity, TextView view) {
        Drawable drawable = activity.getResources().getDrawable(R.drawable.ic_dropdown);
        Intrinsics.checkNotNullExpressionValue(drawable, "this.resources.getDrawable(R.drawable.ic_dropdown)");
        // The icon must have bounds before it is handed to setError, so it uses its intrinsic
        // size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // A null error text clears the field's error state.
        view.setError(null, drawable);
    }

    /**
     * The activity argument is only checked for null; the field's text is emptied and its hint
     * replaced.
     */
    public static final void resetField(RegisterMCardActivity activity, TextView view, String hint) {
        Objects.requireNonNull(activity);
        view.setText("");
        view.setHint(hint);
    }

    @Override
    public void onDestroy() {
        this.subscriptions.clear();
        super.onDestroy();
    }

    @Override
    public void initViews() {
        Intrinsics.checkNotNullParameter(this, "<set-?>");
        String string = getString(R.string.mgen_register);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.mgen_register)");
        setToolbarTitle(string);
        // ViewModelProvider scoped to this activity keeps one RegisterViewModel for it, and
        // setActivity gives that model a reference back to this screen.
        ViewModel created = new ViewModelProvider(this).get(RegisterViewModel.class);
        Intrinsics.checkNotNullExpressionValue(created, "of(this).get(RegisterViewModel::class.java)");
        RegisterViewModel viewModel = (RegisterViewModel) created;
        this.registerViewModel = viewModel;
        viewModel.setActivity(this);

        Intent intent = getIntent();
        // Without an intent both extras stay null, so neither mode branch runs.
        if (intent != null) {
            this.activityType = intent.getStringExtra("extra_type");
            this.extraParam = intent.getStringExtra("extra_param");
        }

        ((EditText) ((UltimateEditText) findCachedView(R.id.edtUsername)).findCachedView(R.id.editText)).addTextChangedListener(this);
        ((EditText) ((UltimateEditText) findCachedView(R.id.edtIdCard)).findCachedView(R.id.editText)).addTextChangedListener(this);
        ((EditText) ((UltimateEditText) findCachedView(R.id.edtPassword)).findCachedView(R.id.editText)).addTextChangedListener(this);
        ((EditText) ((UltimateEditText) findCachedView(R.id.edtConfirmPassword)).findCachedView(R.id.editText)).addTextChangedListener(this);
        ((EditText) ((UltimateEditText) findCachedView(R.id.edtEmail)).findCachedView(R.id.editText)).addTextChangedListener(this);
        ((EditText) ((UltimateEditText) findCachedView(R.id.edtPhoneNo)).findCachedView(R.id.editText)).addTextChangedListener(this);

        ((TextView) findCachedView(R.id.txtGender)).setOnClickListener(this);

        ((Button) findCachedView(R.id.btnCancel)).setOnClickListener(this);
        ((TextView) findCachedView(R.id.txtCareer)).setOnClickListener(this);
        ((TextView) findCachedView(R.id.txtBirthday)).setOnClickListener(this);
        ((TextView) findCachedView(R.id.txtGender)).setOnClickListener(this);
        ((TextView) findCachedView(R.id.txt_province)).setOnClickListener(this);
        ((TextView) findCachedView(R.id.txt_district)).setOnClickListener(this);
        ((TextView) findCachedView(R.id.txt_sub_district)).setOnClickListener(this);

        // Confirm is not routed through onClick; it goes through AppUtils.setOnSingleClickListener
        // with a RegisterSubmitHandler.
        Button button = (Button) findCachedView(R.id.btnConfirm);
        Intrinsics.checkNotNullExpressionValue(button, "btnConfirm");
        AppUtils.setOnSingleClickListener(button, new RegisterSubmitHandler(this));

        // The hash switch picks a case and the equals check confirms the exact text; any other
        // type, or null, skips both mode setups.
        String str = this.activityType;
        if (str != null) {
            String empty = "";
            switch (str.hashCode()) {
                case -1706999578:
                    // "registermgen" mode: loads registration data for the extra parameter, and
                    // the result comes back through RegisterDataObserver below.
                    if (str.equals("registermgen")) {

                        RegisterViewModel registerViewModel = this.registerViewModel;
                        if (registerViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("registerViewModel");
                            throw null;
                        }

                        String param = this.extraParam;
                        // A missing parameter is sent as an empty string.
                        registerViewModel.getInformationRegister(param != null ? param : empty);

                        // Password, confirmation, both name pairs and username are hidden in this
                        // mode.
                        findCachedView(R.id.edtPassword).setVisibility(View.GONE);
                        findCachedView(R.id.edtConfirmPassword).setVisibility(View.GONE);
                        findCachedView(R.id.edtFirstNameEN).setVisibility(View.GONE);
                        findCachedView(R.id.edtLastNameEN).setVisibility(View.GONE);
                        findCachedView(R.id.edtFirstNameTH).setVisibility(View.GONE);
                        findCachedView(R.id.edtLastNameTH).setVisibility(View.GONE);
                        findCachedView(R.id.edtUsername).setVisibility(View.GONE);
                    }
                    break;
                case -690213213:
                case 108399245:
                    // "register" and "renew" share one path, which fills fields from the static
                    // scan results of ScanCardActivity as they are at this moment.
                    if (str.equals("register") || str.equals("renew")) {
                        UltimateEditText ultimateEditText = (UltimateEditText) findCachedView(R.id.edtIdCard);
                        ultimateEditText.setTextShow(ScanCardActivity.idCardNumber);
                        ((UltimateEditText) findCachedView(R.id.edtFirstNameTH)).setTextShow(ScanCardActivity.idCardName);
                        ((UltimateEditText) findCachedView(R.id.edtLastNameTH)).setTextShow(ScanCardActivity.idCardLastName);
                        ((UltimateEditText) findCachedView(R.id.edtAddress)).setTextShow(ScanCardActivity.idCardAddress);
                        ((TextView) findCachedView(R.id.txtBirthday)).setText(ScanCardActivity.idCardBirthDate);
                        // birthDate and the birthday text both take the scanned birth date until
                        // the user picks a date.
                        this.birthDate = ScanCardActivity.idCardBirthDate;

                        // Clears the static career preselection left by an earlier pick.
                        SexPickerListDialog.initialSex = "";
                    }
                    break;
            }
        }

        // Each observer is bound to this activity's lifecycle, so it only gets updates while the
        // screen is active.
        RegisterViewModel registerViewModel2 = this.registerViewModel;
        if (registerViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("registerViewModel");
            throw null;
        }
        // Member-check results go to RegisterPhoneCheckObserver.
        registerViewModel2.getCheckMemberLiveData().observe(this, new RegisterPhoneCheckObserver(this));

        RegisterViewModel registerViewModel3 = this.registerViewModel;
        if (registerViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("registerViewModel");
            throw null;
        }
        // The OTP send started by submitForm reports here.
        registerViewModel3.getSentOtpLiveData().observe(this, new RegisterNavigationObserver(this));

        RegisterViewModel registerViewModel4 = this.registerViewModel;
        if (registerViewModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("registerViewModel");
            throw null;
        }
        registerViewModel4.getInformationRegisterLiveData().observe(this, new RegisterDataObserver(this));

        RegisterViewModel registerViewModel5 = this.registerViewModel;
        if (registerViewModel5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("registerViewModel");
            throw null;
        }
        // RegisterFinishObserver receives the getIsMGenLiveData updates.
        registerViewModel5.getIsMGenLiveData().observe(this, new RegisterFinishObserver(this));

        // These subscriptions are made on every initViews call and released in onDestroy.
        this.subscriptions.add(EventBus.subscribe(RxBusFinishPaymentFree.class, new RegisterFinishObserver2(this)));
        // A RxBusFinishRenewInMyCard event reaches RegisterDismissObserver while the subscription
        // lasts.
        this.subscriptions.add(EventBus.subscribe(RxBusFinishRenewInMyCard.class, new RegisterDismissObserver(this)));

        // Clears the static birth date display shared with EditProfileActivity.
        EditProfileActivity.birthDateDisplay = null;

        Intrinsics.checkNotNullParameter(this, "activity");
        Intrinsics.checkNotNullParameter("register_form_page", "screenName");
        // Logs the mode for debugging.
        Timber.d("type > " + this.activityType);
    }

    /**
     * Loads address options: type 0 provinces, 1 districts and 2 sub-districts; any other value
     * does nothing. Each load shows progress, asks the view model, then observes the matching
     * LiveData with its picker observer, which gets the result.
     */
    public final void fetchAddressData(int type) {
        if (type != 0) {
            TextView view;
            String message;
            if (type != 1) {
                if (type != 2) {
                    return;
                }
                // Sub-districts need a province and a district. An empty province puts an error on
                // the province and then also on the district, while an empty district alone flags
                // only the district.
                CharSequence provinceText = ((TextView) findCachedView(R.id.txt_province)).getText();
                Intrinsics.checkNotNullExpressionValue(provinceText, "txt_province.text");
                if (provinceText.length() == 0) {
                    ((TextView) findCachedView(R.id.txt_province)).setError(getString(R.string.mgen_register_province));
                } else {
                    CharSequence districtText = ((TextView) findCachedView(R.id.txt_district)).getText();
                    Intrinsics.checkNotNullExpressionValue(districtText, "txt_district.text");
                    if (districtText.length() != 0) {
                        showProgress(true, false);
                        RegisterViewModel registerViewModel = this.registerViewModel;
                        if (registerViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("registerViewModel");
                            throw null;
                        }
                        // Loads by the district id saved from the district pick.
                        registerViewModel.getSubDistrict(this.districtId);
                        RegisterViewModel registerViewModel2 = this.registerViewModel;
                        if (registerViewModel2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("registerViewModel");
                            throw null;
                        }
                        registerViewModel2.getSubDistrictLiveData().observe(this, new RegisterSubDistrictObserver(this));
                        return;
                    }
                }
                view = (TextView) findCachedView(R.id.txt_district);
                message = getString(R.string.mgen_register_district);
            } else {
                // Districts need a province; otherwise the province field gets the error below.
                CharSequence provinceText = ((TextView) findCachedView(R.id.txt_province)).getText();
                Intrinsics.checkNotNullExpressionValue(provinceText, "txt_province.text");
                if (provinceText.length() != 0) {
                    showProgress(true, false);
                    RegisterViewModel registerViewModel3 = this.registerViewModel;
                    if (registerViewModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("registerViewModel");
                        throw null;
                    }
                    // Loads by the province id saved from the province pick.
                    registerViewModel3.getDistrict(this.provinceId);
                    RegisterViewModel registerViewModel4 = this.registerViewModel;
                    if (registerViewModel4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("registerViewModel");
                        throw null;
                    }
                    registerViewModel4.getDistrictLiveData().observe(this, new ProvincePickerObserver(this));
                    return;
                }
                view = (TextView) findCachedView(R.id.txt_province);
                message = getString(R.string.mgen_register_province);
            }
            // Shared error exit for both the district and sub-district checks.
            view.setError(message);
        } else {
            // Provinces need nothing picked before them, so they always load.
            showProgress(true, false);
            RegisterViewModel registerViewModel5 = this.registerViewModel;
            if (registerViewModel5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("registerViewModel");
                throw null;
            }
            registerViewModel5.getProvince();
            RegisterViewModel registerViewModel6 = this.registerViewModel;
            if (registerViewModel6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("registerViewModel");
                throw null;
            }
            registerViewModel6.getProvinceLiveData().observe(this, new RegisterProvinceObserver(this));
        }
    }

    /**
     * Validates the form in order: address, province, district, sub-district, e-mail present,
     * e-mail format, phone present, phone format, career, gender, birthday. The first failure sets
     * an error on that field and returns; only a full pass builds, encodes and stores the model,
     * then requests an OTP.
     */
    public final void submitForm() {
        UltimateEditText ultimateEditText;
        String lang;

        // An empty address skips every other check and goes to the address error at the end.
        if (!(((UltimateEditText) findCachedView(R.id.edtAddress)).getText().length() == 0)) {
            if (Strings.textLength((TextView) findCachedView(R.id.txt_province), "txt_province.text") == 0) {
                ((TextView) findCachedView(R.id.txt_province)).setError(getString(R.string.mgen_register_province));
                return;
            }
            if (Strings.textLength((TextView) findCachedView(R.id.txt_district), "txt_district.text") == 0) {
                ((TextView) findCachedView(R.id.txt_district)).setError(getString(R.string.mgen_register_district));
                return;
            }
            if (Strings.textLength((TextView) findCachedView(R.id.txt_sub_district), "txt_sub_district.text") == 0) {
                ((TextView) findCachedView(R.id.txt_sub_district)).setError(getString(R.string.mgen_register_sub_district));
                return;
            }
            if (((UltimateEditText) findCachedView(R.id.edtEmail)).getText().length() == 0) {
                ultimateEditText = (UltimateEditText) findCachedView(R.id.edtEmail);
                lang = getString(R.string.empty_email_error);
                Intrinsics.checkNotNullExpressionValue(lang, "getString(R.string.empty_email_error)");
            } else {
                String str = ((UltimateEditText) findCachedView(R.id.edtEmail)).getText();
                // The e-mail must match Android's Patterns.EMAIL_ADDRESS; otherwise the format
                // error further down is used.
                if (!(str == null || TextUtils.isEmpty(str) || !Patterns.EMAIL_ADDRESS.matcher(str).matches())) {
                    if (((UltimateEditText) findCachedView(R.id.edtPhoneNo)).getText().length() == 0) {
                        ultimateEditText = (UltimateEditText) findCachedView(R.id.edtPhoneNo);
                        lang = getString(R.string.empty_mobile_number_error);
                        Intrinsics.checkNotNullExpressionValue(lang, "getString(R.string.empty_mobile_number_error)");
                    } else {
                        String phone = ((UltimateEditText) findCachedView(R.id.edtPhoneNo)).getText();
                        boolean phoneValid;
                        if (phone == null) {
                            phoneValid = false;
                        } else {
                            // Exactly ten digits starting with 06, 08 or 09: "0812345678" passes,
                            // while "0712345678" and the nine-digit "081234567" fail.
                            Pattern p = Pattern.compile("(^06|^08|^09)[0-9]{8}$");
                            Intrinsics.checkNotNullExpressionValue(p, "compile(PHONE_NUMBER_PATTERN)");
                            Matcher matcher = p.matcher(phone);
                            Intrinsics.checkNotNullExpressionValue(matcher, "p.matcher(target)");
                            phoneValid = matcher.matches();
                        }
                        if (phoneValid) {
                            if (Strings.textLength((TextView) findCachedView(R.id.txtCareer), "txtCareer.text") == 0) {
                                ((TextView) findCachedView(R.id.txtCareer)).setError(getString(R.string.choose_title));
                                return;
                            } else if (Strings.textLength((TextView) findCachedView(R.id.txtGender), "txtGender.text") == 0) {
                                ((TextView) findCachedView(R.id.txtGender)).setError(getString(R.string.empty_gender_error));
                                return;
                            } else {
                                if (!(Strings.textLength((TextView) findCachedView(R.id.txtBirthday), "txtBirthday.text") == 0)) {

                                    // With no payment number set, "0" is sent.
                                    String paymentNumber = AppConfig.paymentNumber;
                                    // Address names come from the picker texts, ids from the
                                    // picker listeners, and the zip from the txt_zip_code text.
                                    RegisterMemberModel registerMemberModel = new RegisterMemberModel(
                                            ((UltimateEditText) findCachedView(R.id.edtAddress)).getText(),
                                            ((TextView) findCachedView(R.id.txt_province)).getText().toString(),
                                            ((TextView) findCachedView(R.id.txt_district)).getText().toString(),
                                            ((TextView) findCachedView(R.id.txt_sub_district)).getText().toString(),
                                            birthDate, careerId,
                                            ((UltimateEditText) findCachedView(R.id.edtEmail)).getText(),
                                            titleId,
                                            ((UltimateEditText) findCachedView(R.id.edtFirstNameTH)).getText(),
                                            ((UltimateEditText) findCachedView(R.id.edtLastNameTH)).getText(),
                                            genderId, StringsKt.trim(idCard).toString(), provinceId, districtId,
                                            subDistrictId, paymentNumber == null ? "0" : paymentNumber,
                                            ((UltimateEditText) findCachedView(R.id.edtPhoneNo)).getText(),
                                            ((TextView) findCachedView(R.id.txt_zip_code)).getText().toString());
                                    Intrinsics.checkNotNullParameter(registerMemberModel, "model");
                                    // The model becomes JSON, then AppUtils.encode output; a null
                                    // result throws before anything is stored.
                                    String json = new Gson().toJson(registerMemberModel);
                                    Intrinsics.checkNotNullExpressionValue(json, "encodeModel");
                                    String str2 = AppUtils.encode(json);
                                    Intrinsics.checkNotNull(str2);
                                    Intrinsics.checkNotNullParameter(str2, "<set-?>");
                                    // Kept in static AppConfig, so a later screen can read it
                                    // after the OTP step.
                                    AppConfig.encodedModel = str2;

                                    RegisterViewModel registerViewModel = this.registerViewModel;
                                    if (registerViewModel == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("registerViewModel");
                                        throw null;
                                    }
                                    String str3 = this.activityType;
                                    if (str3 == null) {
                                        str3 = "";
                                    }
                                    // Sends the mode and phone number; the outcome arrives through
                                    // getSentOtpLiveData to RegisterNavigationObserver.
                                    registerViewModel.getSentOTP(str3, ((UltimateEditText) findCachedView(R.id.edtPhoneNo)).getText().toString());
                                    return;
                                }
                                ((TextView) findCachedView(R.id.txtBirthday)).setError(getString(R.string.empty_birth_day_error));
                                return;
                            }
                        }
                        // Reached when the phone number fails the pattern.
                        ultimateEditText = (UltimateEditText) findCachedView(R.id.edtPhoneNo);
                        lang = getString(R.string.mobile_number_pattern_error);
                        Intrinsics.checkNotNullExpressionValue(lang, "getString(R.string.mobile_number_pattern_error)");
                    }
                } else {
                    // Reached when the e-mail fails the format check.
                    ultimateEditText = (UltimateEditText) findCachedView(R.id.edtEmail);
                    lang = getString(R.string.email_pattern_error);
                    Intrinsics.checkNotNullExpressionValue(lang, "getString(R.string.email_pattern_error)");
                }
            }
            // Shared exit for the e-mail and phone errors chosen above.
            ultimateEditText.setError(lang);
            return;
        }
        // Address is the first required field, so an empty one is reported alone.
        ultimateEditText = (UltimateEditText) findCachedView(R.id.edtAddress);
        lang = getString(R.string.mgen_register_address);
        Intrinsics.checkNotNullExpressionValue(lang, "getString(R.string.mgen_register_address)");
        ultimateEditText.setError(lang);
    }

    @Override
    public void onClick(View v) {
        Integer valueOf = v == null ? null : Integer.valueOf(v.getId());
        if (!(valueOf != null && valueOf.intValue() == R.id.btnCancel)) {
            if (!(valueOf != null && valueOf.intValue() == R.id.txtBirthday)) {
                if (!(valueOf != null && valueOf.intValue() == R.id.txtCareer)) {
                    if (!(valueOf != null && valueOf.intValue() == R.id.txt_province)) {
                        if (!(valueOf != null && valueOf.intValue() == R.id.txt_district)) {
                            if (!(valueOf != null && valueOf.intValue() == R.id.txt_sub_district)) {
                                if (valueOf != null && valueOf.intValue() == R.id.txtGender) {
                                    // A new dialog each time; show commits a fragment transaction
                                    // that runs later, so items and listener set right after it
                                    // are in place before the dialog builds its content.
                                    this.genderDialog = new SexPickerDialog();
                                    this.genderDialog.show(getSupportFragmentManager(), "tag_activities_sexPickerDialog");
                                    SexPickerDialog sexPickerDialog23 = this.genderDialog;
                                    if (sexPickerDialog23 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("sexDialog");
                                        throw null;
                                    }
                                    RegisterViewModel registerViewModel = this.registerViewModel;
                                    if (registerViewModel == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("registerViewModel");
                                        throw null;
                                    }
                                    // Gender options come from the view model, built with this
                                    // activity as context.
                                    List<SinglePickerModel> arrayList = registerViewModel.getGenderOptions(this);
                                    Intrinsics.checkNotNullParameter(arrayList, "singlePickerModel");
                                    sexPickerDialog23.items = arrayList;
                                    SexPickerDialog sexPickerDialog24 = this.genderDialog;
                                    if (sexPickerDialog24 != null) {
                                        SexPickerDialog.OnSexSelectedListener listener = this.genderListener;
                                        Intrinsics.checkNotNullParameter(listener, "listener");
                                        sexPickerDialog24.listener = listener;
                                        return;
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("sexDialog");
                                        throw null;
                                    }
                                }
                                return;
                            }
                            fetchAddressData(2);
                            return;
                        }
                        fetchAddressData(1);
                        return;
                    }
                    fetchAddressData(0);
                    return;
                }
                // Career: shows progress while the options load.
                showProgress(true, false);
                RegisterViewModel registerViewModel2 = this.registerViewModel;
                if (registerViewModel2 != null) {
                    // Careers are loaded in a coroutine on the view model's scope; the result
                    // comes back through careerLiveData to CareerPickerObserver.
                    registerViewModel2.getCareer();
                    RegisterViewModel registerViewModel3 = this.registerViewModel;
                    if (registerViewModel3 != null) {
                        registerViewModel3.getCareerLiveData().observe(this, new CareerPickerObserver(this));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("registerViewModel");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("registerViewModel");
                    throw null;
                }
            }
            // Birthday: a fresh date picker whose choice reaches birthDateListener.
            this.birthDateDialog = new DatePickerDialog();
            this.birthDateDialog.show(getSupportFragmentManager(), "tag_activities_dialog_birthday");
            DatePickerDialog datePickerDialog3 = this.birthDateDialog;
            if (datePickerDialog3 != null) {
                DatePickerDialog.DateSelectedListener listener2 = this.birthDateListener;
                Intrinsics.checkNotNullParameter(listener2, "listener");
                datePickerDialog3.listener = listener2;
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("birthDatDialog");
                throw null;
            }
        }
        // Cancel closes the screen without submitting.
        finish();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        ((UltimateEditText) findCachedView(R.id.edtUsername)).setLang(AppConfig.alphaNumPattern);
        ((UltimateEditText) findCachedView(R.id.edtPassword)).applyDefaultFilter();
        ((UltimateEditText) findCachedView(R.id.edtConfirmPassword)).applyDefaultFilter();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mgen_register;
    }

    @Override
    public View findCachedView(int id) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(id));
        if (view == null) {
            View view2 = getDelegate().findViewById(id);
            if (view2 != null) {
                map.put(Integer.valueOf(id), view2);
                view = view2;
            } else {
                view = null;
            }
        }
        return view;
    }

    /**
     * For type 0 or 1 returns the ID card field text; any other type gives "".
     */
    public final String getIdCardNumberText(int type) {
        return type != 0 && type != 1 ? "" : ((UltimateEditText) findCachedView(R.id.edtIdCard)).getText();
    }

    /**
     * Same rule as getIdCardNumberText: the ID card field text for type 0 or 1, otherwise "".
     */
    public final String getIdCardNumber(int type) {
        return type != 0 && type != 1 ? "" : ((UltimateEditText) findCachedView(R.id.edtIdCard)).getText();
    }
}
