// Stand-in for the payment gateway SDK (com.garrovo.pgw.sdk.android, not served here). The SDK's calls
// are answered locally, by the gateway stand-in of the backend stand-in on this machine (stubs/server),
// never by a remote gateway; a transaction is unpaid (declined) unless a test sets the answer for it.
package com.garrovo.pgw.sdk.android.model.api;

import com.garrovo.pgw.sdk.android.core.api.retrofit.converter.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;

/** Asks the status of the transaction of a payment token. */
public class TransactionStatusRequest implements JsonParser {
    private final String paymentToken;
    private boolean additionalInfo;

    public TransactionStatusRequest(String paymentToken) {
        this.paymentToken = paymentToken;
    }

    public void setAdditionalInfo(boolean additionalInfo) {
        this.additionalInfo = additionalInfo;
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
            json.put("additionalInfo", additionalInfo);
            return json.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
