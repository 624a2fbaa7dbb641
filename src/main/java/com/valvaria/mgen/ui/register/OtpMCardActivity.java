/*
 * Drives the screen where a user confirms a one-time code sent to a phone, then routes them into
 * consent, renewal, registration or login depending on server results. launch packs a type, phone
 * number and reference into the intent, and initViews reads them back, wires the PIN field, resend
 * row and confirm button to callback objects, and observes the view models' live results. Those
 * callbacks are built with this activity and re-enter its public methods, which read and write the
 * process-wide AppConfig fields and PrefsManager, so earlier steps decide which branch later ones
 * take. One countdown timer runs at a time and is cancelled on destroy.
 */
package com.valvaria.mgen.ui.register;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;

import com.chaos.view.PinView;
import com.google.gson.Gson;
import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.main.MainActivity;
import com.valvaria.mgen.ui.webview.WebViewActivity;
import com.moe.pushlibrary.MoEHelper;

import app.core.base.ToolbarActivity;
import app.common.ActionListener;
import app.common.AppConfig;
import app.common.EventBus;
import app.common.PrefsManager;
import app.common.SingleLiveEvent;
import app.model.ConsentInformationResponse;
import app.model.RenewBypassLoginResponse;
import app.model.RequestInformationForConsent;
import app.model.RequestRenewBypassLogin;
import app.encrypt.model.MemberIsMgenModel;
import app.encrypt.model.RxBusFinishEditProfile;
import app.login.viewmodel.LoginViewModel;
import app.myaccount.viewmodel.EditProfileViewModel;
import app.login.FunctionObserver;
import app.mcard.register.callbacks.OtpCheckLambda;
import app.mcard.register.callbacks.OtpConfirmAction;
import app.mcard.register.callbacks.OtpConsentObserver;
import app.mcard.register.callbacks.OtpCountdownTimer;
import app.mcard.register.callbacks.OtpLoginResultObserver;
import app.mcard.register.callbacks.OtpPhoneObserver;
import app.mcard.register.callbacks.OtpPinTextWatcher;
import app.mcard.register.callbacks.OtpResendClickListener;
import app.mcard.register.callbacks.OtpResultHandler;
import app.mcard.register.callbacks.OtpResultObserver2;
import app.mcard.register.callbacks.OtpSendObserver;
import app.mcard.register.callbacks.ViewEnabler;
import app.register.viewmodel.ConsentAuthTokenContinuationKt;
import app.register.viewmodel.ConsentViewModel;
import app.register.viewmodel.OTPViewModel;
import app.register.viewmodel.RegisterViewModel;
import app.register.viewmodel.RenewViewModel;
import app.core.util.AppUtils;
import app.core.util.ModelEncodeKt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

public final class OtpMCardActivity extends ToolbarActivity {
    public static final int DEFAULT_FLAG = 0;

    public OTPViewModel otpMCardViewModel;
    public ConsentViewModel consentFormViewModel;
    public RegisterViewModel registerViewModel;
    public ConsentViewModel consentViewModel;
    public LoginViewModel loginViewModel;
    public RenewViewModel renewViewModel;
    public boolean fromScanCard;
    public String otpType;
    /**
     * Maps a view id to its resolved view so findCachedView searches the layout once per id that
     * exists; only successful lookups are stored.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    public String pendingValue = "";
    /**
     * Filled from the consent response's id number when the information-for-consent request
     * succeeds.
     */
    public String accessToken = "";
    /**
     * Phone number and reference come from the launch extras and become empty strings when an
     * extra is missing.
     */
    public String phoneNumber = "";
    public String refNumber = "";
    /**
     * Null until restartCountdown first runs; holds the one live timer so it can be cancelled
     * later.
     */
    public OtpCountdownTimer countdownTimer;
    /**
     * Closes this screen and then posts a finish-edit-profile event on the bus, so listeners
     * elsewhere can react once this activity is finishing.
     */
    public final ActionListener exitCallback = new ActionListener() {
        @Override
        public void onAction() {
            OtpMCardActivity.this.finish();
            EventBus.post(new RxBusFinishEditProfile(true));
        }
    };

