/*
 * Transaction status callback for the web payment screen. When the payment SDK reports an inquiry
 * with a payment token, it builds a TransactionStatusRequest for that token with additional info
 * enabled. It then sends the request through the SDK singleton, and the activity's InquiryCallback
 * receives the status result.
 */
package app.payment.handlers;

import com.garrovo.pgw.sdk.android.callback.PGWWebViewTransactionStatusCallback;
import com.garrovo.pgw.sdk.android.core.PGWSDKImpl;
import com.garrovo.pgw.sdk.android.model.api.TransactionStatusRequest;
import com.valvaria.mgen.ui.payment.WebViewPaymentActivity;
import timber.log.Timber;

public final class WebViewInquiryCallback implements PGWWebViewTransactionStatusCallback {
    public final WebViewPaymentActivity activity;

    public WebViewInquiryCallback(WebViewPaymentActivity webViewPaymentActivity) {
        this.activity = webViewPaymentActivity;
    }

    @Override
    public final void onInquiry(String paymentToken) {
        WebViewPaymentActivity activity = this.activity;
        Timber.d(activity.tag + " mTransactionStatusCallback : " + paymentToken);
        TransactionStatusRequest request = new TransactionStatusRequest(paymentToken);
        request.setAdditionalInfo(true);
        PGWSDKImpl.getInstance().transactionStatus(request, new WebViewPaymentActivity.InquiryCallback(activity));
    }
}
