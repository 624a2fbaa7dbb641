/*
 * Immutable registration payload carrying member id, UdId, player id, language and platform codes,
 * version and token under Gson's annotated keys. The five Strings must be non-null, and equals,
 * hashCode and toString cover all seven fields in declaration order.
 */
package app.encrypt.model;

import com.google.gson.annotations.SerializedName;
import app.core.util.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class EncryptionAddToken {
    @SerializedName("MemberId")
    private final String memberId;
    @SerializedName("UdId")
    private final String udId;
    @SerializedName("PlayerId")
    private final String playerId;
    /**
     * Lang is an int code here, so Gson writes it as a JSON number, not a string.
     */
    @SerializedName("Lang")
    private final int lang;
    /**
     * Platform is also a plain int; the constructor accepts any value, including zero.
     */
    @SerializedName("Platform")
    private final int platform;
    @SerializedName("Version")
    private final String version;
    @SerializedName("Token")
    private final String token;

    /**
     * lang and platform are not passed to Intrinsics.checkNotNullParameter; the five Strings are.
     */
    public EncryptionAddToken(String memberId, String udId, String playerId, int lang, int platform, String version,
                              String token) {
        Intrinsics.checkNotNullParameter(memberId, "MemberId");
        Intrinsics.checkNotNullParameter(udId, "UdId");
        Intrinsics.checkNotNullParameter(playerId, "PlayerId");
        Intrinsics.checkNotNullParameter(version, "Version");
        Intrinsics.checkNotNullParameter(token, "Token");
        this.memberId = memberId;
        this.udId = udId;
        this.playerId = playerId;
        this.lang = lang;
        this.platform = platform;
        this.version = version;
        this.token = token;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EncryptionAddToken)) {
            return false;
        }
        EncryptionAddToken encryptionAddToken = (EncryptionAddToken) obj;
        if (!Intrinsics.areEqual(this.memberId, encryptionAddToken.memberId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.udId, encryptionAddToken.udId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.playerId, encryptionAddToken.playerId)) {
            return false;
        }
        // The two int codes are compared with != between the String checks, following declaration
        // order.
        if (this.lang != encryptionAddToken.lang) {
            return false;
        }
        if (this.platform != encryptionAddToken.platform) {
            return false;
        }
        if (!Intrinsics.areEqual(this.version, encryptionAddToken.version)) {
            return false;
        }
        return Intrinsics.areEqual(this.token, encryptionAddToken.token);
    }

    @Override
    public int hashCode() {
        // memberId, udId and playerId are folded through Strings.hashStep. Then lang is added and
        // the total multiplied by 31, and platform is added and multiplied by 31 again. version is
        // folded through hashStep, and token's hash is added last. Example: raising platform by 1
        // raises the value passed into hashStep for version by 31.
        return this.token.hashCode() + Strings.hashStep(this.version, ((Strings.hashStep(this.playerId, Strings.hashStep(this.udId, this.memberId.hashCode() * 31, 31), 31) + this.lang) * 31 + this.platform) * 31, 31);
    }

    @Override
    public String toString() {
        // Labels use the JSON key spellings such as MemberId and Token rather than the Java field
        // names.
        StringBuilder sb = Strings.newBuilder("EncryptionAddToken(MemberId=");
        sb.append(this.memberId);
        sb.append(", UdId=");
        sb.append(this.udId);
        sb.append(", PlayerId=");
        sb.append(this.playerId);
        sb.append(", Lang=");
        sb.append(this.lang);
        sb.append(", Platform=");
        sb.append(this.platform);
        sb.append(", Version=");
        sb.append(this.version);
        sb.append(", Token=");
        return Strings.appendAndClose(sb, this.token, ')');
    }
}
