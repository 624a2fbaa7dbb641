/*
 * Runs the card payment form: it reads the card number, expiry and security code, sends them
 * through the payment gateway SDK, and then follows up with the server in a way chosen by the
 * launch type (0, 1 or 2). initViews reads the launch extras, starts the type's loading request
 * and attaches observers; the observer and listener classes get this activity and can call back
 * into it, for example setOrder. submitCardToken posts the card request, and its response code
 * picks a web-view redirect, a type-specific server call or an error dialog. Static fields such as
 * sessionSecretKey, merchantId and merchantBranch are shared by every instance, and the response
 * callback reads them.
 */
package com.valvaria.mgen.ui.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.garrovo.pgw.sdk.android.builder.CardPaymentBuilder;
import com.garrovo.pgw.sdk.android.builder.TransactionResultRequestBuilder;
import com.garrovo.pgw.sdk.android.callback.APIResponseCallback;
import com.garrovo.pgw.sdk.android.core.PGWSDKImpl;
import com.garrovo.pgw.sdk.android.model.PaymentCode;
import com.garrovo.pgw.sdk.android.model.PaymentRequest;
import com.garrovo.pgw.sdk.android.model.api.TransactionResultRequest;
import com.garrovo.pgw.sdk.android.model.api.TransactionResultResponse;
import com.google.gson.Gson;
import com.valvaria.mgen.R;

import app.core.base.ToolbarActivity;
import app.common.AppConfig;
import app.common.EventBus;
import io.reactivex.disposables.CompositeDisposable;
import app.dialog.picker.YearPickerDialog;
import app.encrypt.model.EncryptionGenerateAndActiveExpiredModel;
import app.encrypt.model.EncryptionGenerateInqueryAndActiveModel;
import app.encrypt.model.OrderPaymentModel;
import app.encrypt.model.PaymentConfirmOrderMgenModel;
import app.encrypt.model.PaymentRedeemModel;
import app.encrypt.model.RxBusFinishRenewInMyCard;
import app.login.viewmodel.RenewViewModel;
import app.payment.handlers.CreditDebitMessageObserver;
import app.payment.handlers.CreditDebitOrderObserver;
import app.payment.handlers.CreditDebitPaymentObserver;
import app.payment.handlers.CreditDebitTokenObserver;
import app.payment.handlers.PayButtonClickListener;
import app.payment.handlers.PaymentFinishConsumer;
import app.payment.handlers.PaymentFormClickListener;
import app.payment.handlers.PaymentInfoListTypeToken;
import app.payment.handlers.PaymentInfoMapTypeToken;
import app.payment.handlers.PaymentResultObserver;
import app.payment.handlers.PaymentTokenObserver;
import app.payment.handlers.ShowMessageObserver;
import app.payment.handlers.TransactionResultObserver;
import app.payment.handlers.TransactionResultWithTokenObserver;
import payment.viewmodel.PaymentViewModel;
import app.core.util.ModelEncodeKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import timber.log.Timber;

public final class PaymentsCreditDebitActivity extends ToolbarActivity implements TextWatcher {
    /**
     * Matches one non-digit character; afterTextChanged uses it to strip dashes and anything else
     * typed before it regroups the digits.
     */
    public static final Regex nonDigitPattern = new Regex("[^\\d]");
    /**
     * Set only by the expiry picker. It stays empty until a date is picked, so Integer.parseInt in
     * submitCardToken throws, and the outer catch there only prints the stack trace.
     */
    public String expiryMonth = "";
    
    /**
     * Holds the full year from the picker, while the expiry field shows only its last two digits.
     */
    public String expiryYear = "";
    
    public PaymentViewModel paymentViewModel;
    
    public OrderPaymentModel mgenModel;
    
    public RenewViewModel renewViewModel;
    
    /**
     * The last text that afterTextChanged wrote. Comparing against it stops that method's own
     * replace call from reformatting again.
     */
    public String formattedCardNumber = "";
    
    /**
     * Static, so it outlives the activity. Types 0 and 2 fall back to AppConfig.paymentToken and
     * then to "" when it is null, while type 1 requires it to be set.
     */
    public static String sessionSecretKey;
    
    public String mobileNo;
    
    public String email;
    
    public String cardHolderName;
    
