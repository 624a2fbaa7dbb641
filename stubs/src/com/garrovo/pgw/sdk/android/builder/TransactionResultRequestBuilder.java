// Stand-in for the payment gateway SDK (com.garrovo.pgw.sdk.android, not served here). The SDK's calls
// are answered locally, by the gateway stand-in of the backend stand-in on this machine (stubs/server),
// never by a remote gateway; a transaction is unpaid (declined) unless a test sets the answer for it.
package com.garrovo.pgw.sdk.android.builder;

import com.garrovo.pgw.sdk.android.model.PaymentRequest;
import com.garrovo.pgw.sdk.android.model.api.TransactionResultRequest;

public class TransactionResultRequestBuilder {
    private final String paymentToken;
    private PaymentRequest payment;

    public TransactionResultRequestBuilder(String paymentToken) {
        this.paymentToken = paymentToken;
    }

    public TransactionResultRequestBuilder with(PaymentRequest payment) {
        this.payment = payment;
        return this;
    }

    public TransactionResultRequest build() {
        return new TransactionResultRequest(paymentToken, payment);
    }
}
