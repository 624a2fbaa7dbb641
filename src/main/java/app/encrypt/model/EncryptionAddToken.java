package app.encrypt.model;

import com.google.gson.annotations.SerializedName;
import h.a.a.a.a_2;
import k.r.b.g_2;

/**
 * Body for registering a device or push token. Lang and Platform are sent as ints.
 */
public final class EncryptionAddToken {
    @SerializedName("MemberId")
    private final String memberId;
    @SerializedName("UdId")
    private final String udId;
    @SerializedName("PlayerId")
    private final String playerId;
    @SerializedName("Lang")
    private final int lang;
    @SerializedName("Platform")
    private final int platform;
    @SerializedName("Version")
    private final String version;
    @SerializedName("Token")
    private final String token;

    /**
     * lang and platform are not passed to g_2.g; the five Strings are.
     */
    public EncryptionAddToken(String memberId, String udId, String playerId, int lang, int platform, String version,
                              String token) {
        g_2.g(memberId, "MemberId");
        g_2.g(udId, "UdId");
        g_2.g(playerId, "PlayerId");
        g_2.g(version, "Version");
        g_2.g(token, "Token");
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
        if (!g_2.b(this.memberId, encryptionAddToken.memberId)) {
            return false;
        }
        if (!g_2.b(this.udId, encryptionAddToken.udId)) {
            return false;
        }
        if (!g_2.b(this.playerId, encryptionAddToken.playerId)) {
            return false;
        }
        if (this.lang != encryptionAddToken.lang) {
            return false;
        }
        if (this.platform != encryptionAddToken.platform) {
            return false;
        }
        if (!g_2.b(this.version, encryptionAddToken.version)) {
            return false;
        }
        return g_2.b(this.token, encryptionAddToken.token);
    }

    @Override
    public int hashCode() {
        // The order is memberId, udId, playerId, lang, platform, version, token. The ints are
        // added before the next *31, the same way as in the other models.
        return this.token.hashCode() + a_2.I(this.version, ((a_2.I(this.playerId, a_2.I(this.udId, this.memberId.hashCode() * 31, 31), 31) + this.lang) * 31 + this.platform) * 31, 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = a_2.D("EncryptionAddToken(MemberId=");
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
        // The token is printed as it is.
        sb.append(", Token=");
        return a_2.w(sb, this.token, ')');
    }
}
