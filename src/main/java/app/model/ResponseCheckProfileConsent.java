/*
 * Reads a response envelope holding a DataCheckProfileConsent payload, an int error code, an error
 * message and a success flag. errCode has no getter and is read only by equals, hashCode and
 * toString. All three walk the fields as isSuccess, errCode, errMsg, data, which is the reverse of
 * the declaration order.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import app.core.util.Strings;

public final class ResponseCheckProfileConsent {
    @SerializedName("Data")
    private DataCheckProfileConsent data;
    @SerializedName("ErrCode")
    private int errCode;
    @SerializedName("ErrMsg")
    private String errMsg;
    @SerializedName("IsSuccess")
    private boolean isSuccess;

    public final DataCheckProfileConsent getData() {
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
        if (!(obj instanceof ResponseCheckProfileConsent)) {
            return false;
        }
        ResponseCheckProfileConsent other = (ResponseCheckProfileConsent) obj;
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
        int successHash = this.isSuccess ? 1 : 0;
        // Worked example: isSuccess=false with errCode=5 gives (0*31+5)*31 = 155. That value goes
        // into Strings.hashStep with errMsg, and data's hash is then added without a further
        // multiply.
        return this.data.hashCode() + Strings.hashStep(this.errMsg, ((successHash * 31) + this.errCode) * 31, 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = Strings.newBuilder("ResponseCheckProfileConsent(isSuccess=");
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
