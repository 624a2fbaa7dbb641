/*
 * Holds a decoded consent-information reply: Gson fills the four private fields from the JSON keys
 * ErrCode, ErrMsg, IsSuccess and Data, and callers read them through the getters. There are no
 * setters, so once decoded the values change only through reflection. equals, hashCode and
 * toString each cover the same four fields in the order isSuccess, errCode, errMessage, data,
 * which keeps equal objects hashing alike.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentInformationResponse {

    @SerializedName("ErrCode")
    private int errCode;
    @SerializedName("ErrMsg")
    private String errMessage;
    @SerializedName("IsSuccess")
    private boolean isSuccess;
    @SerializedName("Data")
    private DataInformationForConsent data;

    public final DataInformationForConsent getData() {
        return this.data;
    }

    public final int getErrCode() {
        return this.errCode;
    }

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
        if (!(other instanceof ConsentInformationResponse)) {
            return false;
        }
        ConsentInformationResponse consentinforesponse = (ConsentInformationResponse)other;
        // Primitives are checked first, so a mismatch in the flag or the code returns before any
        // object comparison.
        if(isSuccess != consentinforesponse.isSuccess){
            return false;
        }
        if(errCode != consentinforesponse.errCode){
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value.
        if(!Intrinsics.areEqual(errMessage, consentinforesponse.errMessage)){
            return false;
        }
        if(!Intrinsics.areEqual(data, consentinforesponse.data)){
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields with the multiplier 31: for isSuccess true and errCode 5 the running
        // value is 1*31+5=36, then 36*31=1116 before errMessage's hash is added.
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
        // The printed label is ResponseInformationForConsent rather than the class name, so log
        // searches must use that text.
        StringBuilder stringBuilder = new StringBuilder("ResponseInformationForConsent(isSuccess=");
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
