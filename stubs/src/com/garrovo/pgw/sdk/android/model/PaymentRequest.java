// Stand-in for the payment gateway SDK (com.garrovo.pgw.sdk.android, not served here). The SDK's calls
// are answered locally, by the gateway stand-in of the backend stand-in on this machine (stubs/server),
// never by a remote gateway; a transaction is unpaid (declined) unless a test sets the answer for it.
package com.garrovo.pgw.sdk.android.model;

import org.json.JSONException;
import org.json.JSONObject;

/** A payment: its channel code and its data. */
public class PaymentRequest {
    private PaymentCode code;
    private PaymentData data;

    public PaymentRequest() {
    }

    public void setCode(PaymentCode code) {
        this.code = code;
    }

    public void setData(PaymentData data) {
        this.data = data;
    }

    public String toJson() throws JSONException {
        JSONObject json = new JSONObject();
        if (code != null) {
            json.put("code", new JSONObject(code.toJson()));
        }
        if (data != null) {
            json.put("data", new JSONObject(data.toJson()));
        }
        return json.toString();
    }
}