    /**
     * Stays null when the activity has no extras, and then none of the type branches in initViews
     * or the response callback run.
     */
    public Integer extraType;
    
    public String extraParam;
    
    public YearPickerDialog cardPaymentViewHelper;
    
    /**
     * Static, and required to be non-null on both type 1 paths of the response callback.
     */
    public static String merchantId;
    
    public static String merchantStoreName;
    
    /**
     * setOrder writes the order number here. The type 0 and 2 follow-up calls send it, or the
     * literal text "null" when it was never set.
     */
    public static String merchantBranch;
    
    /**
     * The order number of the payment, which the renew check after a redirect sends.
     */
    public static String transactionResult;
    
    /**
     * One listener instance serves both the expiry field and the pay button.
     */
    public final View.OnClickListener clickListener = new PaymentFormClickListener(this);
    
    public final YearPickerDialog.YearSelectedListener expiryDatePickerListener = new YearPickerDialog.YearSelectedListener() {
    
        @Override
        public void onYearSelected(int month, int year) {
            // Called by the year picker with the chosen month and year.
            TextView expiryView = (TextView) PaymentsCreditDebitActivity.this.findCachedView(R.id.et_expiryDate);
            // Shows the month unpadded and the year modulo 100, so month 7 of 2027 displays "7/27"
            // and month 7 of 2005 displays "7/5".
            expiryView.setText(month + "/" + year % 100);
            // Kept as strings because submitCardToken parses them back to integers for the card
            // builder.
            PaymentsCreditDebitActivity.this.expiryMonth = String.valueOf(month);
            PaymentsCreditDebitActivity.this.expiryYear = String.valueOf(year);
        }
    };
    
    /**
     * Maps view ids to views that findCachedView has already found, so repeated lookups skip the
     * view tree search.
     */
    public Map<Integer, View> viewCache8 = new LinkedHashMap<>();
    /**
     * Holds the event bus subscription made in initViews, so onDestroy can dispose it.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    
    /**
     * The extra keys written here must match the ones initViews reads, "extra_param" and
     * "extra_type".
     */
    public static final void start(Context context, String productData, Integer type) {
        Intent intent = new Intent(context, PaymentsCreditDebitActivity.class);
        intent.putExtra("extra_param", productData);
        intent.putExtra("extra_type", type);
        context.startActivity(intent);
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_mgen_payment_credit_method;
    }
    
    @Override
    public void onDestroy() {
        // Disposes the event bus subscription before the activity goes away, so the finish
        // consumer no longer holds this activity.
        this.subscriptions.clear();
        super.onDestroy();
    }

    @Override
    public void initViews() {
        String title = this.getString(R.string.credit_debit_title);
        this.setTitleText(title);
        this.setRightIcon(R.drawable.ic_close, new PayButtonClickListener(this));
        // Bundle.getInt returns 0 for a missing key, so a launch that has extras but no type
        // follows the type 0 path.
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            this.extraType = extras.getInt("extra_type");
            this.extraParam = extras.getString("extra_param", "");
        }
        
