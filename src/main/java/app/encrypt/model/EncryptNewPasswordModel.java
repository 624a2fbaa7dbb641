/*
 * Immutable pair of a reset code and a new password, serialized by Gson under "ResetCode" and
 * "NewPassword". The constructor rejects nulls, so equals, hashCode and toString use both fields
 * without guards.
 */
package app.encrypt.model;

import com.google.gson.annotations.SerializedName;
import app.core.util.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class EncryptNewPasswordModel {
    @SerializedName("ResetCode")
    private final String resetCode;
    @SerializedName("NewPassword")
    private final String newPassword;

    public EncryptNewPasswordModel(String resetCode, String password) {
        Intrinsics.checkNotNullParameter(resetCode, "ResetCode");
        // The parameter is named password but is stored in newPassword, whose JSON key is
        // "NewPassword".
        Intrinsics.checkNotNullParameter(password, "password");
        this.resetCode = resetCode;
        this.newPassword = password;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EncryptNewPasswordModel)) {
            return false;
        }
        EncryptNewPasswordModel encryptNewPasswordModel = (EncryptNewPasswordModel) obj;
        if (!Intrinsics.areEqual(this.resetCode, encryptNewPasswordModel.resetCode)) {
            return false;
        }
        return Intrinsics.areEqual(this.newPassword, encryptNewPasswordModel.newPassword);
    }

    @Override
    public int hashCode() {
        // Example: resetCode "a" (hash 97) and newPassword "b" (hash 98) give 97*31+98 = 3105.
        return this.newPassword.hashCode() + (this.resetCode.hashCode() * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = Strings.newBuilder("EncryptNewPasswordModel(ResetCode=");
        sb.append(this.resetCode);
        sb.append(", password=");
        // The label printed for newPassword is "password", not the field or JSON name.
        return Strings.appendAndClose(sb, this.newPassword, ')');
    }
}
