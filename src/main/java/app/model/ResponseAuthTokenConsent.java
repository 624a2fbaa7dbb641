/*
 * Reads a response envelope holding a DataAuthToken payload, an int error code, an error message
 * and a success flag. Only data, errMsg and the flag have getters, so errCode is read only by
 * equals, hashCode and toString. All three walk the fields as isSuccess, errCode, errMsg, data,
 * which is the reverse of the declaration order.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import app.core.util.Strings;

public final class ResponseAuthTokenConsent {
    @SerializedName("Data")
    private DataAuthToken data;
    @SerializedName("ErrCode")
    private int errCode;
    @SerializedName("ErrMsg")
    private String errMsg;
    /**
     * Gson binds this field through the "IsSuccess" annotation, not through the Java field name. A
     * missing key leaves the flag false.
     */
    @SerializedName("IsSuccess")
    private boolean isSuccess;

    public final DataAuthToken getData() {
        return this.data;
    }

    public final String getErrMsg() {
        return this.errMsg;
    }

    public final boolean isSuccess() {
        return this.isSuccess;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResponseAuthTokenConsent)) {
            return false;
        }
        ResponseAuthTokenConsent other = (ResponseAuthTokenConsent) obj;
        if (this.isSuccess != other.isSuccess) {
            return false;
        }
        if (this.errCode != other.errCode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errMsg, other.errMsg)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, other.data)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The flag counts as 1 or 0 and seeds the fold before errCode is added. For example,
        // isSuccess=true with errCode=2 gives (31+2)*31 = 1023. That value goes into
        // Strings.hashStep with errMsg, and data's hash is added last.
        int successHash = this.isSuccess ? 1 : 0;
        return this.data.hashCode() + Strings.hashStep(this.errMsg, ((successHash * 31) + this.errCode) * 31, 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = Strings.newBuilder("ResponseAuthTokenConsent(isSuccess=");
        builder.append(this.isSuccess);
        builder.append(", errCode=");
        builder.append(this.errCode);
        builder.append(", errMsg=");
        builder.append(this.errMsg);
        builder.append(", data=");
        builder.append(this.data);
        builder.append(')');
        return builder.toString();
    }
}
