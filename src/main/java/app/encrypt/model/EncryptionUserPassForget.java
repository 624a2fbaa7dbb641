/*
 * Immutable request holding a username, an email and a language string, serialized by Gson under
 * "Username", "Email" and "lang". All three are null-checked at construction, so equals, hashCode
 * and toString use them directly.
 */
package app.encrypt.model;

import com.google.gson.annotations.SerializedName;
import app.core.util.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class EncryptionUserPassForget {
    @SerializedName("Username")
    private final String username;
    @SerializedName("Email")
    private final String email;
    /**
     * Unlike the capitalized keys beside it, this key is lower-case "lang", and the field is a
     * String.
     */
    @SerializedName("lang")
    private final String lang;

    public EncryptionUserPassForget(String username, String email, String lang) {
        // The check labels match the JSON keys, so a null argument is reported as, for example,
        // Username.
        Intrinsics.checkNotNullParameter(username, "Username");
        Intrinsics.checkNotNullParameter(email, "Email");
        Intrinsics.checkNotNullParameter(lang, "lang");
        this.username = username;
        this.email = email;
        this.lang = lang;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EncryptionUserPassForget)) {
            return false;
        }
        EncryptionUserPassForget encryptionUserPassForget = (EncryptionUserPassForget) obj;
        // username is compared first, then email, then lang; the first mismatch returns false.
        if (!Intrinsics.areEqual(this.username, encryptionUserPassForget.username)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, encryptionUserPassForget.email)) {
            return false;
        }
        return Intrinsics.areEqual(this.lang, encryptionUserPassForget.lang);
    }

    @Override
    public int hashCode() {
        // username's hash is innermost, times 31, and email is folded in through Strings.hashStep
        // with 31. lang's hash is added last without a further multiply.
        return this.lang.hashCode() + Strings.hashStep(this.email, this.username.hashCode() * 31, 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = Strings.newBuilder("EncryptionUserPassForget(Username=");
        sb.append(this.username);
        sb.append(", Email=");
        sb.append(this.email);
        sb.append(", lang=");
        return Strings.appendAndClose(sb, this.lang, ')');
    }
}
