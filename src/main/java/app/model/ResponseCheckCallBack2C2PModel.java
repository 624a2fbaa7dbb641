/*
 * Reads a response that holds a string Data value, an int error code, an error message, a success
 * flag, and two fields under lower-camel keys, respCode and respDesc. Getters exist only for data,
 * errCode, errMsg and the flag, so respCode and respDesc are read only by equals, hashCode and
 * toString. All three walk the fields in declaration order.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import app.core.util.Strings;

public final class ResponseCheckCallBack2C2PModel {
    @SerializedName("Data")
    private String data;
    @SerializedName("ErrCode")
    private int errCode;
    @SerializedName("ErrMsg")
    private String errMsg;
    @SerializedName("IsSuccess")
    private boolean isSuccess;
    /**
     * These two keys use a different naming style from the PascalCase keys above, and Gson matches
     * both styles exactly as annotated in the same object.
     */
    @SerializedName("respCode")
    private String respCode;
    @SerializedName("respDesc")
    private String respDesc;

    public final String getData() {
        return this.data;
    }

    public final int getErrCode() {
        return this.errCode;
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
        if (!(obj instanceof ResponseCheckCallBack2C2PModel)) {
            return false;
        }
        ResponseCheckCallBack2C2PModel other = (ResponseCheckCallBack2C2PModel) obj;
        if (!Intrinsics.areEqual(this.data, other.data)) {
            return false;
        }
        if (this.errCode != other.errCode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errMsg, other.errMsg)) {
            return false;
        }
        if (this.isSuccess != other.isSuccess) {
            return false;
        }
        if (!Intrinsics.areEqual(this.respCode, other.respCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.respDesc, other.respDesc)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // data's hash times 31 plus errCode, times 31, plus errMsg's hash, times 31, accumulates
        // the first three fields in declaration order.
        int result = ((((this.data.hashCode() * 31) + this.errCode) * 31) + this.errMsg.hashCode()) * 31;
        int successHash = this.isSuccess ? 1 : 0;
        // The flag adds 1 or 0 before the next multiply by 31. With all else the same, true and
        // false therefore differ by 31 in the value passed to Strings.hashStep with respCode.
        // respDesc's hash is added last.
        return this.respDesc.hashCode() + Strings.hashStep(this.respCode, (result + successHash) * 31, 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = Strings.newBuilder("ResponseCheckCallBack2C2PModel(data=");
        builder.append(this.data);
        builder.append(", errCode=");
        builder.append(this.errCode);
        builder.append(", errMsg=");
        builder.append(this.errMsg);
        builder.append(", isSuccess=");
        builder.append(this.isSuccess);
        builder.append(", respCode=");
        builder.append(this.respCode);
        builder.append(", respDesc=");
        return Strings.appendAndClose(builder, this.respDesc, ')');
    }
}
