/*
 * Carries the MemberId, UdId and PlayerId strings and the IsOpen flag under those JSON keys. All
 * four values are fixed in the constructor, which rejects null strings. equals, hashCode and
 * toString each cover the same four fields.
 */
package app.encrypt.model;

import com.google.gson.annotations.SerializedName;
import app.core.util.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerNotificationRequest {

    @SerializedName("MemberId")
    private final String memberId;
    @SerializedName("UdId")
    private final String udId;
    @SerializedName("PlayerId")
    private final String playerId;
    @SerializedName("IsOpen")
    private final boolean isOpen;

    public PlayerNotificationRequest(String memberId, String udId, String playerId, boolean isOpen) {
        // Each null string argument throws NullPointerException naming the label given here. The
        // message therefore reports UdId and PlayerId, not the parameter names udId and playerId.
        Intrinsics.checkNotNullParameter(memberId, "memberId");
        Intrinsics.checkNotNullParameter(udId, "UdId");
        Intrinsics.checkNotNullParameter(playerId, "PlayerId");
        this.memberId = memberId;
        this.udId = udId;
        this.playerId = playerId;
        this.isOpen = isOpen;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlayerNotificationRequest)) {
            return false;
        }
        PlayerNotificationRequest request = (PlayerNotificationRequest) other;
        // Fields are tested in declaration order, strings with null-safe areEqual and the flag
        // with !=, and the chain stops at the first field that differs.
        if (!Intrinsics.areEqual(this.memberId, request.memberId) || !Intrinsics.areEqual(this.udId, request.udId) || !Intrinsics.areEqual(this.playerId, request.playerId) || this.isOpen != request.isOpen) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // fields are folded in declaration order with factor 31
        int result = Strings.hashStep(this.playerId, Strings.hashStep(this.udId, this.memberId.hashCode() * 31, 31), 31);
        boolean open = this.isOpen;
        if (open) {
            open = true;
        }
        // isOpen enters last with weight 1, so the result is the string fold plus 1 for true or
        // plus 0 for false; a fold of 500 gives 501 when open and 500 when closed.
        return result + (open ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = Strings.newBuilder("EncryptionNotification(memberId=");
        builder.append(this.memberId);
        builder.append(", UdId=");
        builder.append(this.udId);
        builder.append(", PlayerId=");
        builder.append(this.playerId);
        builder.append(", IsOpen=");
        return Strings.appendAndClose(builder, this.isOpen, ')');
    }
}
