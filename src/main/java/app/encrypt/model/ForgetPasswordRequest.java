/*
 * Holds a reset code and a phone number under the JSON keys ResetCode and Phone. The class has no
 * constructor parameters and no setters, so values arrive only through reflective deserialization
 * such as Gson's. Callers read both values through getters, and equals, hashCode and toString each
 * cover both fields.
 */
package app.encrypt.model;

import com.google.gson.annotations.SerializedName;
import app.core.util.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class ForgetPasswordRequest {

    @SerializedName("ResetCode")
    private String resetCode;
    @SerializedName("Phone")
    private String phone;

    public final String getPhone() {
        return this.phone;
    }

    public final String getResetCode() {
        return this.resetCode;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ForgetPasswordRequest)) {
            return false;
        }
        ForgetPasswordRequest request = (ForgetPasswordRequest) other;
        // Intrinsics.areEqual is null-safe, so two requests that both lack a ResetCode still match
        // on that field.
        if (!Intrinsics.areEqual(this.resetCode, request.resetCode) || !Intrinsics.areEqual(this.phone, request.phone)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.phone.hashCode() + (this.resetCode.hashCode() * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = Strings.newBuilder("DecryptForgetPasswordModel(ResetCode=");
        builder.append(this.resetCode);
        builder.append(", Phone=");
        return Strings.appendAndClose(builder, this.phone, ')');
    }
}
