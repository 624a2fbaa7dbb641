/*
 * Wraps the one boolean that Gson reads from "IsCreate", with equality, hash and text form based
 * on it alone.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public final class DataCheckProfileConsent {
    @SerializedName("IsCreate")
    private boolean isCreate;

    public final boolean isCreate() {
        return this.isCreate;
    }

    public boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof DataCheckProfileConsent)) return false;
        if(this.isCreate != ((DataCheckProfileConsent) other).isCreate) return false;
        return true;
    }

    public int hashCode() {
        // Yields 1 when isCreate is true and 0 when false. The second step maps any nonzero value
        // to 1, which leaves this result unchanged.
        int v = this.isCreate ? 1 : 0;
        return v != 0 ? 1 : v;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("DataCheckProfileConsent(isCreate=");
        builder.append(this.isCreate);
        builder.append(')');
        return builder.toString();
    }
}
