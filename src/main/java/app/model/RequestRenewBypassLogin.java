/*
 * Builds an immutable request body of six required strings: memberId, lang, udId, playerId,
 * platform and version. Gson writes them under the keys given in the annotations. The constructor
 * checks every argument for null, so a built object holds no null field, and hashCode calls
 * hashCode on each field directly. equals, hashCode and toString all walk the fields in
 * declaration order.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import app.core.util.Strings;

public final class RequestRenewBypassLogin {
    @SerializedName("MemberId")
    private final String memberId;
    /**
     * This key is lower-case "lang" while the others start with a capital letter. Gson writes each
     * key exactly as annotated, so the casing must match what the receiving service expects.
     */
    @SerializedName("lang")
    private final String lang;
    @SerializedName("UdId")
    private final String udId;
    @SerializedName("PlayerId")
    private final String playerId;
    @SerializedName("Platform")
    private final String platform;
    @SerializedName("Version")
    private final String version;

    public RequestRenewBypassLogin(String memberId, String lang, String udId, String playerId, String platform, String version) {
        // All six checks run before any assignment, so a null argument stops construction before
        // the object can be used.
        Intrinsics.checkNotNullParameter(memberId, "memberId");
        Intrinsics.checkNotNullParameter(lang, "lang");
        Intrinsics.checkNotNullParameter(udId, "udId");
        Intrinsics.checkNotNullParameter(playerId, "playerId");
        Intrinsics.checkNotNullParameter(platform, "platform");
        Intrinsics.checkNotNullParameter(version, "version");
        this.memberId = memberId;
        this.lang = lang;
        this.udId = udId;
        this.playerId = playerId;
        this.platform = platform;
        this.version = version;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RequestRenewBypassLogin)) {
            return false;
        }
        RequestRenewBypassLogin other = (RequestRenewBypassLogin) obj;
        if (!Intrinsics.areEqual(this.memberId, other.memberId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lang, other.lang)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.udId, other.udId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.playerId, other.playerId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.platform, other.platform)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.version, other.version)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // memberId.hashCode() * 31 seeds the fold. lang, udId, playerId and platform each pass
        // through Strings.hashStep with 31, and version's hash is added last without a further
        // multiply, in the same order that equals compares.
        return this.version.hashCode() + Strings.hashStep(this.platform, Strings.hashStep(this.playerId, Strings.hashStep(this.udId, Strings.hashStep(this.lang, this.memberId.hashCode() * 31, 31), 31), 31), 31);
    }

    @Override
    public String toString() {
        // The labels use the Java field names, not the JSON keys, so "lang=" and "udId=" appear
        // exactly as the fields are named.
        StringBuilder builder = Strings.newBuilder("RequestRenewBypassLogin(memberId=");
        builder.append(this.memberId);
        builder.append(", lang=");
        builder.append(this.lang);
        builder.append(", udId=");
        builder.append(this.udId);
        builder.append(", playerId=");
        builder.append(this.playerId);
        builder.append(", platform=");
        builder.append(this.platform);
        builder.append(", version=");
        return Strings.appendAndClose(builder, this.version, ')');
    }
}
