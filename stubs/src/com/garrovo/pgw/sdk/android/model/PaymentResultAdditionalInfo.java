// Stand-in for the payment gateway SDK (com.garrovo.pgw.sdk.android, not served here). The SDK's calls
// are answered locally, by the gateway stand-in of the backend stand-in on this machine (stubs/server),
// never by a remote gateway; a transaction is unpaid (declined) unless a test sets the answer for it.
package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A detail section of a transaction that the app never reads; it carries no fields here. */
public class PaymentResultAdditionalInfo implements Parcelable {
    public static final Creator<PaymentResultAdditionalInfo> CREATOR = new Creator<PaymentResultAdditionalInfo>() {
        @Override
        public PaymentResultAdditionalInfo createFromParcel(Parcel in) {
            return new PaymentResultAdditionalInfo();
        }

        @Override
        public PaymentResultAdditionalInfo[] newArray(int size) {
            return new PaymentResultAdditionalInfo[size];
        }
    };

    public PaymentResultAdditionalInfo() {
    }

    public static PaymentResultAdditionalInfo fromJson(String json) {
        return new PaymentResultAdditionalInfo();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
