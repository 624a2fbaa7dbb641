package app.encrypt.model;

import com.google.gson.annotations.SerializedName;
import h.a.a.a.a_2;
import k.r.b.g_2;

/**
 * Body for the badge request, serialized as "MemberId" and "UdId".
 */
public final class EncryptNotificationBadge {
    @SerializedName("MemberId")
    private final String memberId;
    @SerializedName("UdId")
    private final String udId;

    public EncryptNotificationBadge(String memberId, String udId) {
        g_2.g(memberId, "memberId");
        g_2.g(udId, "UdId");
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
        if (!g_2.b(this.memberId, encryptNotificationBadge.memberId)) {
            return false;
        }
        return g_2.b(this.udId, encryptNotificationBadge.udId);
    }

    @Override
    public int hashCode() {
        // For example, memberId hash 1 and udId hash 4 give 1*31+4 = 35.
        return this.udId.hashCode() + (this.memberId.hashCode() * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = a_2.D("EncryptNotificationBadge(memberId=");
        sb.append(this.memberId);
        sb.append(", UdId=");
        return a_2.w(sb, this.udId, ')');
    }
}
