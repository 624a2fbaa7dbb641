package app.encrypt.model;

import com.google.gson.annotations.SerializedName;
import h.a.a.a.a_2;
import k.r.b.g_2;

/**
 * Body for the forgotten-username or forgotten-password request. Note the mixed key casing:
 * "Username" and "Email" are capitalised, "lang" is lowercase.
 */
public final class EncryptionUserPassForget {
    @SerializedName("Username")
    private final String username;
    @SerializedName("Email")
    private final String email;
    @SerializedName("lang")
    private final String lang;

    public EncryptionUserPassForget(String username, String email, String lang) {
        g_2.g(username, "Username");
        g_2.g(email, "Email");
        g_2.g(lang, "lang");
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
        if (!g_2.b(this.username, encryptionUserPassForget.username)) {
            return false;
        }
        if (!g_2.b(this.email, encryptionUserPassForget.email)) {
            return false;
        }
        return g_2.b(this.lang, encryptionUserPassForget.lang);
    }

    @Override
    public int hashCode() {
        // The three fields are folded with 31 in order: username, email, lang.
        return this.lang.hashCode() + a_2.I(this.email, this.username.hashCode() * 31, 31);
    }

    @Override
    public String toString() {
        // The text includes the email address unmasked.
        StringBuilder sb = a_2.D("EncryptionUserPassForget(Username=");
        sb.append(this.username);
        sb.append(", Email=");
        sb.append(this.email);
        sb.append(", lang=");
        return a_2.w(sb, this.lang, ')');
    }
}
