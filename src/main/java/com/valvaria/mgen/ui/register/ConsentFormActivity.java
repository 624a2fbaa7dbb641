/*
 * Runs a consent form screen. On init it creates its view models, asks for the consent form and
 * for the member's consent information, and registers itself as listener for seven checkboxes, two
 * buttons and three rows. Checkbox changes decide when Confirm is enabled. Confirm checks runtime
 * permissions and then either submits the three purpose answers or, when profile consent is
 * already on file, goes straight to navigateToTarget, which branches on the "extra_type" extra.
 * Results come back through SingleLiveEvent observers bound to this activity. Shared state sits in
 * the instance fields and in static AppConfig values.
 */
package com.valvaria.mgen.ui.register;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import app.core.base.BaseActivity;
import app.core.base.ToolbarActivity;
import app.core.util.AppUtils;
import app.core.util.ModelEncodeKt;
import app.membership.home.HomeFragment;
import app.login.viewmodel.LoginViewModel;
import app.mcard.register.callbacks.ConsentFormCallbackObserverA;
import app.mcard.register.callbacks.ConsentFormCallbackObserverB;
import app.mcard.register.callbacks.ConsentFormCallbackObserverC;
import app.mcard.register.callbacks.ConsentFormCallbackObserverD;
import app.mcard.register.callbacks.ConsentFormDataHandler;
import app.mcard.register.callbacks.ConsentFormResultHandler;
import app.mcard.register.callbacks.ConsentFormResultObserver;
import app.mcard.register.callbacks.ConsentLoginResultObserver;
import app.mcard.register.callbacks.ConsentStateObserver;
import app.mcard.register.callbacks.ConsentSubmitObserver;
import app.mcard.register.callbacks.ConsentTermsLambda;
import app.register.viewmodel.ConsentAuthTokenContinuationKt;
import app.register.viewmodel.ConsentFormContinuationKt;
import app.register.viewmodel.ConsentViewModel;
import app.register.viewmodel.CreateConsentContinuationKt;
import app.register.viewmodel.RegisterViewModel;
import app.register.viewmodel.RenewViewModel;
import app.model.ConsentForm;
import app.model.CreateConsentResponse;
import app.model.Purpose;
import app.model.RenewBypassLoginResponse;
import app.model.RequestCheckProfile;
import app.model.RequestCreateConsent;
import app.model.RequestInformationForConsent;
import app.model.RequestRenewBypassLogin;
import app.model.ResponseCheckProfileConsent;
import app.encrypt.model.MemberIsMgenModel;
import app.common.AppConfig;
import app.common.Permissions;
import app.common.PrefsManager;
import app.common.SingleLiveEvent;
import com.google.gson.Gson;
import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.main.MainActivity;
import com.valvaria.mgen.ui.webview.WebViewActivity;
import com.moe.pushlibrary.MoEHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import timber.log.Timber;

/**
 * Each screen action funnels through onClick or onCheckedChanged. Every result path ends in
 * navigateToTarget, an error dialog or a new screen.
 */
