package app.encrypt.model;

import app.util.Strings;
import h.d.d.z.b;
import k.r.b.g_2;

/**
 * Wraps a single member id serialized under the key "MemberId"; the constructor rejects null.
 */
public final class EncryptionMemberIdModel {

    @b("MemberId")
    private final String memberId;

    public EncryptionMemberIdModel(String memberId) {
        g_2.g(memberId, "MemberId");
        this.memberId = memberId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EncryptionMemberIdModel)) {
            return false;
        }
        return g_2.b(this.memberId, ((EncryptionMemberIdModel) obj).memberId);
    }

    public final int hashCode() {
        // The hash equals the member id's own String hash, so it matches equals, which compares
        // only that field.
        return this.memberId.hashCode();
    }

    public final String toString() {
        return Strings.finishString(Strings.builder("EncryptionMemberIdModel(MemberId="), this.memberId, ')');
    }
}
