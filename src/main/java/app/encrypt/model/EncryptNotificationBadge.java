/*
 * Immutable pair of a member id and a UdId, serialized by Gson under "MemberId" and "UdId". Both
 * are null-checked at construction, so equals and hashCode read them directly.
 */
package app.encrypt.model;

import com.google.gson.annotations.SerializedName;
import app.core.util.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class EncryptNotificationBadge {
    @SerializedName("MemberId")
    private final String memberId;
    @SerializedName("UdId")
    private final String udId;

    public EncryptNotificationBadge(String memberId, String udId) {
        Intrinsics.checkNotNullParameter(memberId, "memberId");
        Intrinsics.checkNotNullParameter(udId, "UdId");
        this.memberId = memberId;
        this.udId = udId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EncryptNotificationBadge)) {
            return false;
        }
        EncryptNotificationBadge encryptNotificationBadge = (EncryptNotificationBadge) obj;
        // memberId is compared first and udId only when memberId matches.
        if (!Intrinsics.areEqual(this.memberId, encryptNotificationBadge.memberId)) {
            return false;
        }
        return Intrinsics.areEqual(this.udId, encryptNotificationBadge.udId);
    }

    @Override
    public int hashCode() {
        // Order matters: memberId "a" with udId "b" gives 97*31+98 = 3105, while the swapped
        // values give 98*31+97 = 3135.
        return this.udId.hashCode() + (this.memberId.hashCode() * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = Strings.newBuilder("EncryptNotificationBadge(memberId=");
        sb.append(this.memberId);
        sb.append(", UdId=");
        return Strings.appendAndClose(sb, this.udId, ')');
    }
}
