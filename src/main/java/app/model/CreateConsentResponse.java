/*
 * Holds the decoded reply to a consent-creation call: Gson maps ErrCode, ErrMsg, IsSuccess and
 * Data to private fields, and Data here is a plain string rather than a nested object. Only the
 * error message and the success flag have getters. equals, hashCode and toString each walk all
 * four fields in the same order.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class CreateConsentResponse {

    @SerializedName("ErrCode")
    private int errCode;
    @SerializedName("ErrMsg")
    private String errMessage;
    @SerializedName("IsSuccess")
    private boolean isSuccess;
    @SerializedName("Data")
    private String data;

    public final String getErrMessage() {
        return this.errMessage;
    }

    public final boolean getIsSuccess() {
        return this.isSuccess;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CreateConsentResponse)) {
            return false;
        }
        CreateConsentResponse createconsentresponse = (CreateConsentResponse)other;
        // The flag and the code are compared with != before the null-safe string comparisons, so
        // cheap mismatches return first.
        if(isSuccess != createconsentresponse.isSuccess){
            return false;
        }
        if(errCode != createconsentresponse.errCode){
            return false;
        }
        if( !Intrinsics.areEqual(errMessage, createconsentresponse.errMessage) ){
            return false;
        }
        if(!Intrinsics.areEqual(data, createconsentresponse.data)){
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same 31-multiplier fold as equals' field order, so two replies with equal
        // fields always produce the same number.
        int i = isSuccess ? 1 : 0;
        int j = i *31;
        int k = j + errCode;
        int l = k * 31;
        int m = errMessage.hashCode();
        int n = (l + m) * 31;
        int result = n + data.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Prints under the label ResponseCreateConsent.
        StringBuilder stringBuilder = new StringBuilder("ResponseCreateConsent(isSuccess=");
        stringBuilder.append(isSuccess);
        stringBuilder.append(", errCode=");
        stringBuilder.append(errCode);
        stringBuilder.append(", errMsg=");
        stringBuilder.append(errMessage);
        stringBuilder.append(", data=");
        stringBuilder.append(data);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
