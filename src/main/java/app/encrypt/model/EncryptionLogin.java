package app.encrypt.model;

import app.util.Strings;
import h.d.d.z.b;
import k.r.b.g_2;

public final class EncryptionLogin {
    /**
     * Each field is serialized under the key given in its annotation, so renaming a Java field
     * does not change the wire name, but changing the annotation string does.
     */
    @b("idNo")
    private final String idNo;

    @b("phoneNo")
    private final String phoneNo;

    @b("lang")
    private final String lang;

    @b("udId")
    private final String udId;

    @b("playerId")
    private final String playerId;

    @b("platform")
    private final int platform;

    @b("version")
    private final String version;

    public EncryptionLogin(
        String idNo, String phoneNo, String lang, String udId,
        String playerId, int platform, String version
    ) {
        // Every String argument is checked before any field is assigned, so a failing check leaves
        // no partly built object; platform is a primitive and needs no check.
        g_2.g(idNo, "idNo");
        g_2.g(phoneNo, "phoneNo");
        g_2.g(lang, "lang");
        g_2.g(udId, "udId");
        g_2.g(playerId, "playerId");
        g_2.g(version, "version");
        this.idNo = idNo;
        this.phoneNo = phoneNo;
        this.lang = lang;
        this.udId = udId;
        this.playerId = playerId;
        this.platform = platform;
        this.version = version;
    }

    /**
     * Two logins are equal only when all seven fields match; identity short-circuits to true
     * before any field is read.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof EncryptionLogin)) {
                return false;
            }
            EncryptionLogin encryptionLogin = (EncryptionLogin) obj;
            if (!g_2.b(this.idNo, encryptionLogin.idNo)) {
                return false;
            }
            if (!g_2.b(this.phoneNo, encryptionLogin.phoneNo)) {
                return false;
            }
            if (!g_2.b(this.lang, encryptionLogin.lang)) {
                return false;
            }
            if (!g_2.b(this.udId, encryptionLogin.udId)) {
                return false;
            }
            if (!g_2.b(this.playerId, encryptionLogin.playerId)) {
                return false;
            }
            if (this.platform != encryptionLogin.platform) {
                return false;
            }
            if (!g_2.b(this.version, encryptionLogin.version)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Fields are folded in declaration order with multiplier 31, so reordering the nested calls
     * changes every hash while equals stays the same. The int platform is added directly rather
     * than hashed.
     */
    public final int hashCode() {
        return this.version.hashCode() + (
            (Strings.hashStep(
                this.playerId,
                Strings.hashStep(this.udId, Strings.hashStep(this.lang, Strings.hashStep(this.phoneNo, this.idNo.hashCode() * 31, 31), 31), 31),
                31
            ) + this.platform) * 31
        );
    }

    public final String toString() {
        // The text starts with "EncryptionLoginNew", not the class name, so log searches must use
        // that prefix.
        StringBuilder sb = Strings.builder("EncryptionLoginNew(idNo=");
        sb.append(this.idNo);
        sb.append(", phoneNo=");
        sb.append(this.phoneNo);
        sb.append(", lang=");
        sb.append(this.lang);
        sb.append(", udId=");
        sb.append(this.udId);
        sb.append(", playerId=");
        sb.append(this.playerId);
        sb.append(", platform=");
        sb.append(this.platform);
        sb.append(", version=");
        return Strings.finishString(sb, this.version, ')');
    }
}
