/*
 * Wraps a single string read from the JSON key "URL" and exposed through getUrl. Equality, hash
 * and text form all depend on that one field alone.
 */
package app.encrypt.model;

import app.core.util.Strings;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class DecryptionErrorLogin {
    @SerializedName("URL")
    private String url;

    public final String getUrl() {
        return this.url;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DecryptionErrorLogin)) {
            return false;
        }
        // This comparison is null-safe, so two instances whose url are both null compare equal.
        return Intrinsics.areEqual(this.url, ((DecryptionErrorLogin) object).url);
    }

    /**
     * Returns 0 when url is null, consistent with equals accepting null.
     */
    @Override
    public int hashCode() {
        return this.url == null ? 0 : this.url.hashCode();
    }

    @Override
    public String toString() {
        // Prints the label uRL, then the url or null, then a closing parenthesis.
        return Strings.appendAndClose(Strings.newBuilder("DecryptionErrorLogin(uRL="), this.url, ')');
    }
}
