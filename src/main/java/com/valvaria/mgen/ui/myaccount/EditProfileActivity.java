/*
 * Lets a signed-in member edit their profile. Each onResume gets the edit-profile and register
 * view models, starts the member-profile fetch with the token-encrypted member id, wires clicks to
 * onClick and subscribes to the finish event. onClick sends the province, district and
 * sub-district fields to handleStep, which loads the next list only when the levels above are
 * filled in. The picker listeners write the chosen ids into shared fields and clear the levels
 * below. Confirm validates the form in a fixed order and, on success, sends an encrypted phone
 * check whose result goes to SubmitProfileListener.
 */
package com.valvaria.mgen.ui.myaccount;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.valvaria.mgen.R;
import com.valvaria.mgen.customs.UltimateEditText;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;

import app.core.base.ToolbarActivity;
import app.core.util.AppUtils;
import app.core.util.ModelEncodeKt;
import app.encrypt.model.EncryptionPhoneNoModel;
import app.encrypt.model.MemberProfile;
import app.encrypt.model.RxBusFinishEditProfile;
import app.dialog.picker.DatePickerDialog;
import app.dialog.picker.SexPickerDialog;
import ui.picker.model.SinglePickerModel;
import app.myaccount.DistrictResultListener;
import app.myaccount.FinishOnSuccessListener;
import app.myaccount.MemberLoadListener;
import app.myaccount.ProvinceResultListener;
import app.myaccount.SubDistrictResultListener;
import app.myaccount.SubmitProfileListener;
import app.myaccount.UpdateProfileResultListener;
import app.myaccount.viewmodel.EditProfileViewModel;
import app.register.viewmodel.RegisterViewModel;
import app.common.AppConfig;
import app.common.EventBus;
import app.core.util.Strings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import androidx.lifecycle.ViewModelKt;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.myaccount.viewmodel.CheckPhoneNoCoroutine;
import app.register.viewmodel.GetMemberProfileCoroutineKt;

/**
 * Also serves as the click listener for the address, gender, birthday and confirm views that it
 * registers in onResume.
 */
public final class EditProfileActivity extends ToolbarActivity implements View.OnClickListener {
    
  public EditProfileViewModel editProfileViewModel;
  public RegisterViewModel registerViewModel;
  /**
   * handleStep step 1 throws while this is still null, so it must be set before the district list
   * can be opened.
   */
  public MemberProfile editProfile;
  public DatePickerDialog birthDatDialog;
  public SexPickerDialog sexDialog;
  public SexPickerDialog addressDialog;
  public SexPickerDialog districtDialog;
  public SexPickerDialog subDistrictDialog;

  public Map<Integer, View> viewCache5 = new LinkedHashMap();
  /**
   * Holds the event-bus subscription; it is cleared on every resume before subscribing again, and
   * again on destroy.
   */
  private final CompositeDisposable subscriptions = new CompositeDisposable();

  /**
   * BirthdayListener sets this in year-month-day order; it stays empty until a date is picked.
   */
  public String birthDate = "";
  public int genderId;
  /**
   * Ids of the chosen address levels. The picker listeners write them and handleStep reads them to
   * request the next level; each stays 0 until a choice is made.
   */
  public int provinceId;
  public int districtId;
  public int subDistrictId;
  /**
   * The listeners are inner instances, so they can write this activity's id fields and views
   * directly.
   */
  public final EditProfileActivity.ProvinceListener provinceListener = this.new ProvinceListener();
  public final EditProfileActivity.DistrictListener districtListener = this.new DistrictListener();
  public final EditProfileActivity.SubDistrictListener subDistrictListener = this.new SubDistrictListener();
  public final EditProfileActivity.GenderListener genderListener = this.new GenderListener();
  public final EditProfileActivity.BirthdayListener birthDateListener = this.new BirthdayListener();


  public static final EditProfileActivity activityRef = null;
  /**
   * Static, so the day-month-year text outlives this instance and is shared by all instances of
   * the class.
   */
  public static String birthDateDisplay;
  public static String defaultText = "";

  @Override
  public void initViews() {
    String title = this.getString(R.string.mgen_setting_info);
    this.setToolbarTitle(title);
  }

