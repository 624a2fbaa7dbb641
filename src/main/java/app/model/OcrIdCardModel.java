/*
 * Holds a response that Gson reads from the JSON keys code, message and result (an IdCardResult).
 * It gives that response value-style equals, hashCode and toString over those three fields, and
 * only code and result have getters here.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class OcrIdCardModel {

    @SerializedName("code")
    private String code;
    @SerializedName("message")
    private String message;
    @SerializedName("result")
    private IdCardResult result;

    public final String getCode() {
        return this.code;
    }

    public final IdCardResult getResult() {
        return this.result;
    }

    public String toString() {
        StringBuilder head = (new StringBuilder()).append("OcrIdCardModel(code=").append(this.code).append(", message=");
        String messageText = this.message;
        if (messageText == null) {
            messageText = "null";
        }

        StringBuilder builder = head.append(messageText).append(", result=").append(this.result);
        return builder.append(')').toString();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OcrIdCardModel)) {
            return false;
        } else {
            OcrIdCardModel that = (OcrIdCardModel) other;
            // Intrinsics.areEqual is Kotlin's null-safe equals, so two null fields count as equal
            // and equals is never called on a null.
            if (!Intrinsics.areEqual(this.code, that.code)) {
                return false;
            } else if (!Intrinsics.areEqual(this.message, that.message)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.result, that.result);
            }
        }
    }

    public int hashCode() {
        // code and result are dereferenced without a null check, so hashCode throws
        // NullPointerException if either is null, even though equals accepts nulls; message alone
        // falls back to 0. Example: code "A" (hash 65) and message null give (65*31 + 0)*31 =
        // 62465, and result's hash is added to that.
        int start = this.code.hashCode() * 31;
        String messageText = this.message;
        int hash = (start + (messageText != null ? messageText.hashCode() : 0)) * 31;
        IdCardResult idCardResult = this.result;
        return hash + idCardResult.hashCode();
    }
}
