/*
 * Holds the decoded reply of a renew-bypass-login call: Gson fills ErrCode, ErrMsg, IsSuccess and
 * a nested Data object into private fields. Getters expose data, the message and the success flag;
 * errCode has no getter and is seen only through equals, hashCode and toString. Those three
 * methods cover the four fields in the order isSuccess, errCode, errMessage, data.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class RenewBypassLoginResponse {

    /**
     * Reads 0 when the ErrCode key is absent, which equals then treats the same as an explicit 0.
     */
    @SerializedName("ErrCode")
    private int errCode;
    @SerializedName("ErrMsg")
    private String errMessage;
    @SerializedName("IsSuccess")
    private boolean isSuccess;
    @SerializedName("Data")
    private RenewBypassLoginData data;

    public final RenewBypassLoginData getData() {
        return this.data;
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
        if (!(other instanceof RenewBypassLoginResponse)) {
            return false;
        }
        RenewBypassLoginResponse renewbypassloginresponse = (RenewBypassLoginResponse)other;
        // The flag and the code are compared first, then the message and the nested data with
        // null-safe Intrinsics.areEqual.
        if(isSuccess != renewbypassloginresponse.isSuccess){
            return false;
        }
        if(errCode != renewbypassloginresponse.errCode){
            return false;
        }
        if(!Intrinsics.areEqual(errMessage, renewbypassloginresponse.errMessage)){
            return false;
        }
        if(!Intrinsics.areEqual(data, renewbypassloginresponse.data)){
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Same fold as the other replies: isSuccess false and errCode 2 give 0*31+2=2, then
        // 2*31=62 before errMessage's hash is added.
        int i = isSuccess ? 1 : 0;
        int j = i*31;
        int k = j + errCode;
        int l = k * 31;
        int m = errMessage.hashCode();
        int n = (l + m) * 31;
        int result = n + data.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Printed under the label ResponseRenewBypassLogin.
        StringBuilder stringBuilder = new StringBuilder("ResponseRenewBypassLogin(isSuccess=");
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