  /**
   * Step 0 asks for provinces, step 1 for the districts of provinceId and step 2 for the
   * sub-districts of districtId. Each shows progress, starts the request and then observes the
   * matching LiveData. Any other step does nothing. Steps 1 and 2 check the on-screen text of the
   * levels above, not the stored ids.
   */
  public final void handleStep(int step) {

    switch(step) {
      case 0:
        this.showProgress(true, false);
        registerViewModel.getProvince();
        // The request starts before the observer is attached; LiveData still hands its latest
        // value to a newly active observer.
        registerViewModel.getProvinceLiveData().observe(this, new ProvinceResultListener(this));
        break;

      case 1:

        boolean provinceEmpty = false;

        CharSequence provinceText = ((TextView)this.findCachedView(R.id.txt_province_profile)).getText();
        // For example, a province field that shows nothing has length 0, so no district request is
        // made and the field gets the province prompt as its error.
        if(provinceText.length() == 0) {
          provinceEmpty = true;
        }

        if(!provinceEmpty) {
          if (editProfile == null) {
            // Throws when the profile has not been set yet, before any district request goes out.
            Intrinsics.throwUninitializedPropertyAccessException("editProfile");
            throw null ;
          }
          this.showProgress(true, false);
          registerViewModel.getDistrict(provinceId);
          registerViewModel.getDistrictLiveData().observe(this, new DistrictResultListener(this));
        } else {
          ((TextView)this.findCachedView(R.id.txt_province_profile)).setError(this.getString(R.string.mgen_register_province));
        }
        break;
      case 2:
        boolean provinceMissing = false;
        CharSequence text = ((TextView)this.findCachedView(R.id.txt_province_profile)).getText();

        if(text.length() == 0) {
          provinceMissing = true;
        }

        // A missing province marks the province field here and then, by falling through, the
        // district field as well.
        if(provinceMissing) {
          ((TextView)this.findCachedView(R.id.txt_province_profile)).setError(this.getString(R.string.mgen_register_province));
        } else {
          boolean districtMissing = false;
          text = ((TextView)this.findCachedView(R.id.txt_district_profile)).getText();
          if(text.length() == 0) {
            districtMissing = true;
          }

          if(!districtMissing) {
            this.showProgress(true, false);
            registerViewModel.getSubDistrict(districtId);
            registerViewModel.getSubDistrictLiveData().observe(this, new SubDistrictResultListener(this));
            // The return skips the district error below once the sub-district request has been
            // sent.
            return;
          }
        }
        // Reached when the province or the district is still empty
        ((TextView)this.findCachedView(R.id.txt_district_profile)).setError(this.getString(R.string.mgen_register_district));
    }
  }

