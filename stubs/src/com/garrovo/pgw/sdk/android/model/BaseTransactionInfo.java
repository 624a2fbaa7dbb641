// Stand-in for the payment gateway SDK (com.garrovo.pgw.sdk.android, not served here). The SDK's calls
// are answered locally, by the gateway stand-in of the backend stand-in on this machine (stubs/server),
// never by a remote gateway; a transaction is unpaid (declined) unless a test sets the answer for it.
package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/** The fields every transaction detail shares: its invoice number. */
public abstract class BaseTransactionInfo implements Parcelable {
    private String invoiceNo;

    public BaseTransactionInfo() {
    }

    public BaseTransactionInfo(Parcel in) {
        this.invoiceNo = in.readString();
    }

    /** Called with the SDK's JsonPayload (a JSONObject). */
    public static void populate(JSONObject payload, BaseTransactionInfo info) {
        info.invoiceNo = payload.optString("invoiceNo", "");
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(invoiceNo);
    }
}
