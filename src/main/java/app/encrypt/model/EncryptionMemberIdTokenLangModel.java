/*
 * Bundles a member id, a token and a language code into an immutable value, bound by
 * SerializedName to the JSON keys MemberId, Token and Lang. The constructor rejects null for any
 * of the three, which lets equals and hashCode use the fields without null checks.
 */
package app.encrypt.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class EncryptionMemberIdTokenLangModel {

    @SerializedName("MemberId")
    private final String memberId;
    @SerializedName("Token")
    private final String token;
    @SerializedName("Lang")
    private final String lang;

    /**
     * Throws before any field is assigned if an argument is null; the check messages carry the
     * JSON key names rather than the parameter names.
     */
    public EncryptionMemberIdTokenLangModel(String memberId, String token, String lang) {
        Intrinsics.checkNotNullParameter(memberId, "MemberId");
        Intrinsics.checkNotNullParameter(token, "Token");
        Intrinsics.checkNotNullParameter(lang, "Lang");
        this.memberId = memberId;
        this.token = token;
        this.lang = lang;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EncryptionMemberIdTokenLangModel))
            return false;

        EncryptionMemberIdTokenLangModel encryptionMemberIdTokenLangModel = (EncryptionMemberIdTokenLangModel) other;

        if (!Intrinsics.areEqual(this.memberId, encryptionMemberIdTokenLangModel.memberId))
            return false;
        if (!Intrinsics.areEqual(this.token, encryptionMemberIdTokenLangModel.token))
            return false;
        if (!Intrinsics.areEqual(this.lang, encryptionMemberIdTokenLangModel.lang))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the three string hashes as (memberId * 31 + token) * 31 + lang and relies on
        // the constructor's non-null guarantee.
        int result = this.memberId.hashCode();
        result = (result * 31) + this.token.hashCode();
        return (result * 31) + this.lang.hashCode();
    }

    @Override
    public String toString() {
        return "EncryptionMemberIdTokenLangModel(MemberId="
                + this.memberId
                + ", Token="
                + this.token
                + ", Lang="
                + this.lang
                + ')';
    }

}
