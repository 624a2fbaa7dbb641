// Stand-in for the payment gateway SDK (com.garrovo.pgw.sdk.android, not served here). The SDK's calls
// are answered locally, by the gateway stand-in of the backend stand-in on this machine (stubs/server),
// never by a remote gateway; a transaction is unpaid (declined) unless a test sets the answer for it.
package com.garrovo.pgw.sdk.android.model.api;

import com.garrovo.pgw.sdk.android.core.api.retrofit.converter.JsonParser;
import org.json.JSONObject;

/** The status of a transaction: 2000 paid, any other code not paid; with its invoice number. */
public class TransactionStatusResponse implements JsonParser {
    private String responseCode;
    private String responseDescription;
    private String invoiceNo;

    public TransactionStatusResponse() {
    }

    @Override
    public Object parseJson(String json) {
        TransactionStatusResponse response = new TransactionStatusResponse();
        try {
            JSONObject payload = new JSONObject(json);
            response.responseCode = payload.optString("responseCode", "");
            response.responseDescription = payload.optString("responseDescription", "");
            response.invoiceNo = payload.optString("invoiceNo", "");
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

    public String getInvoiceNo() {
        return invoiceNo;
    }
}
