/*
 * Pairs a member id with a token as an immutable value bound to the JSON keys MemberId and Token.
 * Both must be non-null at construction, so equality and hashing skip null checks.
 */
package app.encrypt.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class EncryptionMemberIdTokenModel {

    @SerializedName("MemberId")
    private final String memberId;
    @SerializedName("Token")
    private final String token;

    /**
     * A null for either argument throws before any assignment.
     */
    public EncryptionMemberIdTokenModel(String memberId, String token) {
        Intrinsics.checkNotNullParameter(memberId, "MemberId");
        Intrinsics.checkNotNullParameter(token, "Token");
        this.memberId = memberId;
        this.token = token;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EncryptionMemberIdTokenModel)) return false;

        EncryptionMemberIdTokenModel encryptionMemberIdTokenModel = (EncryptionMemberIdTokenModel) other;

        if (!Intrinsics.areEqual(this.memberId, encryptionMemberIdTokenModel.memberId)) return false;
        if (!Intrinsics.areEqual(this.token, encryptionMemberIdTokenModel.token)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Example: memberId "a" (hash 97) and token "b" (hash 98) give 97 * 31 + 98 = 3105.
        int result = this.memberId.hashCode();

        return (result * 31) + this.token.hashCode();
    }

    @Override
    public String toString() {
        return "EncryptionMemberIdTokenModel(MemberId="
                + this.memberId
                + ", Token="
                + this.token
                + ')';
    }

}
