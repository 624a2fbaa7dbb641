/*
 * Models a server reply whose payload comes as one string under the JSON key Data, along with the
 * success flag, error code and error message. Gson fills the fields through the no-argument
 * constructor, so any key missing from the JSON keeps its default. equals and hashCode compare all
 * four fields, so two replies with equal values behave as one key in sets and maps.
 */
package app.core.base.selectable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BaseResponseDataModel {

    @SerializedName(value = "Data")
    private String data;
    @SerializedName(value = "IsSuccess")
    private boolean isSuccess;
    @SerializedName(value = "ErrCode")
    private int errCode;
    @SerializedName(value = "ErrMsg")
    private String errMsg;

    public final String getData() {
        return data;
    }

    public final boolean isSuccess() {
        return isSuccess;
    }

    public final int getErrCode() {
        return errCode;
    }

    public final String getErrMsg() {
        return errMsg;
    }

    @Override
    public String toString() {
        return "BaseResponseDataModel(data=" + data + ", isSuccess=" + isSuccess + ", errCode=" + errCode + ", errMessage=" + errMsg + ')';
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BaseResponseDataModel) {
                return !Intrinsics.areEqual(data, ((BaseResponseDataModel)obj).data) ? false :
                        (isSuccess != ((BaseResponseDataModel)obj).isSuccess ? false :
                                (errCode != ((BaseResponseDataModel)obj).errCode ? false :
                                        (!Intrinsics.areEqual(errMsg, ((BaseResponseDataModel)obj).errMsg) ? false : true)));
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in order with multiplier 31, and a true flag adds 1 before the next
        // multiply; for example, data hash 10, true, code 2 and message hash 5 give
        // ((10*31+1)*31+2)*31+5.
        return (((data.hashCode() * 31 + (isSuccess ? 1 : 0)) * 31 + errCode) * 31 + errMsg.hashCode());
    }

    /**
     * Starts both strings as empty text, so a reply without Data or ErrMsg still yields non-null
     * strings from the getters.
     */
    public BaseResponseDataModel() {
        super();
        Intrinsics.checkNotNullParameter("", "data");
        Intrinsics.checkNotNullParameter("", "errMessage");
        this.data = "";
        this.errMsg = "";
    }
}
