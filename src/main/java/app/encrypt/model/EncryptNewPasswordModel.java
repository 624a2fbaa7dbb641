package app.encrypt.model;

import com.google.gson.annotations.SerializedName;
import h.a.a.a.a_2;
import k.r.b.g_2;

/**
 * Body for setting a new password. The JSON keys are "ResetCode" and "NewPassword", whatever the
 * Java parameter is called.
 */
public final class EncryptNewPasswordModel {
    @SerializedName("ResetCode")
    private final String resetCode;
    @SerializedName("NewPassword")
    private final String newPassword;

    public EncryptNewPasswordModel(String resetCode, String password) {
        g_2.g(resetCode, "ResetCode");
        g_2.g(password, "password");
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
        if (!g_2.b(this.resetCode, encryptNewPasswordModel.resetCode)) {
            return false;
        }
        return g_2.b(this.newPassword, encryptNewPasswordModel.newPassword);
    }

    @Override
    public int hashCode() {
        // For example, a resetCode hash of 2 and a newPassword hash of 5 give 2*31+5 = 67.
        return this.newPassword.hashCode() + (this.resetCode.hashCode() * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = a_2.D("EncryptNewPasswordModel(ResetCode=");
        sb.append(this.resetCode);
        // The label reads "password=" although the field is newPassword.
        sb.append(", password=");
        return a_2.w(sb, this.newPassword, ')');
    }
}
