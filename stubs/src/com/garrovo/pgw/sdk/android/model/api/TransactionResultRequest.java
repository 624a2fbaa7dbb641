// Stand-in for the payment gateway SDK (com.garrovo.pgw.sdk.android, not served here). The SDK's calls
// are answered locally, by the gateway stand-in of the backend stand-in on this machine (stubs/server),
// never by a remote gateway; a transaction is unpaid (declined) unless a test sets the answer for it.
package com.garrovo.pgw.sdk.android.model.api;

import com.garrovo.pgw.sdk.android.core.api.retrofit.converter.JsonParser;
import com.garrovo.pgw.sdk.android.model.PaymentRequest;

import org.json.JSONException;
import org.json.JSONObject;

/** Pays the transaction of a payment token with the given payment (built by TransactionResultRequestBuilder). */
public class TransactionResultRequest implements JsonParser {
    private final String paymentToken;
    private final PaymentRequest payment;

    public TransactionResultRequest(String paymentToken, PaymentRequest payment) {
        this.paymentToken = paymentToken;
        this.payment = payment;
    }

    @Override
    public Object parseJson(String json) {
        return null;
    }

    @Override
    public String toJson() {
        try {
            JSONObject json = new JSONObject();
            json.put("paymentToken", paymentToken);
            if (payment != null) {
                json.put("payment", new JSONObject(payment.toJson()));
            }
            return json.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
