/*
 * Carries a merchant secret key and a token that Gson reads from the keys "merchantSecretKey" and
 * "Token". Nothing in the class assigns either field, so each holds whatever deserialization
 * writes, and stays null if its key is absent. Only the token has a getter, and equals, hashCode
 * and toString cover both fields.
 */
package app.encrypt.model;

import app.core.util.Strings;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class EncryptionDecodeJWTModel {

    @SerializedName("merchantSecretKey")
    private String merchantSecretKey;

    @SerializedName("Token")
    private String token;

    public final String getToken() {
        return this.token;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EncryptionDecodeJWTModel)) {
            return false;
        }
        EncryptionDecodeJWTModel encryptionDecodeJWTModel = (EncryptionDecodeJWTModel) obj;
        // Intrinsics.areEqual lets equals compare instances whose fields are null without
        // throwing.
        if (!Intrinsics.areEqual(this.merchantSecretKey, encryptionDecodeJWTModel.merchantSecretKey)) {
            return false;
        }
        return Intrinsics.areEqual(this.token, encryptionDecodeJWTModel.token);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Both fields are dereferenced directly, so hashing needs both to be non-null, unlike
        // equals. The key's hash is multiplied by 31 and the token's hash is added.
        return this.token.hashCode() + (this.merchantSecretKey.hashCode() * 31);
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder builder = Strings.newBuilder("EncryptionDecodeJWTModel(merchantSecretKey=");
        builder.append(this.merchantSecretKey);
        builder.append(", Token=");
        return Strings.appendAndClose(builder, this.token, ')');
    }
}
