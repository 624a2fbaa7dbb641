/*
 * Loads the gateway page in a WebView with JavaScript and DOM storage on, and once its first page
 * has finished hands the saved payment token to an inquiry callback. InquiryCallback reads the
 * returned status and picks the follow-up from extraType: a renewal task, a redeem confirmation
 * built from extraParam, or a card activation. ActivationObserver turns that activation's answer
 * into the result screen or an error dialog. initViews must run first, since it reads the extras,
 * creates both view models and wires the observers. The event-bus subscription it adds lasts until
 * onDestroy clears it.
 */
package com.valvaria.mgen.ui.payment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.Settings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.garrovo.pgw.sdk.android.callback.APIResponseCallback;
import com.garrovo.pgw.sdk.android.callback.PGWWebViewTransactionStatusCallback;
import com.garrovo.pgw.sdk.android.model.api.TransactionStatusResponse;
import com.google.gson.Gson;
import com.valvaria.mgen.R;

import app.common.AppConfig;
import app.common.EventBus;
import io.reactivex.disposables.CompositeDisposable;
import app.core.base.ToolbarActivity;
import app.core.base.selectable.BaseResponseDataModel;
import app.core.util.AppUtils;
import app.core.util.ModelEncodeKt;
import app.encrypt.model.EncryptionGenerateInqueryAndActiveModel;
import app.encrypt.model.PaymentConfirmOrderMgenModel;
import app.encrypt.model.RxBusFinishRenewInMyCard;
import app.login.viewmodel.RenewViewModel;
import app.payment.handlers.WebViewCloseObserver;
import app.payment.handlers.WebViewConfirmOrderObserver;
import app.payment.handlers.WebViewInquiryCallback;
import app.payment.handlers.WebViewMessageObserver;
import app.payment.handlers.WebViewRenewObserveTask;
import payment.viewmodel.PaymentViewModel;

/**
 * Shows the gateway's redirect page (card authentication). When the page has finished, the SDK is
 * asked for the transaction's status; a paid transaction is then confirmed by the flow it belongs
 * to: the card is activated (register), the renewal is checked with the backend until settled
 * (renew), or the redeem order is confirmed (redeem).
 */
public final class WebViewPaymentActivity extends ToolbarActivity {
    public static final String TYPE_REGISTER = "wb_extra_type_2c2p_register";
    public static final String TYPE_RENEW = "wb_extra_type_2c2p_renew";
    public static final String TYPE_REDEEM = "wb_extra_type_2c2p_redeem";

    /**
     * Static holder for start(), so callers open this screen with exactly the extras that
     * initViews reads back.
     */
    public static final Companion companion = new Companion();

    public String tag;
    public PaymentViewModel paymentViewModel;
    public RenewViewModel renewViewModel;
    /** One of the TYPE_ values: which flow the payment belongs to. */
    public String extraType;
    /** The redeem's confirm-order JSON (PaymentConfirmOrderMgenModel), else "". */
    public String extraParam;
    /**
     * Owns the event-bus subscription made in initViews, so it can be dropped together with the
     * screen.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view_payment;
    }

    @Override
    public void onDestroy() {
        // Disposes the bus subscription; without this, RxBusFinishRenewInMyCard events would still
        // reach WebViewCloseObserver for a destroyed screen.
        this.subscriptions.clear();
        super.onDestroy();
    }

    @Override
    public void initViews() {
        this.tag = this.getSimpleName();
        Bundle extras = this.getIntent().getExtras();
        String title = "";
        String url = "";
        // Without extras every field keeps its default: title and url stay "", while extraType and
        // extraParam stay null, and InquiryCallback then takes the register branch because null
        // matches neither TYPE_RENEW nor TYPE_REDEEM.
        if (extras != null) {
            title = extras.getString("extra_title", "");
            url = extras.getString("extra_url", "");
            this.extraParam = extras.getString("extra_param", "");
            // An intent without a type falls back to the register flow.
            this.extraType = extras.getString("extra_type", TYPE_REGISTER);
        }
        this.setToolbarTitle(title);
        this.paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        this.renewViewModel = new ViewModelProvider(this).get(RenewViewModel.class);
        this.renewViewModel.setActivity(this);
        // These LiveData observers are bound to this activity's lifecycle, so they stop with it;
        // they handle the redeem confirmation, its message and the card activation.
        this.paymentViewModel.getConfirmRewardLiveData().observe(this, new WebViewConfirmOrderObserver(this));
        this.paymentViewModel.getRewardMessage().observe(this, new WebViewMessageObserver(this));
        this.paymentViewModel.getInQueryAndActiveLiveData().observe(this, new ActivationObserver(this));
        this.subscriptions.add(EventBus.subscribe(RxBusFinishRenewInMyCard.class, new WebViewCloseObserver(this)));
        WebView webView = (WebView) this.findCachedView(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // The client is made once here, so its inquired flag allows one status inquiry per screen.
        webView.setWebViewClient(new PaymentPageClient(this, new WebViewInquiryCallback(this)));
        webView.loadUrl(url);
    }

    /** Back to a plain screen after a failed confirmation: no progress left over the page. */
    public final void resetView() {
        this.showProgress(false, false);
    }