@SuppressLint("ResourceAsColor")
public final class ConsentFormActivity extends ToolbarActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Static launcher holder; its start method is the way to open this screen with a chosen
     * extra_type.
     */
    public static final Companion COMPANION = new Companion(null);
    public ConsentViewModel consentViewModel;
    public RegisterViewModel registerViewModel;
    public RenewViewModel renewViewModel;
    public LoginViewModel loginViewModel;
    /**
     * Supplies the three purpose IDs in createConsent. It must be non-null before Confirm leads to
     * createConsent, or the requireNonNull calls there throw a NullPointerException.
     */
    public ConsentForm purposeData;
    /**
     * These four strings default to empty and go into the JSON request bodies exactly as they
     * stand when checkProfileConsent or createConsent runs.
     */
    public String idCard = "";
    public String memberId = "";
    public String mobileNo = "";
    public String authToken = "";
    /**
     * Set to true only in checkProfileConsent's observer. Once true, the permission paths call
     * navigateToTarget instead of createConsent, and the "default_login" branch skips the profile
     * check.
     */
    public boolean profileConsentGiven;
    /**
     * Taken from the launching Intent in initViews. When it is null, navigateToTarget hides
     * progress and does nothing else.
     */
    public String extraType;
    /**
     * Memo for findCachedView, keyed by view ID.
     */
    public Map<Integer, View> viewCache12 = new LinkedHashMap<>();

    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
        }

        /**
         * Builds an explicit Intent for this activity that carries type under "extra_type" and a
         * null "extra_param", then starts it from the given context.
         */
        public static void start(Companion companion, Context context, String type, String string, int n) {
            n = n & 4;
            Intent intent = new Intent(context, ConsentFormActivity.class);
            intent.putExtra("extra_type", type);
            intent.putExtra("extra_param", (String) null);
            context.startActivity(intent);
        }
    }

    /**
     * Turns a yes-box state into the status string sent for one Purpose. Only the yes box is read,
     * so a checked "not" box and an empty pair both give "NOTGIVEN".
     */
    public final String consentStatusValue(boolean consent) {
        return consent ? "CONFIRMED" : "NOTGIVEN";
    }

    /**
     * Starts the auth-token request on the view model, then observes the repository's auth-token
     * event with a ConsentFormResultHandler bound to this activity.
     */
    public static final void observeConsent(ConsentFormActivity activity) {
        ConsentViewModel consentViewModel = activity.consentViewModel;
        ConsentAuthTokenContinuationKt.launchAuthTokenConsent(consentViewModel);
        SingleLiveEvent consentStatus = activity.consentViewModel.getRepository().getAuthToken();
        ConsentFormResultHandler consentFormResultHandler = new ConsentFormResultHandler(activity);
        consentStatus.observe(activity, new ConsentFormCallbackObserverD(consentFormResultHandler));
    }

    /**
     * Member type 1 goes to the card management page for AppConfig.year. A null type or any other
     * value goes to renewMembership. With type 1 and a null year, requireNonNull throws inside the
     * try, the trace is printed and no screen opens.
     */
    public static final void continueWithMembership(ConsentFormActivity activity) {
        try {
            Integer memberType = AppConfig.memberType;
            if (memberType == null || memberType.intValue() != 1) {
                activity.renewMembership();
            } else {
                String year = AppConfig.year;
                Objects.requireNonNull(year);
                activity.openCardManagement(year);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mgen_condition;
    }

    @Override
    public void initViews() {
        // Progress is shown at the start and again after the listeners are attached. It stays up
        // until a result handler or navigateToTarget hides it.
        showProgress(true, true);
        String string = getString(R.string.mgen_consent_form_title);
        setToolbarTitle(string);
        // Each view model is scoped to this activity through ViewModelProvider. The register,
        // renew and login models also get a back-reference through setActivity.
        consentViewModel = new ViewModelProvider(this).get(ConsentViewModel.class);
        registerViewModel = new ViewModelProvider(this).get(RegisterViewModel.class);
        registerViewModel.setActivity(this);
        renewViewModel = new ViewModelProvider(this).get(RenewViewModel.class);
        renewViewModel.setActivity(this);
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        loginViewModel.setActivity(this);
        ConsentViewModel viewModel = this.consentViewModel;
        // The consent form request starts before its consentInfo event is observed below. The
        // observer attaches to the same event object, so a later emission still reaches
        // ConsentTermsLambda.
        ConsentFormContinuationKt.launchGetConSentForm(viewModel);
        Intent intent = getIntent();
        if (intent != null) {
            // Stored for navigateToTarget; the "extra_param" value is read but not kept.
            extraType = intent.getStringExtra("extra_type");
            intent.getStringExtra("extra_param");
        }
        SingleLiveEvent consentInfo = this.consentViewModel.getConsentInfo();
        ConsentTermsLambda consentTermsLambda = new ConsentTermsLambda(this);
        consentInfo.observe(this, new ConsentFormCallbackObserverA(consentTermsLambda));
        ((CheckBox) findCachedView(R.id.checkBox)).setOnCheckedChangeListener(this);
        ((CheckBox) findCachedView(R.id.checkBox_first)).setOnCheckedChangeListener(this);
        ((CheckBox) findCachedView(R.id.checkBox_first_not)).setOnCheckedChangeListener(this);
        ((CheckBox) findCachedView(R.id.checkBox_second)).setOnCheckedChangeListener(this);
        ((CheckBox) findCachedView(R.id.checkBox_second_not)).setOnCheckedChangeListener(this);
        ((CheckBox) findCachedView(R.id.checkBox_third)).setOnCheckedChangeListener(this);
        ((CheckBox) findCachedView(R.id.checkBox_third_not)).setOnCheckedChangeListener(this);
        ((Button) findCachedView(R.id.btnCancel)).setOnClickListener(this);
        ((Button) findCachedView(R.id.btnConfirm)).setOnClickListener(this);
        ((LinearLayout) findCachedView(R.id.ll_first)).setOnClickListener(this);
        ((LinearLayout) findCachedView(R.id.ll_second)).setOnClickListener(this);
        ((LinearLayout) findCachedView(R.id.ll_third)).setOnClickListener(this);
        showProgress(true, true);
        Timber.d("getInformationForConsent -> " + AppConfig.username);
        // An empty AppConfig.username sends no request and shows the generic error dialog instead.
        // Otherwise the username is wrapped in RequestInformationForConsent, serialized by Gson
        // and posted, and the repository's result event is observed with ConsentFormDataHandler.
        if (AppConfig.username.length() > 0) {
            String data = new Gson().toJson(new RequestInformationForConsent(AppConfig.username));
            this.consentViewModel.getInformationForConsent(data);
            SingleLiveEvent consentInfoResult = this.consentViewModel.getRepository().getInformationForConsent();
            ConsentFormDataHandler dataHandler = new ConsentFormDataHandler(this);
            consentInfoResult.observe(this, new ConsentFormResultObserver(dataHandler));
        } else {
            String message = getString(R.string.title_error_message);
            showErrorDialog(message, null);
        }
        Timber.d("ConsentFormActivity");
    }

    // Each consent has a yes/no pair: checking one side clears the other.
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ((Button) findCachedView(R.id.btnConfirm)).setEnabled((((CheckBox) findCachedView(R.id.checkBox_first)).isChecked() || ((CheckBox) findCachedView(R.id.checkBox_first_not)).isChecked()) && ((CheckBox) findCachedView(R.id.checkBox_second)).isChecked() && (((CheckBox) findCachedView(R.id.checkBox_third)).isChecked() || ((CheckBox) findCachedView(R.id.checkBox_third_not)).isChecked()));
        ((CheckBox) findCachedView(R.id.checkBox_third)).setEnabled(((CheckBox) findCachedView(R.id.checkBox_second)).isChecked());
        ((CheckBox) findCachedView(R.id.checkBox_third_not)).setEnabled(((CheckBox) findCachedView(R.id.checkBox_second)).isChecked());
        // Confirm is enabled when the first pair has either answer, the second yes box is checked,
        // and the third pair has either answer. For example, first yes, second yes and third no
        // enables it; second no never does. Each setChecked(false) below fires this listener again
        // with isChecked false. That recomputes the buttons from the new states and returns early,
        // so the enable flags always match the final boxes.
        if (Objects.equals(buttonView, findCachedView(R.id.checkBox_first))) {
            if (!isChecked) {
                return;
            }
            ((CheckBox) findCachedView(R.id.checkBox_first_not)).setChecked(false);
        } else if (Objects.equals(buttonView, findCachedView(R.id.checkBox_first_not))) {
            if (!isChecked) {
                return;
            }
            ((CheckBox) findCachedView(R.id.checkBox_first)).setChecked(false);
        } else if (Objects.equals(buttonView, findCachedView(R.id.checkBox_second))) {
            if (!isChecked) {
                return;
            }
            ((CheckBox) findCachedView(R.id.checkBox_second_not)).setChecked(false);
        } else if (Objects.equals(buttonView, findCachedView(R.id.checkBox_second_not))) {
            ((CheckBox) findCachedView(R.id.checkBox_third)).setChecked(false);
            ((CheckBox) findCachedView(R.id.checkBox_third_not)).setChecked(false);
            // Third yes and third no are cleared before the isChecked test, so they are emptied
            // whether second no is being checked or unchecked. Their enabled state follows second
            // yes, set above.
            if (!isChecked) {
                return;
            }
            ((CheckBox) findCachedView(R.id.checkBox_second)).setChecked(false);
        } else if (Objects.equals(buttonView, findCachedView(R.id.checkBox_third))) {
            if (!isChecked) {
                return;
            }
            ((CheckBox) findCachedView(R.id.checkBox_third_not)).setChecked(false);
        } else if (Objects.equals(buttonView, findCachedView(R.id.checkBox_third_not))) {
            if (!isChecked) {
                return;
            }
            ((CheckBox) findCachedView(R.id.checkBox_third)).setChecked(false);
        }
    }

    @Override
    public void onClick(View view) {
        // A null view gives a null ID, which matches neither button branch.
        Integer n = view != null ? Integer.valueOf(view.getId()) : null;
        // Cancel closes the screen. Confirm runs the permission check, which then submits or
        // navigates.
        if (n != null && n == R.id.btnCancel) {
            this.finish();
        } else if (n != null && n == R.id.btnConfirm) {
            this.ensurePermissionsThenContinue();
        } else if ((n == null || n != R.id.ll_first) && (n == null || n != R.id.ll_second) && n != null) {
            n.intValue();
        }
    }

    /**
     * Posts idCard and authToken as RequestCheckProfile JSON. The observer handles three cases. On
     * success with isCreate, it marks consent as given and reruns ensurePermissionsThenContinue,
     * which now routes to navigateToTarget. On success without isCreate, it only hides progress,
     * leaving the user on the form. On failure, it shows the server's error message. Each call
     * adds another observer to the same repository event.
     */
    public final void checkProfileConsent() {
        ConsentViewModel consentViewModel = this.consentViewModel;
        String data = new Gson().toJson(new RequestCheckProfile(this.idCard, this.authToken));
        consentViewModel.checkProfileConsent(data);
        SingleLiveEvent profileCheckResult = this.consentViewModel.getRepository().getProfileConsent();
        final class ProfileCheckObserver extends Lambda implements Function1 {
            @Override
            public Object invoke(Object object) {
                ResponseCheckProfileConsent response = (ResponseCheckProfileConsent) object;
                if (response.isSuccess()) {
                    Timber.d("checkProfileConsent -> " + response.getData() + ' ');
                    if (response.getData().isCreate()) {
                        ConsentFormActivity activity = ConsentFormActivity.this;
                        activity.profileConsentGiven = true;
                        activity.ensurePermissionsThenContinue();
                    } else {
                        ConsentFormActivity.this.showProgress(false, false);
                    }
                } else {
                    ConsentFormActivity.this.showErrorDialog(response.getErrMsg(), null);
                }
                return Unit.INSTANCE;
            }

            public ProfileCheckObserver() {
                super(1);
            }
        }
        ProfileCheckObserver observer = new ProfileCheckObserver();
        profileCheckResult.observe(this, new ConsentFormCallbackObserverB(observer));
    }

    /**
     * Builds the purpose list in fixed order (first, second, third), pairing each form purpose ID
     * with the status of its yes box. For example, first yes, second yes and third no gives
     * CONFIRMED, CONFIRMED, NOTGIVEN. The list is sent with idCard, memberId, mobileNo and
     * authToken as RequestCreateConsent JSON. Success goes to navigateToTarget; failure shows the
     * server's error message.
     */
    public final void createConsent() {
        List<Purpose> purposeList = new ArrayList<>();
        ConsentForm firstForm = this.purposeData;
        // Throws a NullPointerException if the consent form data has not been stored yet; the same
        // check repeats for each purpose.
        Objects.requireNonNull(firstForm);
        String firstPurposeId = firstForm.getFirstPurposeId();
        String firstStatus = consentStatusValue(((CheckBox) findCachedView(R.id.checkBox_first)).isChecked());
        purposeList.add(new Purpose(firstPurposeId, firstStatus));
        ConsentForm secondForm = this.purposeData;
        Objects.requireNonNull(secondForm);
        String secondPurposeId = secondForm.getSecondPurposeId();
        String secondStatus = consentStatusValue(((CheckBox) findCachedView(R.id.checkBox_second)).isChecked());
        purposeList.add(new Purpose(secondPurposeId, secondStatus));
        ConsentForm thirdForm = this.purposeData;
        Objects.requireNonNull(thirdForm);
        String thirdPurposeId = thirdForm.getThirdPurposeId();
        String thirdStatus = consentStatusValue(((CheckBox) findCachedView(R.id.checkBox_third)).isChecked());
        purposeList.add(new Purpose(thirdPurposeId, thirdStatus));
        Timber.d("createConsent -> " + purposeList);
        ConsentViewModel consentViewModel = this.consentViewModel;
        // The field values are read at this moment, so anything that fills idCard, memberId,
        // mobileNo or authToken must run before Confirm.
        String data = new Gson().toJson(new RequestCreateConsent(this.idCard, this.memberId, this.mobileNo, purposeList, this.authToken));
        CreateConsentContinuationKt.launchCreateConsent(consentViewModel, data);
        SingleLiveEvent createConsentResult = this.consentViewModel.getRepository().getConsent();
        final class CreateConsentObserver extends Lambda implements Function1 {
            @Override
            public Object invoke(Object object) {
                CreateConsentResponse response = (CreateConsentResponse) object;
                if (response.getIsSuccess()) {
                    ConsentFormActivity activity = ConsentFormActivity.this;
                    Companion companion = ConsentFormActivity.COMPANION;
                    activity.navigateToTarget();
                } else {
                    ConsentFormActivity.this.showErrorDialog(response.getErrMessage(), null);
                }
                return Unit.INSTANCE;
            }

            public CreateConsentObserver() {
                super(1);
            }
        }
        CreateConsentObserver observer = new CreateConsentObserver();
        createConsentResult.observe(this, new ConsentFormCallbackObserverC(observer));
    }

    /**
     * Sends a bypass-login request built from the payment number ("0" when AppConfig.paymentNumber
     * is null), the device's Android ID, AppConfig.playerId, AppConfig.ordinalSuffix and two fixed
     * values. On success, it stores the returned member ID and login token, marks the session
     * logged in, and starts MainActivity. On failure, it shows the server's error message.
     */
    public final void renewMembership() {
        RenewViewModel renewViewModel = this.renewViewModel;
        Gson gson = new Gson();
        String paymentNumber = AppConfig.paymentNumber;
        String memberNumber = paymentNumber == null ? "0" : paymentNumber;
        String androidId;
        try {
            // Reads Settings.Secure's "android_id" key. Any exception leaves an empty string, so
            // the request is still sent.
            androidId = Settings.Secure.getString(getContentResolver(), "android_id");
        } catch (Exception exception) {
            androidId = "";
        }
        String udId = AppConfig.playerId;
        String lang = AppConfig.ordinalSuffix;
        String data = gson.toJson(new RequestRenewBypassLogin(memberNumber, lang, androidId, udId, "1", "2.0.14"));
        renewViewModel.postBypassLogin(data);
        SingleLiveEvent resultLiveData = this.renewViewModel.getResultLiveData();
        final class RenewResultObserver extends Lambda implements Function1 {
            @Override
            public Object invoke(Object object) {
                RenewBypassLoginResponse response = (RenewBypassLoginResponse) object;
                if (response.getIsSuccess()) {
                    // The push helper's unique ID, the preferences and AppConfig are all updated
                    // before MainActivity starts, so the new screen reads the renewed member ID
                    // and token.
                    MoEHelper.getInstance(ConsentFormActivity.this).setUniqueId(response.getData().getMemberId());
                    PrefsManager prefs = ConsentFormActivity.this.getService();
                    prefs.setMemberId(response.getData().getMemberId());
                    prefs.setMemberToken(response.getData().getTokenLogin());
                    AppConfig.memberToken = response.getData().getTokenLogin();
                    AppConfig.paymentNumber = response.getData().getMemberId();
                    ConsentFormActivity.this.getService().setLoggedIn(true);
                    AppConfig.loggedIn = true;
                    // NEW_TASK with CLEAR_TASK removes this activity and the rest of the task, so
                    // Back cannot return to the consent form.
                    ConsentFormActivity.this.startActivity(new Intent(ConsentFormActivity.this, MainActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                } else {
                    ConsentFormActivity.this.showErrorDialog(response.getErrMessage(), null);
                }
                return Unit.INSTANCE;
            }

            public RenewResultObserver() {
                super(1);
            }
        }
        RenewResultObserver renewResultObserver = new RenewResultObserver();
        resultLiveData.observe(this, new ConsentStateObserver(renewResultObserver));
    }

    /**
     * The URL is AppConfig.baseUrl + "managecard/" + AppConfig.ordinalSuffix + "/?data=" +
     * encodePair(year, member type, with 0 when null). A year that is not a decimal integer makes
     * parseInt throw. That exception is caught, so nothing launches and this activity stays open.
     * After a successful launch, this activity finishes.
     */
    public final void openCardManagement(String currentYear) {
        try {
            WebViewActivity.WebViewLauncher launcher = WebViewActivity.Companion;
            String title = getString(R.string.mgen_choose_card_type_title);
            StringBuilder stringBuilder = new StringBuilder();
            StringBuilder urlBuilder = stringBuilder.append(AppConfig.baseUrl + "managecard/" + AppConfig.ordinalSuffix + "/?data=");
            int year = Integer.parseInt(currentYear);
            Integer memberType = AppConfig.memberType;
            launcher.launch(this, title, urlBuilder.append(ModelEncodeKt.encodePair(year, memberType != null ? memberType.intValue() : 0)).toString(), false, "");
            finish();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Checks every entry of Permissions.permissions. If any is missing, it asks for camera,
     * write-storage and read-storage permissions with request code 9, and the flow resumes in
     * onRequestPermissionsResult. If all are granted, it goes to navigateToTarget when consent is
     * already on file, and to createConsent otherwise.
     */
    public final void ensurePermissionsThenContinue() {
        String[] permissions = Permissions.permissions;
        boolean missingPermission = false;
        for (String permission : permissions) {
            // One missing permission is enough to ask again.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missingPermission = true;
                break;
            }
        }
        if (missingPermission) {
            ActivityCompat.requestPermissions(this,
                    new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE"}, 9);
        } else if (this.profileConsentGiven) {
            this.navigateToTarget();
        } else {
            this.createConsent();
        }
    }

    /**
     * Only attaches the observer. Callers call getMemberProfile first, and the flag plus this
     * activity go to ConsentLoginResultObserver, which decides what follows the profile result.
     */
    public final void fetchMemberProfile(boolean shouldOpenCameraAfterLogin) {
        LoginViewModel loginViewModel = this.loginViewModel;
        loginViewModel.getProfileResult().observe(this, new ConsentLoginResultObserver(shouldOpenCameraAfterLogin, this));
    }

    /**
     * Hides progress and branches on extraType. Only "registermgen", "register" and "forget" break
     * out of the switch to the finish call at the end. "renew", "default_login" and unknown types
     * return and leave this activity open unless their own path closes it.
     */
    public final void navigateToTarget() {
        showProgress(false, false);
        Timber.d(getSimpleName() + " setNavigationTo->" + extraType + " ," + AppConfig.navigationFlag);
        String type = this.extraType;
        if (type != null) {
            String encodedMember = "";
            switch (type) {
                case "registermgen": {
                    // The stored photo is deleted through a fresh ScanCardActivity instance before
                    // the scan screen starts.
                    new ScanCardActivity().deletePhotoFile(this);
                    ScanCardActivity.Companion scanCompanion = ScanCardActivity.companion;
                    String paymentNumber = AppConfig.paymentNumber;
                    // The member number is passed through encryptSimple. If the payment number or
                    // the encrypted result is null, an empty string is sent to the scan screen.
                    if (paymentNumber != null) {
                        String encoded = ModelEncodeKt.encryptSimple(paymentNumber);
                        if (encoded != null) {
                            encodedMember = encoded;
                        }
                    }
                    scanCompanion.start(this, "registermgen", encodedMember);
                    break;
                }
                case "forget":
                    break;
                case "register":
                    new ScanCardActivity().deletePhotoFile(this);
                    ScanCardActivity.companion.start(this, "register", "");
                    break;
                case "renew": {
                    Timber.d(getSimpleName() + " -> " + AppConfig.navigationFlag);
                    // The card page's order is a renewal (GetDataOrderExpire).
                    AppConfig.paymentType = 2;
                    // When the member is flagged as registered, the register view model is sent
                    // AppConfig.encodedModel and its result goes to ConsentSubmitObserver.
                    // Otherwise the card page opens for AppConfig.year, where requireNonNull
                    // throws if the year is null.
                    if (Objects.equals(AppConfig.isRegis, Boolean.TRUE)) {
                        RegisterViewModel registerViewModel = this.registerViewModel;
                        registerViewModel.setRegisterIsMGen(AppConfig.encodedModel);
                        this.registerViewModel.getRegisterIsMGenLiveData().observe(this, new ConsentSubmitObserver(this));
                        return;
                    }
                    String year = AppConfig.year;
                    Objects.requireNonNull(year);
                    openCardManagement(year);
                    return;
                }
                case "default_login": {
                    // Progress stays visible here because the profile and login requests below
                    // finish asynchronously.
                    showProgress(true, false);
                    // The profile consent check runs first unless consent is already on file,
                    // while the member's session values below are copied into preferences and
                    // AppConfig.
                    if (!this.profileConsentGiven) {
                        checkProfileConsent();
                    }
                    // AppConfig.memberIsMgenModel must be set before this branch runs, or
                    // requireNonNull throws. Its values replace the session data in preferences
                    // and AppConfig, and the category list is cleared.
                    MemberIsMgenModel member = AppConfig.memberIsMgenModel;
                    Objects.requireNonNull(member);
                    MoEHelper.getInstance(this).setUniqueId(member.getMemberId());
                    PrefsManager prefs = getService();
                    prefs.setMemberId(member.getMemberId());
                    prefs.setMemberToken(member.getTokenLogin());
                    AppConfig.categories.clear();
                    AppConfig.memberToken = member.getTokenLogin();
                    AppConfig.errorShown = false;
                    AppConfig.paymentNumber = member.getMemberId();
                    AppConfig.year = member.getYear();
                    MemberIsMgenModel currentMember = AppConfig.memberIsMgenModel;
                    Objects.requireNonNull(currentMember);
                    AppConfig.memberType = currentMember.getType();
                    AppConfig.isRegis = currentMember.getIsRegis();
                    Timber.d(getSimpleName() + " -> " + currentMember);
                    boolean isRegis = currentMember.getIsRegis();
                    // A registered member relaunches this screen with "registermgen", so the new
                    // instance's navigateToTarget takes the scan branch. The current instance
                    // finishes.
                    if (isRegis) {
                        Intent intent = new Intent(this, ConsentFormActivity.class);
                        intent.putExtra("extra_type", "registermgen");
                        intent.putExtra("extra_param", (String) null);
                        startActivity(intent);
                        finish();
                        showProgress(false, false);
                        return;
                    }
                    if (!isRegis) {
                        // Type 0 marks the session logged in and fetches the profile with false.
                        // Any other type fetches the profile with true. Both pass the member ID to
                        // getMemberProfile before attaching the observer.
                        if (currentMember.getType() == 0) {
                            Timber.d("is migrate");
                            AppConfig.loggedIn = true;
                            LoginViewModel loginViewModel = this.loginViewModel;
                            loginViewModel.getMemberProfile(currentMember.getMemberId());
                            fetchMemberProfile(false);
                            return;
                        }
                        LoginViewModel loginViewModel = this.loginViewModel;
                        loginViewModel.getMemberProfile(currentMember.getMemberId());
                        Timber.d("getMemberProfile 2 > " + currentMember.getMemberId());
                        fetchMemberProfile(true);
                        return;
                    }
                    return;
                }
                default:
                    return;
            }
            finish();
        }
    }

    /**
     * The result is judged by re-checking Permissions.permissions; requestCode and grantResults
     * are not inspected. If all are granted, the flow re-enters ensurePermissionsThenContinue,
     * which now routes past the permission request. If any is still missing, it routes directly
     * the same way, so a denial does not stop consent submission or navigation.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Timber.d(getSimpleName() + " requestCode -> " + requestCode + " ," + permissions);
        String[] requiredPermissions = Permissions.permissions;
        boolean allGranted = true;
        for (String permission : requiredPermissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        if (allGranted) {
            this.ensurePermissionsThenContinue();
            Timber.d(getSimpleName() + " requestCode 1-> " + requestCode + " ," + permissions);
        } else {
            if (this.profileConsentGiven) {
                this.navigateToTarget();
            } else {
                this.createConsent();
            }
            Timber.d(getSimpleName() + " requestCode 2-> " + requestCode + " ," + permissions);
        }
    }

    /**
     * Looks up views through the AppCompat delegate and memoizes hits in viewCache12. A missing
     * view returns null and is not cached, so later calls for that ID search again.
     */
    @Override
    public View findCachedView(int id) {
        Map<Integer, View> map = this.viewCache12;
        View view = map.get(id);
        if (view == null) {
            view = getDelegate().findViewById(id);
            if (view != null) {
                map.put(id, view);
            }
        }
        return view;
    }
}
