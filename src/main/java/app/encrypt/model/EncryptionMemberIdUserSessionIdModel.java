/*
 * Pairs a member id with a user session id as an immutable value bound to the JSON keys MemberId
 * and UserSessionId. The constructor rejects nulls, which is why hashCode calls hashCode on both
 * fields directly. equals and hashCode agree because both use exactly these two fields.
 */
package app.encrypt.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class EncryptionMemberIdUserSessionIdModel {

    @SerializedName("MemberId")
    private final String memberId;
    @SerializedName("UserSessionId")
    private final String userSessionId;

    public EncryptionMemberIdUserSessionIdModel(String memberId, String userSessionId) {
        Intrinsics.checkNotNullParameter(memberId, "MemberId");
        Intrinsics.checkNotNullParameter(userSessionId, "UserSessionId");
        this.memberId = memberId;
        this.userSessionId = userSessionId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EncryptionMemberIdUserSessionIdModel)) return false;

        EncryptionMemberIdUserSessionIdModel encryptionMemberIdTokenModel = (EncryptionMemberIdUserSessionIdModel) other;

        if (!Intrinsics.areEqual(this.memberId, encryptionMemberIdTokenModel.memberId)) return false;
        if (!Intrinsics.areEqual(this.userSessionId, encryptionMemberIdTokenModel.userSessionId)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = this.memberId.hashCode();

        // Order matters: swapping the two values gives a different hash. For example, ("a", "b")
        // hashes to 97 * 31 + 98 = 3105 but ("b", "a") hashes to 98 * 31 + 97 = 3135.
        return (result * 31) + this.userSessionId.hashCode();
    }

    @Override
    public String toString() {
        return "EncryptionMemberIdUserSessionIdModel(MemberId="
                + this.memberId
                + ", UserSessionId="
                + this.userSessionId
                + ')';
    }

}
