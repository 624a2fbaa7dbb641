package app.encrypt.model;

import app.util.Strings;
import h.d.d.z.b;
import k.r.b.g_2;

/**
 * Pairs a member id with an int type; the wire keys are the capitalised "MemberId" and "Type".
 */
public final class EncryptionMemberIdAndExpiredModel {

    @b("MemberId")
    private final String memberId;

    @b("Type")
    private final int type;

    public EncryptionMemberIdAndExpiredModel(String memberId, int type) {
        // The check names the argument "MemberId", matching the wire key rather than the parameter
        // name.
        g_2.g(memberId, "MemberId");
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
        if (!g_2.b(this.memberId, encryptionMemberIdAndExpiredModel.memberId)) {
            return false;
        }
        if (this.type != encryptionMemberIdAndExpiredModel.type) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Worked example: a memberId hashing to 10 with type 2 gives 10 * 31 + 2 = 312.
        return (this.memberId.hashCode() * 31) + this.type;
    }

    public final String toString() {
        StringBuilder sb = Strings.builder("EncryptionMemberIdAndExpiredModel(MemberId=");
        sb.append(this.memberId);
        sb.append(", Type=");
        return Strings.finishInt(sb, this.type, ')');
    }
}