    public static final class Companion {
        /** type is one of the TYPE_ values; param the redeem's confirm-order JSON, else "". */
        public final void start(Context context, String title, String url, String param, String type) {
            Intent intent = new Intent(context, WebViewPaymentActivity.class);
            intent.putExtra("extra_title", title);
            intent.putExtra("extra_url", url);
            intent.putExtra("extra_param", param);
            intent.putExtra("extra_type", type);
            context.startActivity(intent);
        }
    }

    /**
     * Tells the status callback once, when the gateway's page has finished loading, with the
     * payment token of the transaction.
     */
    public static final class PaymentPageClient extends WebViewClient {
        public final WebViewPaymentActivity activity;
        public final PGWWebViewTransactionStatusCallback callback;
        /**
         * False until the first finished page; after that, finished pages only hide the progress.
         */
        private boolean inquired;

        public PaymentPageClient(WebViewPaymentActivity activity, PGWWebViewTransactionStatusCallback callback) {
            this.activity = activity;
            this.callback = callback;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Every page start shows progress; the first finish leaves it on while the inquiry
            // runs, and later finishes or ActivationObserver hide it.
            this.activity.showProgress(true, false);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (!this.inquired) {
                this.inquired = true;
                // Passes the payment token AppConfig holds at this moment; a redirect that
                // finishes several pages still sends only this one inquiry.
                this.callback.onInquiry(AppConfig.paymentToken);
            } else {
                this.activity.showProgress(false, false);
            }
        }
    }

    /** The SDK's transaction status after the redirect page. */
    public static class InquiryCallback implements APIResponseCallback<TransactionStatusResponse> {
        public final WebViewPaymentActivity activity;

        public InquiryCallback(WebViewPaymentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResponse(TransactionStatusResponse response) {
            WebViewPaymentActivity activity = this.activity;
            // Any response code other than "2000" stops here, showing the code and description
            // separated by a space; no flow-specific step runs.
            if (!"2000".equals(response.getResponseCode())) {
                activity.showErrorDialog(response.getResponseCode() + " " + response.getResponseDescription(), null);
                return;
            }
            // The gateway's invoice number is what the redeem and register branches pass on to the
            // backend.
            String invoiceNo = response.getInvoiceNo();
            if (TYPE_RENEW.equals(activity.extraType)) {
                // The renew branch hands only the activity to its task; invoiceNo isn't used
                // there.
                new WebViewRenewObserveTask(activity).run();
            } else if (TYPE_REDEEM.equals(activity.extraType)) {
                // extraParam holds the confirm-order JSON given to start(); the parsed model gets
                // this transaction's invoice number before it is encoded and sent.
                PaymentConfirmOrderMgenModel model = new Gson().fromJson(activity.extraParam, PaymentConfirmOrderMgenModel.class);
                model.setInvoiceNo(invoiceNo);
                activity.paymentViewModel.confirmOrderForRedeem(ModelEncodeKt.encodeSessionModel(model));
            } else {
                // As the card screen does after a paid transaction: activate the order's card.
                String memberId = AppConfig.paymentNumber;
                // Read from a static field of the card screen, so it is whatever value that field
                // holds when the status arrives.
                String orderNumber = PaymentsCreditDebitActivity.merchantBranch;
                String token = AppConfig.paymentToken == null ? "" : AppConfig.paymentToken;
                String deviceId;
                // Reading ANDROID_ID can throw; any failure sends an empty device ID instead of
                // aborting the activation.
                try {
                    deviceId = Settings.Secure.getString(activity.getContentResolver(), "android_id");
                } catch (Exception e) {
                    deviceId = "";
                }
                // Null fallbacks differ per field: a missing member ID becomes "0", a missing
                // order number the text "null", and a missing token "", which fills both token
                // arguments.
                EncryptionGenerateInqueryAndActiveModel model = new EncryptionGenerateInqueryAndActiveModel("YOUR_SECRET_KEY",
                        "YOUR_MERCHANT_ID", invoiceNo, memberId == null ? "0" : memberId, orderNumber == null ? "null" : orderNumber,
                        "2C2P-MGEN", token, token, "th", deviceId);
                activity.paymentViewModel.inQueryAndActive(activity, ModelEncodeKt.encodeUserModel(model));
            }
        }

        @Override
        public void onFailure(Throwable error) {
            // String.valueOf turns a null message into the text "null", so the dialog always gets
            // a string.
            this.activity.showErrorDialog(String.valueOf(error.getMessage()), null);
        }
    }

    /** The card's activation after a redirect payment: the result screen, or the server's message. */
    public static final class ActivationObserver implements Observer<BaseResponseDataModel> {
        public final WebViewPaymentActivity activity;

        public ActivationObserver(WebViewPaymentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onChanged(BaseResponseDataModel response) {
            WebViewPaymentActivity activity = this.activity;
            // Progress, left on since the first finished page, is hidden whichever way the
            // activation went.
            activity.showProgress(false, false);
            if (response.isSuccess()) {
                // Finishing before starting the result screen takes this page off the back stack,
                // so Back from the result doesn't return to the gateway page.
                activity.finish();
                Intent intent = new Intent(activity, TransactionResultActivity.class);
                // The response data is converted by AppUtils.toTransactionResult and passed as the
                // result screen's extra_param.
                intent.putExtra("extra_param", AppUtils.toTransactionResult(response.getData()));
                activity.startActivity(intent);
            } else {
                activity.showErrorDialog(response.getErrMsg(), null);
            }
        }
    }
}
