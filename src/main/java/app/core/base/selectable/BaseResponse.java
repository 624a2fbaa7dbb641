/*
 * Holds the common status fields of a server reply: Gson reads them from the JSON keys IsSuccess,
 * ErrCode, ErrMsg and ErrMsg_ENG, and read-only getters expose them.
 */
package app.core.base.selectable;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {

    @SerializedName(value = "IsSuccess")
    private boolean isSuccess;
    @SerializedName(value = "ErrCode")
    private int errCode;
    @SerializedName(value = "ErrMsg")
    private String errMsg = "";
    @SerializedName(value = "ErrMsg_ENG")
    private String errMsgEng = "";

    public final boolean isSuccess() {
        return isSuccess;
    }

    public final int getErrCode() {
        return errCode;
    }

    public final String getErrMsg() {
        return errMsg;
    }
}