    /**
     * The three extra keys must match those read in initViews; any value may be null, which
     * initViews turns into an empty string.
     */
    public static final void launch(Context context, String type, String param, String param2) {
        Intent openActivity = new Intent(context, OtpMCardActivity.class);
        openActivity.putExtra("extra_type", type);
        openActivity.putExtra("extra_param", param);
        openActivity.putExtra("extra_param_two", param2);
        context.startActivity(openActivity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mgen_confirm_otp;
    }

    @Override
    public void initViews() {
        setToolbarTitle(getString(R.string.mgen_otp_title));
        // Each model comes from a ViewModelProvider scoped to this activity, so it survives
        // configuration changes and a repeated request for the same class returns the same
        // instance.
        consentViewModel = new ViewModelProvider(this).get(ConsentViewModel.class);
        otpMCardViewModel = new ViewModelProvider(this).get(OTPViewModel.class);
        consentFormViewModel = new ViewModelProvider(this).get(ConsentViewModel.class);
        registerViewModel = new ViewModelProvider(this).get(RegisterViewModel.class);
        EditProfileViewModel editProfileViewModel = new ViewModelProvider(this).get(EditProfileViewModel.class);
        renewViewModel = new ViewModelProvider(this).get(RenewViewModel.class);
        // Renew, register and login models are given this activity before any request is made
        // through them.
        renewViewModel.setActivity(this);
        registerViewModel.setActivity(this);
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        loginViewModel.setActivity(this);

        // Registered before the extras are read; the observer follows this activity's lifecycle
        // and stops when it is destroyed.
        otpMCardViewModel.getSentOtpResult().observe(this, new OtpPhoneObserver(this));
        Intent intent = getIntent();
        // With no intent, the phone, reference and type stay empty, the labels are not filled and
        // no countdown starts.
        if (intent != null) {
            String type = intent.getStringExtra("extra_type");
            otpType = type == null ? "" : type;
            String param = intent.getStringExtra("extra_param");
            phoneNumber = param == null ? "" : param;
            String param2 = intent.getStringExtra("extra_param_two");
            refNumber = param2 == null ? "" : param2;
            ((TextView) findCachedView(R.id.tv_phone_no)).setText(phoneNumber);
            ((AppCompatTextView) findCachedView(R.id.tv_ref_no)).setText(getString(R.string.mgen_otp_ref) + refNumber);
            refNumber = refNumber;
            // Runs after the labels are set, so the timer starts once the phone and reference are
            // shown.
            restartCountdown();
            // Every OTP type currently shares the same screen setup.
            switch (otpType) {
                case "register":
                    break;
                case "renew":
                    break;
                case "otp":
                case "default_login":
                    break;
                case "updateprofile":
                    break;
                case "forget":
                    break;
                default:
                    break;
            }
        }

        ((PinView) findCachedView(R.id.pinView)).addTextChangedListener(new OtpPinTextWatcher(this));
        ((LinearLayout) findCachedView(R.id.llResendOtp)).setOnClickListener(new OtpResendClickListener(this));
        // The confirm button goes through setSafeClickListener, while the resend row above takes a
        // plain click listener.
        Button btnConfirmOtp = (Button) findCachedView(R.id.btnConfirmOtp);
        AppUtils.setSafeClickListener(btnConfirmOtp, new OtpConfirmAction(this));

        // Verification results and register results each feed their own observer, and those
        // observers call back into the methods below.
        otpMCardViewModel.getVerifyOtpResult().observe(this, new OtpResultObserver2(this));
        registerViewModel.getRegisterLiveData().observe(this, new OtpConsentObserver(this));
        Timber.d("OtpMCardActivity " + otpType);
    }

    /**
     * Launches the auth-token consent request first, then observes the repository's auth-token
     * event; each value reaches OtpCheckLambda through FunctionObserver.
     */
    public static final void observeConsent(OtpMCardActivity activity) {
        ConsentViewModel consentViewModel = activity.consentViewModel;
        ConsentAuthTokenContinuationKt.launchAuthTokenConsent(consentViewModel);
        SingleLiveEvent consentStatus = activity.consentViewModel.getRepository().getAuthToken();
        consentStatus.observe(activity, new FunctionObserver(new OtpCheckLambda(activity)));
    }

    /**
     * Member type 1 opens the card-type web page for AppConfig.year; a null or any other type
     * renews the card. A null year makes requireNonNull throw, and the catch only prints the
     * trace, so nothing opens in that case.
     */
    public static final void renewOrChooseCardType(OtpMCardActivity activity) {
        try {
            Integer memberType = AppConfig.memberType;
            if (memberType == null || memberType.intValue() != 1) {
                activity.renewCard();
            } else {
                String year = AppConfig.year;
                Objects.requireNonNull(year);
                activity.openCardTypeWebView(year);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs a non-empty AppConfig.username, otherwise only an error dialog is shown. On success the
     * access token is stored and the consent flow continues; error code -11 falls back to a
     * register-information request when a payment number exists.
     */
    public final void submitConsent() {
        // For username "abc" the request body is the Gson JSON of
        // RequestInformationForConsent("abc"); the result is observed on the repository's
        // information-for-consent event.
        if (AppConfig.username.length() > 0) {
            consentViewModel.getInformationForConsent(
                    new Gson().toJson(new RequestInformationForConsent(AppConfig.username)));
            SingleLiveEvent consentResult = consentViewModel.getRepository().getInformationForConsent();

            // Declared inside the method so it can reach the activity's fields; the Lambda arity
            // of 1 matches the single argument of Function1.
            final class ConsentResultCallback extends Lambda<Unit> implements Function1<Object, Unit> {
                ConsentResultCallback() {
                    super(1);
                }

                @Override
                public Unit invoke(Object o) {
                    ConsentInformationResponse response = (ConsentInformationResponse) o;
                    if (response.getIsSuccess()) {
                        OtpMCardActivity.this.accessToken = response.getData().getIdNo();
                        observeConsent(OtpMCardActivity.this);
                    } else if (response.getErrCode() == -11) {
                        String paymentNumber = AppConfig.paymentNumber;
                        if (paymentNumber != null) {
                            OtpMCardActivity activity = OtpMCardActivity.this;
                            String encrypted = ModelEncodeKt.encryptSimple(paymentNumber);
                            activity.consentViewModel.getInformationRegister(encrypted == null ? "" : encrypted);
                            SingleLiveEvent tokenResult = activity.consentViewModel.getRepository().getInformationRegister();
                            tokenResult.observe(activity, new FunctionObserver(new OtpResultHandler(activity)));
                        } else {
                            OtpMCardActivity.this.showErrorDialog(response.getErrMessage(), null);
                        }
                    } else {
                        Timber.d(String.valueOf(response.getErrCode()));
                        OtpMCardActivity.this.showErrorDialog(response.getErrMessage(), null);
                    }
                    return Unit.INSTANCE;
                }
            }

            consentResult.observe(this, new FunctionObserver(new ConsentResultCallback()));
        } else {
            String message = getString(R.string.title_error_message);
            showErrorDialog(message, null);
        }
    }

    /**
     * The member id falls back to the string "0" when no payment number is stored, and if reading
     * the Android ID throws, an empty device id is sent instead.
     */
    public final void renewCard() {
        Gson gson = new Gson();
        String memberId = AppConfig.paymentNumber == null ? "0" : AppConfig.paymentNumber;
        String deviceId;
        try {
            deviceId = Settings.Secure.getString(getContentResolver(), "android_id");
        } catch (Exception e) {
            deviceId = "";
        }
        renewViewModel.postBypassLogin(gson.toJson(new RequestRenewBypassLogin(
                memberId, AppConfig.ordinalSuffix, deviceId, AppConfig.playerId, "1", "2.0.14")));
        SingleLiveEvent resultLiveData = renewViewModel.getResultLiveData();

        final class RenewResultCallback extends Lambda<Unit> implements Function1<Object, Unit> {
            RenewResultCallback() {
                super(1);
            }

            @Override
            public Unit invoke(Object o) {
                RenewBypassLoginResponse response = (RenewBypassLoginResponse) o;
                // On success the member id and token are written to both PrefsManager and
                // AppConfig before MainActivity starts; the new-task and clear-task flags remove
                // this activity from the back stack.
                if (response.getIsSuccess()) {
                    MoEHelper.getInstance(OtpMCardActivity.this).setUniqueId(response.getData().getMemberId());
                    PrefsManager prefsManager = OtpMCardActivity.this.getService();
                    prefsManager.setMemberId(response.getData().getMemberId());
                    prefsManager.setMemberToken(response.getData().getTokenLogin());
                    AppConfig.memberToken = response.getData().getTokenLogin();
                    AppConfig.paymentNumber = response.getData().getMemberId();
                    OtpMCardActivity.this.getService().setLoggedIn(true);
                    AppConfig.loggedIn = true;
                    OtpMCardActivity.this.startActivity(
                            new Intent(OtpMCardActivity.this, MainActivity.class)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                } else {
                    OtpMCardActivity.this.showErrorDialog(response.getErrMessage(), null);
                }
                return Unit.INSTANCE;
            }
        }

        resultLiveData.observe(this, new FunctionObserver(new RenewResultCallback()));
    }

    /**
     * Stores the member type and registration flag in AppConfig first, which renewOrChooseCardType
     * and proceedAfterOtp read later.
     */
    public final void handleLoginResult(MemberIsMgenModel memberIsMgenModel) {
        AppConfig.memberType = memberIsMgenModel.getType();
        AppConfig.isRegis = memberIsMgenModel.getIsRegis();
        Timber.d(getSimpleName() + " -> " + memberIsMgenModel);
        boolean isRegis = memberIsMgenModel.getIsRegis();
        if (isRegis) {
            // Without a scanned card, opens the consent form in register mode and finishes this
            // screen. With one, it deletes the scan photo and restarts scanning with the encrypted
            // payment number, or with an empty string when there is none.
            if (!fromScanCard) {
                Intent intent = new Intent(this, ConsentFormActivity.class);
                intent.putExtra("extra_type", "registermgen");
                intent.putExtra("extra_param", (String) null);
                startActivity(intent);
                finish();
                showProgress(false, false);
            } else {
                finish();
                new ScanCardActivity().deletePhotoFile(this);
                String paymentNumber = AppConfig.paymentNumber;
                String encrypted;
                if (paymentNumber == null || (encrypted = ModelEncodeKt.encryptSimple(paymentNumber)) == null) {
                    encrypted = "";
                }
                ScanCardActivity.Companion.start(this, "registermgen", encrypted);
            }
        } else if (!isRegis) {
            // Type 0 marks the session as logged in before its profile is fetched and passes false
            // to observeLogin; any other type passes true and leaves loggedIn untouched.
            if (memberIsMgenModel.getType() == 0) {
                AppConfig.loggedIn = true;
                loginViewModel.getMemberProfile(memberIsMgenModel.getMemberId());
                observeLogin(false);
            } else {
                loginViewModel.getMemberProfile(memberIsMgenModel.getMemberId());
                observeLogin(true);
            }
        }
    }

    /**
     * The URL is baseUrl + "managecard/" + ordinalSuffix + "/?data=", followed by the year and
     * member type encoded together (type 0 when unset). A year that is not an integer throws
     * NumberFormatException, which is caught and printed, so the screen stays open.
     */
    public final void openCardTypeWebView(String year) {
        try {
            String title = getString(R.string.mgen_choose_card_type_title);
            StringBuilder url = new StringBuilder()
                    .append(AppConfig.baseUrl + "managecard/" + AppConfig.ordinalSuffix + "/?data=");
            String data;
            if (year != null) {
                int parsedYear = Integer.parseInt(year);
                Integer memberType = AppConfig.memberType;
                data = ModelEncodeKt.encodePair(parsedYear, memberType != null ? memberType.intValue() : 0);
            } else {
                data = null;
            }
            WebViewActivity.Companion.launch(this, title, url.append(data).toString(), false, "");
            // Finishes only after the launch call returns, so the web view takes this screen's
            // place.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A registered user sends the encoded model and waits on OtpSendObserver. Everyone else,
     * including when the flag is null, goes to the card-type page, which needs a non-null
     * AppConfig.year.
     */
    public final void proceedAfterOtp() {
        if (Boolean.TRUE.equals(AppConfig.isRegis)) {
            registerViewModel.setRegisterIsMGen(AppConfig.encodedModel);
            registerViewModel.getRegisterIsMGenLiveData().observe(this, new OtpSendObserver(this));
        } else {
            String year = AppConfig.year;
            Objects.requireNonNull(year);
            openCardTypeWebView(year);
        }
    }

    /**
     * The flag is handed to OtpLoginResultObserver together with this activity for handling the
     * profile result.
     */
    public final void observeLogin(boolean fromMainActivity) {
        loginViewModel.getProfileResult().observe(this, new OtpLoginResultObserver(fromMainActivity, this));
    }

    /**
     * Writes the member id and token to PrefsManager and AppConfig, and clears the cached
     * categories so the new member does not start with the previous session's list.
     */
    public final void saveLoginData(MemberIsMgenModel loginResponse) {
        MoEHelper.getInstance(this).setUniqueId(loginResponse.getMemberId());
        PrefsManager prefsManager = getService();
        prefsManager.setMemberId(loginResponse.getMemberId());
        prefsManager.setMemberToken(loginResponse.getTokenLogin());
        AppConfig.categories.clear();
        AppConfig.memberToken = loginResponse.getTokenLogin();
        // A new session: its first expiry shows the dialog again.
        AppConfig.errorShown = false;
        AppConfig.paymentNumber = loginResponse.getMemberId();
        AppConfig.year = loginResponse.getYear();
    }

    /**
     * Starts the 90 s countdown, cancelling the one already running so one timer writes the views.
     */
    public final void restartCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        countdownTimer = new OtpCountdownTimer(this);
        countdownTimer.start();
    }

    /**
     * Cancels the timer before teardown so it cannot keep updating views after the activity is
     * gone.
     */
    @Override
    protected void onDestroy() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * A lookup that returns null is not cached, so a view missing now is searched for again on the
     * next call.
     */
    @Override
    public View findCachedView(int viewId) {
        Map<Integer, View> viewCache = this.viewCache;
        View view = viewCache.get(viewId);
        if (view == null) {
            view = getDelegate().findViewById(viewId);
            if (view != null) {
                viewCache.put(viewId, view);
            }
        }
        return view;
    }

    /**
     * Makes the view unclickable, then runs ViewEnabler on it after 900 ms. A view that is already
     * unclickable returns early, so repeated taps do not queue extra delayed tasks.
     */
    public final void avoidDoubleClicks(View view) {
        if (!view.isClickable()) {
            return;
        }
        view.setClickable(false);
        view.postDelayed(new ViewEnabler(view), 900L);
    }
}
