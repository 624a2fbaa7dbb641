/*
 * Immutable request body pairing a non-null member id string with an int type code, serialized
 * under the keys MemberId and Type and compared by both values.
 */
package app.encrypt.model;

import app.core.util.Strings;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class EncryptionMemberIdAndExpiredModel {

    @SerializedName("MemberId")
    private final String memberId;

    @SerializedName("Type")
    private final int type;

    public EncryptionMemberIdAndExpiredModel(String memberId, int type) {
        Intrinsics.checkNotNullParameter(memberId, "MemberId");
        this.memberId = memberId;
        this.type = type;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EncryptionMemberIdAndExpiredModel)) {
            return false;
        }
        EncryptionMemberIdAndExpiredModel encryptionMemberIdAndExpiredModel = (EncryptionMemberIdAndExpiredModel) obj;
        // The member id is compared first; the int type only decides equality once the ids match.
        if (!Intrinsics.areEqual(this.memberId, encryptionMemberIdAndExpiredModel.memberId)) {
            return false;
        }
        if (this.type != encryptionMemberIdAndExpiredModel.type) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Uses the 31-multiplier combination: for memberId "A" (String hashCode 65) and type 2,
        // the result is 65 * 31 + 2 = 2017.
        return (this.memberId.hashCode() * 31) + this.type;
    }

    public final String toString() {
        StringBuilder sb = Strings.newBuilder("EncryptionMemberIdAndExpiredModel(MemberId=");
        sb.append(this.memberId);
        sb.append(", Type=");
        return Strings.appendAndClose(sb, this.type, ')');
    }
}
