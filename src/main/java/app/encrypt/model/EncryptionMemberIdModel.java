/*
 * Immutable request body wrapping one non-null member id, serialized under the key MemberId; both
 * equality and the hash come straight from that string.
 */
package app.encrypt.model;

import app.core.util.Strings;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class EncryptionMemberIdModel {

    @SerializedName("MemberId")
    private final String memberId;

    public EncryptionMemberIdModel(String memberId) {
        Intrinsics.checkNotNullParameter(memberId, "MemberId");
        this.memberId = memberId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EncryptionMemberIdModel)) {
            return false;
        }
        return Intrinsics.areEqual(this.memberId, ((EncryptionMemberIdModel) obj).memberId);
    }

    public final int hashCode() {
        // Reuses String.hashCode, so two models with equal ids hash alike; the constructor's null
        // check keeps this call from throwing.
        return this.memberId.hashCode();
    }

    public final String toString() {
        return Strings.appendAndClose(Strings.newBuilder("EncryptionMemberIdModel(MemberId="), this.memberId, ')');
    }
}
