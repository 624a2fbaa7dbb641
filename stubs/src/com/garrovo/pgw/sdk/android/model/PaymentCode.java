// Stand-in for the payment gateway SDK (com.garrovo.pgw.sdk.android, not served here). The SDK's calls
// are answered locally, by the gateway stand-in of the backend stand-in on this machine (stubs/server),
// never by a remote gateway; a transaction is unpaid (declined) unless a test sets the answer for it.
package com.garrovo.pgw.sdk.android.model;

import org.json.JSONException;
import org.json.JSONObject;

/** The payment channel of a request ("CC" for a card), with an optional source STAN and token. */
public class PaymentCode {
    private final String code;
    private String sourceStan;
    private String pgwToken;

    public PaymentCode(String code) {
        this.code = code;
    }

    public PaymentCode(String code, String sourceStan, String pgwToken) {
        this.code = code;
        this.sourceStan = sourceStan;
        this.pgwToken = pgwToken;
    }

    public String toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("code", code);
        json.putOpt("sourceStan", sourceStan);
        json.putOpt("pgwToken", pgwToken);
        return json.toString();
    }
}
