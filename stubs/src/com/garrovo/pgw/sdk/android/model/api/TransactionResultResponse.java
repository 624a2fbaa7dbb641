// Stand-in for the payment gateway SDK (com.garrovo.pgw.sdk.android, not served here). The SDK's calls
// are answered locally, by the gateway stand-in of the backend stand-in on this machine (stubs/server),
// never by a remote gateway; a transaction is unpaid (declined) unless a test sets the answer for it.
package com.garrovo.pgw.sdk.android.model.api;

import com.garrovo.pgw.sdk.android.core.api.retrofit.converter.JsonParser;
import org.json.JSONObject;

/**
 * The gateway's answer to a payment: 2000 paid, 1000/1001 a redirect page to open (its URL in
 * data), any other code declined or failed.
 */
public class TransactionResultResponse implements JsonParser {
    private String responseCode;
    private String responseDescription;
    private String data;
    private String invoiceNo;
    private String expiryDescription;

    public TransactionResultResponse() {
    }

    @Override
    public Object parseJson(String json) {
        TransactionResultResponse response = new TransactionResultResponse();
        try {
            JSONObject payload = new JSONObject(json);
            response.responseCode = payload.optString("responseCode", "");
            response.responseDescription = payload.optString("responseDescription", "");
            response.data = payload.optString("data", "");
            response.invoiceNo = payload.optString("invoiceNo", "");
            response.expiryDescription = payload.optString("expiryDescription", "");
        } catch (Exception e) {
            throw new IllegalArgumentException("Unreadable gateway answer", e);
        }
        return response;
    }

    @Override
    public String toJson() {
        return null;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseDescription() {
        return responseDescription;
    }

    public String getData() {
        return data;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public String getExpiryDescription() {
        return expiryDescription;
    }
}