        // The progress indicator stays up for type 0 while the order loads. Types 1 and 2 turn it
        // off right away.
        this.showProgress(true, false);
        this.paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        this.renewViewModel = new ViewModelProvider(this).get(RenewViewModel.class);
        this.renewViewModel.setActivity(this);
        Integer type = this.extraType;
        // Type 0 asks the payment view model for the order, passing the product payload or "" when
        // it is null.
        if (type != null && type.intValue() == 0) {
            String param = this.extraParam;
            this.paymentViewModel.order(param != null ? param : "");
            this.paymentViewModel.getOrderLiveData().observe(this, new CreditDebitOrderObserver(this));
        } else if (type != null && type.intValue() == 1) {
            this.showProgress(false, false);
        } else if (type != null && type.intValue() == 2) {
            String param = this.extraParam;
            // Type 2 loads the expiring order through the renew view model, and its state is
            // watched by PaymentTokenObserver.
            this.renewViewModel.getDataOrderExpire(param != null ? param : "");
            this.renewViewModel.getRenewState().observe(this, new PaymentTokenObserver(this));
            this.showProgress(false, false);
        }
        ((EditText) this.findCachedView(R.id.et_cardDigit)).addTextChangedListener(this);
        ((TextView) this.findCachedView(R.id.et_expiryDate)).setOnClickListener(this.clickListener);
        ((Button) this.findCachedView(R.id.btnPay)).setOnClickListener(this.clickListener);
        // These observers are attached for every type, so whichever follow-up call submitCardToken
        // makes has a handler for its result: inQueryAndActive, getRenewActiveExpire or
        // confirmOrderForRedeem.
        this.paymentViewModel.getGenerateJwtMessage().observe(this, new CreditDebitMessageObserver(this));
        this.paymentViewModel.getJwtLiveData().observe(this, new CreditDebitTokenObserver(this));
        this.paymentViewModel.getInQueryAndActiveLiveData().observe(this, new TransactionResultObserver(this));
        this.renewViewModel.getRenewResult().observe(this, new TransactionResultWithTokenObserver(this));
        this.paymentViewModel.getConfirmRewardLiveData().observe(this, new CreditDebitPaymentObserver(this));
        this.paymentViewModel.getRewardResponse().observe(this, new PaymentResultObserver(this));
        this.paymentViewModel.getRewardMessage().observe(this, new ShowMessageObserver(this));
        // Adding the subscription to the composite ties its lifetime to onDestroy.
        this.subscriptions.add(EventBus.subscribe(RxBusFinishRenewInMyCard.class, new PaymentFinishConsumer(this)));
    }
    
    /**
     * The order to pay arrives (type 0 from Member/GetDataOrder, type 2 from
     * Renew/GetDataOrderExpire): the payer's name, e-mail and phone go to the gateway, and its
     * order number to the activation and the renew check.
     */
    public final void setOrder(OrderPaymentModel order) {
        // The model is replaced even by null. A null order leaves the payer fields and the static
        // order numbers at their earlier values.
        this.mgenModel = order;
        if (order != null) {
            this.email = order.getEmail();
            this.mobileNo = order.getPhoneNo();
            // String concatenation turns a null first or last name into the text "null" in the
            // card holder name.
            this.cardHolderName = order.getFirstName() + " " + order.getLastName();
            // Both statics get the order number. merchantBranch goes into the type 0 and 2
            // follow-up models.
            merchantBranch = order.getOrderNumber();
            transactionResult = order.getOrderNumber();
        }
    }
    
    public final void submitCardToken(String apiToken) {
        try {
            // Stored globally before the request is built, because the response callback reads
            // AppConfig.paymentToken both as the token it sends and as the fallback session key.
            AppConfig.paymentToken = apiToken;
            Timber.d(this.getSimpleName() + " token submit 1-> ");
            // The card number is sent without dashes (see getCardNumber), and the expiry fields
            // must hold numeric text or parseInt throws.
            PaymentRequest request = new CardPaymentBuilder(new PaymentCode("CC"), this.getCardNumber())
                    .setExpiryMonth(Integer.parseInt(this.expiryMonth))
                    .setExpiryYear(Integer.parseInt(this.expiryYear))
                    .setSecurityCode(((EditText) this.findCachedView(R.id.et_cvv2)).getText().toString())
                    .setEmail(this.email)
                    .setMobileNo(this.mobileNo)
                    .setName(this.cardHolderName)
                    .build();
            // Wraps the card request with the token into the request the SDK's proceedTransaction
            // takes.
            TransactionResultRequest resultRequest = new TransactionResultRequestBuilder(apiToken).with(request).build();
            // The result comes back in onResponse or onFailure of this callback, not as a return
            // value.
            PGWSDKImpl.getInstance().proceedTransaction(resultRequest, new APIResponseCallback() {
            
            @Override
            public void onResponse(Object o) {
                TransactionResultResponse result = (TransactionResultResponse) o;
                Timber.d(PaymentsCreditDebitActivity.this.getSimpleName() + " ->  /// " + result.getExpiryDescription()
                        + " /// " + result.getResponseCode() + ", " + result.getResponseDescription() + " , "
                        + result.getData());
                // Stays empty except on the type 1 redirect path, where it carries the confirm
                // model as JSON.
                String webViewParam = "";
                // 1000 and 1001 carry a redirect URL that is opened in a web view
                if (!Intrinsics.areEqual(result.getResponseCode(), "1000") && !Intrinsics.areEqual(result.getResponseCode(), "1001")) {
                    // Code 2000 starts the type-specific follow-up call with the invoice number
                    // from the response.
                    if (Intrinsics.areEqual(result.getResponseCode(), "2000")) {
                        PaymentsCreditDebitActivity.this.showProgress(false, false);
                        PaymentsCreditDebitActivity activity = PaymentsCreditDebitActivity.this;
                        result.getInvoiceNo();
                        String invoiceNo = result.getInvoiceNo();
                        // The progress indicator is shown again so it stays up while the follow-up
                        // request runs.
                        activity.showProgress(true, false);
                        Integer type = activity.extraType;
                        if (type != null && type.intValue() == 0) {
                            String paymentNumber = AppConfig.paymentNumber;
                            // The amount comes from AppConfig.paymentNumber, or "0" when that is
                            // null.
                            String amount = paymentNumber == null ? "0" : paymentNumber;
                            String branch = PaymentsCreditDebitActivity.merchantBranch;
                            String branchValue = branch == null ? "null" : branch;
                            String sessionKey = PaymentsCreditDebitActivity.sessionSecretKey;
                            // Session key fallback chain: sessionSecretKey, then
                            // AppConfig.paymentToken, then "". With only a token set, the token is
                            // sent in both positions.
                            if (sessionKey == null) {
                                sessionKey = AppConfig.paymentToken;
                                if (sessionKey == null) {
                                    sessionKey = "";
                                }
                            }
                            String paymentToken = AppConfig.paymentToken;
                            String token = paymentToken == null ? "" : paymentToken;
                            String deviceId;
                            try {
                                // A failure to read the Android ID leaves the device id as "".
                                deviceId = Settings.Secure.getString(activity.getContentResolver(), "android_id");
                            } catch (Exception e) {
                                deviceId = "";
                            }
                            EncryptionGenerateInqueryAndActiveModel model = new EncryptionGenerateInqueryAndActiveModel("YOUR_SECRET_KEY",
                                    "YOUR_MERCHANT_ID", invoiceNo, amount, branchValue, "2C2P-MGEN", sessionKey, token, "th", deviceId);
                            // The model is encoded to a string before it reaches the view model.
                            // requireNonNull throws if encoding gives null.
                            String encoded = ModelEncodeKt.encodeUserModel(model);
                            Objects.requireNonNull(encoded);
                            activity.paymentViewModel.inQueryAndActive(activity, encoded);
                        } else if (type != null && type.intValue() == 1) {
                            // Parses the launch payload as JSON into the redeem model.
                            // String.valueOf turns a null payload into the text "null".
                            PaymentRedeemModel redeemModel = new Gson().fromJson(String.valueOf(activity.extraParam), new PaymentInfoMapTypeToken().getType());
                            String sessionKey = PaymentsCreditDebitActivity.sessionSecretKey;
                            // Throws NullPointerException when no session key was set. Unlike
                            // types 0 and 2, there is no fallback here.
                            Objects.requireNonNull(sessionKey);
                            String deviceId;
                            try {
                                deviceId = Settings.Secure.getString(activity.getContentResolver(), "android_id");
                            } catch (Exception e) {
                                deviceId = "";
                            }
                            String memberId = activity.getService().getMemberId();
                            String merchant = PaymentsCreditDebitActivity.merchantId;
                            Objects.requireNonNull(merchant);
                            String token = AppConfig.paymentToken;
                            Objects.requireNonNull(token);
                            String storeName = PaymentsCreditDebitActivity.merchantStoreName;
                            String storeNameValue = storeName == null ? "" : storeName;
                            PaymentConfirmOrderMgenModel confirmModel = new PaymentConfirmOrderMgenModel(sessionKey, deviceId, "", "th", memberId, "YOUR_MERCHANT_ID",
                                    "YOUR_SECRET_KEY", merchant, "GCARD", token, "2.0.14", storeNameValue,
                                    redeemModel.getRewardCode(), redeemModel.getRewardTypeCode(), redeemModel.getQuantity(),
                                    redeemModel.getClubId(), redeemModel.getLevelId(), redeemModel.getSendOption(),
                                    redeemModel.getAttributesId(), redeemModel.getPropertiesId(), redeemModel.getReceiver(),
                                    redeemModel.getPhoneNoReceiver(), redeemModel.getZipCode(), redeemModel.getAddress(),
                                    redeemModel.getBranchCode(), redeemModel.getLang());
                            // The invoice number is not a constructor argument, so it is set on
                            // the model afterwards.
                            confirmModel.setInvoiceNo(invoiceNo);
                            String encoded = ModelEncodeKt.encodeSessionModel(confirmModel);
                            Objects.requireNonNull(encoded);
                            // The outcome arrives through the getConfirmRewardLiveData observer
                            // registered in initViews.
                            activity.paymentViewModel.confirmOrderForRedeem(encoded);
                        } else if (type != null && type.intValue() == 2) {
                            String paymentNumber = AppConfig.paymentNumber;
                            String amount = paymentNumber == null ? "0" : paymentNumber;
                            String branch = PaymentsCreditDebitActivity.merchantBranch;
                            String branchValue = branch == null ? "null" : branch;
                            String sessionKey = PaymentsCreditDebitActivity.sessionSecretKey;
                            if (sessionKey == null) {
                                sessionKey = AppConfig.paymentToken;
                                if (sessionKey == null) {
                                    sessionKey = "";
                                }
                            }
                            String paymentToken = AppConfig.paymentToken;
                            String token = paymentToken == null ? "" : paymentToken;
                            String deviceId;
                            try {
                                deviceId = Settings.Secure.getString(activity.getContentResolver(), "android_id");
                            } catch (Exception e) {
                                deviceId = "";
                            }
                            String reference = AppConfig.paymentReference;
                            // The payment reference from AppConfig goes in the last argument, or
                            // "" when it is null.
                            String referenceValue = reference == null ? "" : reference;
                            EncryptionGenerateAndActiveExpiredModel expiredModel = new EncryptionGenerateAndActiveExpiredModel("YOUR_SECRET_KEY",
                                    "YOUR_MERCHANT_ID", invoiceNo, amount, branchValue, "2C2P-MGEN", sessionKey, token, "th",
                                    deviceId, "", "", "", referenceValue);
                            String encoded = ModelEncodeKt.encodeDeviceModel(expiredModel);
                            Objects.requireNonNull(encoded);
                            // The renew result arrives through the getRenewResult observer
                            // registered in initViews.
                            activity.renewViewModel.getRenewActiveExpire(encoded);
                        }
                    } else {
                        // Any other code hides progress and shows the response code and
                        // description joined by a space, and any exception while doing so is only
                        // printed.
                        try {
                            result.getInvoiceNo();
                            PaymentsCreditDebitActivity.this.showProgress(false, false);
                            PaymentsCreditDebitActivity.this.showErrorDialog(result.getResponseCode() + " " + result.getResponseDescription(), null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    PaymentsCreditDebitActivity.this.showProgress(false, false);
                    // For codes 1000 and 1001, the response data is used as the URL that the web
                    // view opens.
                    String redirectUrl = result.getData();
                    PaymentsCreditDebitActivity activity = PaymentsCreditDebitActivity.this;
                    Integer type = activity.extraType;
                    if (type != null && type.intValue() == 0) {
                        String title = activity.getString(R.string.credit_debit_title);
                        // The last argument tags the flow for the web view activity: register for
                        // type 0, renew for type 2, redeem for type 1.
                        WebViewPaymentActivity.companion.start(activity, title, redirectUrl, webViewParam, "wb_extra_type_2c2p_register");
                    } else if (type != null && type.intValue() == 2) {
                        String title = activity.getString(R.string.credit_debit_title);
                        WebViewPaymentActivity.companion.start(activity, title, redirectUrl, webViewParam, "wb_extra_type_2c2p_renew");
                    } else if (type != null && type.intValue() == 1) {
                        // Type 1 rebuilds the confirm model from the payload and the static
                        // merchant fields, then hands it to the web view as JSON instead of
                        // calling the server right away.
                        PaymentRedeemModel redeemModel = new Gson().fromJson(String.valueOf(activity.extraParam), new PaymentInfoListTypeToken().getType());
                        Gson gson = new Gson();
                        String sessionKey = PaymentsCreditDebitActivity.sessionSecretKey;
                        Objects.requireNonNull(sessionKey);
                        String deviceId;
                        try {
                            deviceId = Settings.Secure.getString(activity.getContentResolver(), "android_id");
                        } catch (Exception e) {
                            deviceId = "";
                        }
                        String memberId = activity.getService().getMemberId();
                        String merchant = PaymentsCreditDebitActivity.merchantId;
                        Objects.requireNonNull(merchant);
                        String token = AppConfig.paymentToken;
                        Objects.requireNonNull(token);
                        String storeName = PaymentsCreditDebitActivity.merchantStoreName;
                        String storeNameValue = storeName == null ? "" : storeName;
                        webViewParam = gson.toJson(new PaymentConfirmOrderMgenModel(sessionKey, deviceId, "", "th", memberId, "YOUR_MERCHANT_ID",
                                "YOUR_SECRET_KEY", merchant, "GCARD", token, "2.0.14", storeNameValue,
                                redeemModel.getRewardCode(), redeemModel.getRewardTypeCode(), redeemModel.getQuantity(),
                                redeemModel.getClubId(), redeemModel.getLevelId(), redeemModel.getSendOption(),
                                redeemModel.getAttributesId(), redeemModel.getPropertiesId(), redeemModel.getReceiver(),
                                redeemModel.getPhoneNoReceiver(), redeemModel.getZipCode(), redeemModel.getAddress(),
                                redeemModel.getBranchCode(), redeemModel.getLang()));
                        String title = activity.getString(R.string.credit_debit_title);
                        WebViewPaymentActivity.companion.start(activity, title, redirectUrl, webViewParam, "wb_extra_type_2c2p_redeem");
                    }
                    result.getInvoiceNo();
                }
            }
            
            @Override
            public void onFailure(Throwable throwable) {
                // Hides progress and shows the throwable's message. String.valueOf turns a null
                // message into "null".
                PaymentsCreditDebitActivity.this.showProgress(false, false);
                Timber.d(PaymentsCreditDebitActivity.this.getSimpleName() + " submit onFailure-> " + throwable.getMessage());
                PaymentsCreditDebitActivity.this.showErrorDialog(String.valueOf(throwable.getMessage()), null);
            }
        });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public final String getCardNumber() {
        // Removes every dash, so "1234-5678" becomes "12345678".
        return StringsKt.replace(((EditText) this.findCachedView(R.id.et_cardDigit)).getText().toString(), "-", "", true);
    }
    
    // Formats the card number as groups of four digits separated by dashes, up to 16 digits
    @Override
    public void afterTextChanged(Editable s) {
        // The replace below fires this watcher again. Because the text then equals
        // formattedCardNumber, that second call does nothing.
        if (!Intrinsics.areEqual(s.toString(), formattedCardNumber)) {
            String digits = nonDigitPattern.replace(s.toString(), "");
            // Up to 16 digits, the digits are regrouped. For example, "12345" splits into "1234"
            // and "5" and becomes "1234-5". With 17 or more digits, formattedCardNumber keeps its
            // last value, so the earlier text is written back and the extra digit is dropped.
            if (digits.length() <= 16) {
                int length = digits.length();
                // The capacity is the number of chunks, length divided by 4 and rounded up. Five
                // digits give 2.
                List<String> chunks = new ArrayList<>(length / 4 + (length % 4 == 0 ? 0 : 1));
                for (int start = 0; start >= 0 && start < length; start += 4) {
                    int end = start + 4;
                    // The end index is clamped to the length, so the last chunk can be shorter
                    // than four digits.
                    chunks.add(digits.subSequence(start, end >= 0 && end <= length ? end : length).toString());
                }
                // A limit of -1 means no truncation, so every chunk is joined with "-".
                formattedCardNumber = CollectionsKt.joinToString(chunks, "-", "", "", -1, "...", null);
                // Clears any input filters on the editable before the replace, so the dashed text
                // is written as is.
                s.setFilters(new InputFilter[0]);
            }
            String formatted = formattedCardNumber;
            // Overwrites the whole editable with the formatted text.
            s.replace(0, s.length(), formatted, 0, formatted.length());
        }
    }
    
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
    
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
    
    /**
     * Only views that are found get cached. An id with no view is searched again on every call and
     * returns null.
     */
    @Override
    public View findCachedView(int id) {
        Map<Integer, View> cache = this.viewCache8;
        View view = cache.get(id);
        if (view == null) {
            view = this.getDelegate().findViewById(id);
            if (view != null) {
                cache.put(id, view);
            }
        }
        
        return view;
    }
    
    public static final class Companion {
    }
}
