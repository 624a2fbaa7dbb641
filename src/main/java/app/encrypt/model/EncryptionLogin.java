/*
 * Immutable login request body holding six strings and an int platform code, each written under
 * its Gson key. The constructor null-checks all six strings. equals and hashCode cover all seven
 * fields in declaration order, so value equality matches the serialized content.
 */
package app.encrypt.model;

import app.core.util.Strings;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class EncryptionLogin {
    @SerializedName("idNo")
    private final String idNo;

    @SerializedName("phoneNo")
    private final String phoneNo;

    @SerializedName("lang")
    private final String lang;

    @SerializedName("udId")
    private final String udId;

    @SerializedName("playerId")
    private final String playerId;

    /**
     * This is the only numeric field and the only one that is not null-checked; any int, including
     * 0, is accepted.
     */
    @SerializedName("platform")
    private final int platform;

    @SerializedName("version")
    private final String version;

    public EncryptionLogin(
        String idNo, String phoneNo, String lang, String udId,
        String playerId, int platform, String version
    ) {
        // The null checks run before assignment, so a null argument aborts construction with an
        // exception naming that parameter; empty strings are accepted.
        Intrinsics.checkNotNullParameter(idNo, "idNo");
        Intrinsics.checkNotNullParameter(phoneNo, "phoneNo");
        Intrinsics.checkNotNullParameter(lang, "lang");
        Intrinsics.checkNotNullParameter(udId, "udId");
        Intrinsics.checkNotNullParameter(playerId, "playerId");
        Intrinsics.checkNotNullParameter(version, "version");
        this.idNo = idNo;
        this.phoneNo = phoneNo;
        this.lang = lang;
        this.udId = udId;
        this.playerId = playerId;
        this.platform = platform;
        this.version = version;
    }

    public final boolean equals(Object obj) {
        // The same object skips all comparisons; otherwise the type must match and each field is
        // compared in turn, returning false at the first difference.
        if (this != obj) {
            if (!(obj instanceof EncryptionLogin)) {
                return false;
            }
            EncryptionLogin encryptionLogin = (EncryptionLogin) obj;
            if (!Intrinsics.areEqual(this.idNo, encryptionLogin.idNo)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.phoneNo, encryptionLogin.phoneNo)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.lang, encryptionLogin.lang)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.udId, encryptionLogin.udId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.playerId, encryptionLogin.playerId)) {
                return false;
            }
            if (this.platform != encryptionLogin.platform) {
                return false;
            }
            if (!Intrinsics.areEqual(this.version, encryptionLogin.version)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Builds the hash from idNo outward. idNo.hashCode() * 31 seeds a chain of
        // Strings.hashStep calls over phoneNo, lang, udId and playerId. Then platform is added and
        // the sum multiplied by 31, and version.hashCode() is added last.
        return this.version.hashCode() + (
            (Strings.hashStep(
                this.playerId,
                Strings.hashStep(this.udId, Strings.hashStep(this.lang, Strings.hashStep(this.phoneNo, this.idNo.hashCode() * 31, 31), 31), 31),
                31
            ) + this.platform) * 31
        );
    }

    public final String toString() {
        // The printed label is EncryptionLoginNew rather than the class name, so searches through
        // logged output must use that text.
        StringBuilder sb = Strings.newBuilder("EncryptionLoginNew(idNo=");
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
        return Strings.appendAndClose(sb, this.version, ')');
    }
}