  @Override
  public void onClick(View view) {
    // A null view gives a null id, which enters the first branch but matches none of the inner
    // tests, so nothing happens.
    Integer id = (view != null) ? view.getId() : null;

    // Birthday is handled in the outer else; every other id goes through this chain.
    if (id == null || id.intValue() != R.id.txtBirthday) {
      if(id != null && id.intValue() == R.id.txt_province_profile) {
        handleStep(0);
      } else if(id != null && id.intValue() == R.id.txt_district_profile) {
        handleStep(1);
      } else if (id != null && id.intValue() == R.id.txt_sub_district_profile) {
        handleStep(2);
      } else if(id != null && id.intValue() == R.id.txtGender) {
        // show() only commits the fragment transaction, which runs later, so the items and
        // listener set just after it are assigned before the dialog is built.
        sexDialog  = new SexPickerDialog( ) ;
        sexDialog.show(getSupportFragmentManager(), "tag_activities_sexPickerDialog");
        List<SinglePickerModel> singlePickerModel = registerViewModel.getGenderOptions(this);
        sexDialog.items = singlePickerModel;
        sexDialog.listener = EditProfileActivity.this.genderListener;

      } else if(id != null && id.intValue() == R.id.btnConfirm) {
        String txt  ;
        UltimateEditText field  ;
        // The checks run in this order and stop at the first failure, which only sets an error on
        // that field: empty phone, phone pattern, address, province, district, sub-district, first
        // name, last name.
        String phoneNo = ((UltimateEditText)this.findCachedView(R.id.edtPhoneNo)).getText();
        if(phoneNo == null || phoneNo.length() == 0) {
          field = ((UltimateEditText)this.findCachedView(R.id.edtPhoneNo));
          txt = getString(R.string.empty_mobile_number_error);
          field.setError(txt);
        } else if(!Pattern.compile("(^06|^08|^09)[0-9]{8}$").matcher(phoneNo).matches()) {
          field = ((UltimateEditText)this.findCachedView(R.id.edtPhoneNo));
          txt = getString(R.string.mobile_number_pattern_error);
          field.setError(txt);
        } else if(((UltimateEditText)this.findCachedView(R.id.edtAddress)).getText().length() == 0) {
          field = ((UltimateEditText)this.findCachedView(R.id.edtAddress));
          txt = getString(R.string.mgen_register_address);
          field.setError(txt);
        } else if(Strings.textLength((TextView)this.findCachedView(R.id.txt_province_profile), "txt_province_profile.text") == 0) {
          ((TextView)this.findCachedView(R.id.txt_province_profile)).setError(this.getString(R.string.mgen_register_province));
        } else if(Strings.textLength((TextView)this.findCachedView(R.id.txt_district_profile), "txt_district_profile.text") == 0) {
          ((TextView)this.findCachedView(R.id.txt_district_profile)).setError(this.getString(R.string.mgen_register_district));
        } else if(Strings.textLength((TextView)this.findCachedView(R.id.txt_sub_district_profile), "txt_sub_district_profile.text") == 0) {
          ((TextView)this.findCachedView(R.id.txt_sub_district_profile)).setError(this.getString(R.string.mgen_register_sub_district));
        } else if(((UltimateEditText)this.findCachedView(R.id.edtFirstNameTH)).getText().length() == 0) {
          field = ((UltimateEditText)this.findCachedView(R.id.edtFirstNameTH));
          txt = getString(R.string.mgen_register_fisrtname);
          field.setError(txt);
        } else if(((UltimateEditText)this.findCachedView(R.id.edtLastNameTH)).getText().length() == 0) {
          field = ((UltimateEditText)this.findCachedView(R.id.edtLastNameTH));
          txt = getString(R.string.mgen_register_surname);
          field.setError(txt);
        } else {

          // This is reached only after every check passes.
          EditProfileViewModel viewModel = editProfileViewModel;

          String phoneText = ((UltimateEditText)this.findCachedView(R.id.edtPhoneNo)).getText();
          Gson gson = Strings.newGson(phoneText, "<this>");
          // A null key version is sent as "0".
          String keyVersion = AppConfig.paymentNumber;
          // The phone and key version are serialized to JSON and the JSON is encrypted as a whole,
          // so the check receives one opaque string.
          String encodeModel = gson.toJson(
                 new EncryptionPhoneNoModel(
                 phoneText,
                 keyVersion == null ? "0" : keyVersion
              ) );

          String phone = AppUtils.encrypt(encodeModel);
          // The check runs in the view model's scope, so it is cancelled when that view model is
          // cleared rather than when this click ends.
          BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
              (scope, continuation) -> new CheckPhoneNoCoroutine(viewModel, phone).invoke(continuation));

          editProfileViewModel.phoneCheckResult.observe(this, new SubmitProfileListener(this));
        }
      }
    } else {

      // A new date picker is made on each tap; the picked date reaches BirthdayListener.
      birthDatDialog = new DatePickerDialog();
      birthDatDialog.show(getSupportFragmentManager(), "tag_activities_dialog_birthday");
      birthDatDialog.listener = birthDateListener;
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // ViewModelProvider returns the same instances for this activity on later resumes, so their
    // state survives between resumes.
    ViewModel viewModel = (new ViewModelProvider(this)).get(EditProfileViewModel.class);
    this.editProfileViewModel = (EditProfileViewModel)viewModel;
    viewModel = (new ViewModelProvider(this)).get(RegisterViewModel.class);
    this.registerViewModel = (RegisterViewModel)viewModel;

    // Both view models get this activity; the edit-profile one gets it through a plain field.
    this.editProfileViewModel.activity = this;
    this.registerViewModel.setActivity(this);
    RegisterViewModel registerVm = this.registerViewModel;
    // The stored member id is encrypted with the member token for the profile request.
    String memberId = ModelEncodeKt.encryptWithToken(getService().getMemberId());

    RegisterViewModel profileViewModel = registerVm;
    BuildersKt.launch(ViewModelKt.getViewModelScope(registerVm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
        (scope, continuation) -> GetMemberProfileCoroutineKt.getMemberProfile(profileViewModel, memberId, continuation));

    // Progress is shown after the fetch has been launched; the loaded profile arrives through
    // getProfileLiveData at MemberLoadListener.
    this.showProgress(true, false);

    registerVm = this.registerViewModel;
    registerVm.getProfileLiveData().observe(this, new MemberLoadListener(this));
    ((TextView)this.findCachedView(R.id.txt_province_profile)).setOnClickListener(this);
    ((TextView)this.findCachedView(R.id.txt_district_profile)).setOnClickListener(this);
    ((TextView)this.findCachedView(R.id.txt_sub_district_profile)).setOnClickListener(this);
    ((Button)this.findCachedView(R.id.btnConfirm)).setOnClickListener(this);
    ((TextView)this.findCachedView(R.id.txtGender)).setOnClickListener(this);
    ((TextView)this.findCachedView(R.id.txtBirthday)).setOnClickListener(this);

    this.editProfileViewModel.otpResult.observe(this, new UpdateProfileResultListener(this));
    // The previous resume's subscription goes first, so one event finishes the screen once.
    subscriptions.clear();
    subscriptions.add(EventBus.subscribe(RxBusFinishEditProfile.class, new FinishOnSuccessListener(this)));
  }

  @Override
  public void onDestroy() {
    // Disposes of the event-bus subscription, so no later event reaches a destroyed activity.
    subscriptions.clear();
    super.onDestroy();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_mgen_edit_profile;
  }

  @Override
  public View findCachedView(int st) {
    // The same lookup as the login screen: hits return straight away, misses go to the delegate
    // and only non-null results are stored.
    Map<Integer, View> cache = this.viewCache5;
    View view = cache.get(st);
    View result;
    if(view == null) {
      view = getDelegate().findViewById(st);
      result = view;
      if(view != null) {
        cache.put(st, view);
      }
    } else {
      result = view;
    }

    return result;
  }

  /**
   * setError draws the icon only within its bounds, so the dropdown drawable is sized to its
   * intrinsic width and height first and then passed with a null message.
   */
  public final void showErrorWithIcon(TextView view) {
    Drawable drawable = this.getResources().getDrawable(R.drawable.ic_dropdown);
    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    view.setError((CharSequence)null, drawable);
  }

  /**
   * When a province is chosen, this stores its id, shows its name and resets district,
   * sub-district and zip code to empty text with their hints, since those lower levels belonged to
   * the old province.
   */
  private final class ProvinceListener implements SexPickerDialog.OnSexSelectedListener {
    @Override
    public void onSexSelected(SinglePickerModel name) {
      provinceId = name.id;
      TextView textView = (TextView)EditProfileActivity.this.findCachedView(R.id.txt_province_profile);
      textView.setText(name.name);
      EditProfileActivity activity  = EditProfileActivity.this;
      TextView provinceView = (TextView)EditProfileActivity.this.findCachedView(R.id.txt_province_profile);
      activity.showErrorWithIcon(provinceView);

      textView = (TextView)EditProfileActivity.this.findCachedView(R.id.txt_district_profile);
      String districtHint = EditProfileActivity.this.getString(R.string.mgen_register_district);
      textView.setText("");
      textView.setHint(districtHint);
      textView = (TextView)EditProfileActivity.this.findCachedView(R.id.txt_sub_district_profile);
      String subDistrictHint = EditProfileActivity.this.getString(R.string.mgen_register_sub_district);
      textView.setText("");
      textView.setHint(subDistrictHint);
      textView = (TextView)EditProfileActivity.this.findCachedView(R.id.txt_zip_code);
      String zipCodeHint = EditProfileActivity.this.getString(R.string.mgen_register_zip_code);
      textView.setText("");
      textView.setHint(zipCodeHint);
    }
  }

  /**
   * Works like the province choice one level down: the province is kept, and the sub-district and
   * zip code are reset to their hints.
   */
  private final class DistrictListener implements SexPickerDialog.OnSexSelectedListener {
    @Override
    public void onSexSelected(SinglePickerModel name) {
      EditProfileActivity.this.districtId = name.id;
      TextView textView = (TextView)EditProfileActivity.this.findCachedView(R.id.txt_district_profile);
      textView.setText(name.name);
      EditProfileActivity activity = EditProfileActivity.this;
      TextView districtView = (TextView)EditProfileActivity.this.findCachedView(R.id.txt_district_profile);
      activity.showErrorWithIcon(districtView);
      textView = (TextView)EditProfileActivity.this.findCachedView(R.id.txt_sub_district_profile);
      String subDistrictHint = EditProfileActivity.this.getString(R.string.mgen_register_sub_district);
      textView.setText("");
      textView.setHint(subDistrictHint);
      textView = (TextView)EditProfileActivity.this.findCachedView(R.id.txt_zip_code);
      String zipCodeHint = EditProfileActivity.this.getString(R.string.mgen_register_zip_code);
      textView.setText("");
      textView.setHint(zipCodeHint);
    }
  }

  private final class SubDistrictListener implements SexPickerDialog.OnSexSelectedListener {
    @Override
    public void onSexSelected(SinglePickerModel name) {
      EditProfileActivity.this.subDistrictId = name.id;
      CharSequence subDistrictName = name.name;

      // Entries read "<sub-district> | <zip code>"
      List subDistrictCodeList = new Regex ( "\\s\\|\\s" )
                                 .split( subDistrictName , 0);


      // With "Name | 10100" the split gives "Name" and "10100"; the first goes to the sub-district
      // field and the second to the zip code field. A limit of 0 means the number of parts is not
      // limited.
      TextView textView = (TextView)EditProfileActivity.this.findCachedView (R.id.txt_sub_district_profile);
      String part = (String)subDistrictCodeList.get(0);
      textView.setText(part);
      textView = (TextView)EditProfileActivity.this.findCachedView(R.id.txt_zip_code);
      part = (String)subDistrictCodeList.get(1);
      textView.setText(part);
    }
  }

  /**
   * Shows the chosen gender name and keeps its id in genderId.
   */
  private final class GenderListener implements SexPickerDialog.OnSexSelectedListener {
    @Override
    public void onSexSelected(SinglePickerModel name) {
      TextView textView = (TextView)EditProfileActivity.this.findCachedView(R.id.txtGender);
      textView.setText(name.name);
      EditProfileActivity.this.genderId = name.id;
    }
  }

  /**
   * Builds three forms from the same parts. With day D, month M and year Y, the field shows D/M/Y,
   * birthDate becomes Y-M-D and birthDateDisplay becomes D-M-Y. The parts are used as given, with
   * no padding.
   */
  private final class BirthdayListener implements DatePickerDialog.DateSelectedListener {
    
    @Override
    @SuppressLint({"SetTextI18n"})
    public void onDateSelected(String day, String month, String year) {
      TextView birthdayView = (TextView)EditProfileActivity.this.findCachedView(R.id.txtBirthday);
      StringBuilder shown = (new StringBuilder()).append(day).append('/');
      shown.append(month).append('/') ;
      shown.append(year);
      birthdayView.setText(shown.toString());
      EditProfileActivity activity = EditProfileActivity.this;
      StringBuilder isoDate = (new StringBuilder()).append(year).append('-');
      isoDate.append(month).append('-') ;
      isoDate.append(day);
      activity.birthDate = isoDate.toString();
      StringBuilder display = (new StringBuilder()).append(day).append('-');
      display.append(month).append('-') ;
      display.append(year);
      EditProfileActivity.birthDateDisplay = display.toString();
    }
  }
}
