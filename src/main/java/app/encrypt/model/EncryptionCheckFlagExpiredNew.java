/*
 * Holds an immutable request payload of six values, written to JSON under the keys fixed by Gson's
 * @SerializedName, so renaming a Java field leaves the wire format unchanged. The constructor
 * rejects null for the five strings through Kotlin's checkNotNullParameter, and equals and
 * hashCode rely on that. platform is a primitive int and accepts any value, including 0 or
 * negatives. equals, hashCode and toString all visit the fields in the same order: idNo, lang,
 * udId, playerId, platform, version.
 */
package app.encrypt.model;

import app.core.util.Strings;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class EncryptionCheckFlagExpiredNew {

    @SerializedName("idNo")
    private final String idNo;

    @SerializedName("lang")
    private final String lang;

    @SerializedName("udId")
    private final String udId;

    @SerializedName("playerId")
    private final String playerId;

    @SerializedName("platform")
    private final int platform;

    @SerializedName("version")
    private final String version;

    /**
     * Every string argument is checked before any field is assigned, so a null argument throws
     * with the label passed as the second argument, and no partly filled object is created.
     */
    public EncryptionCheckFlagExpiredNew(String idNo, String lang, String udId, String playerId, int platform, String version) {
        Intrinsics.checkNotNullParameter(idNo, "idNo");
        Intrinsics.checkNotNullParameter(lang, "lang");
        Intrinsics.checkNotNullParameter(udId, "udId");
        Intrinsics.checkNotNullParameter(playerId, "playerId");
        Intrinsics.checkNotNullParameter(version, "version");
        this.idNo = idNo;
        this.lang = lang;
        this.udId = udId;
        this.playerId = playerId;
        this.platform = platform;
        this.version = version;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EncryptionCheckFlagExpiredNew)) {
            return false;
        }
        EncryptionCheckFlagExpiredNew encryptionCheckFlagExpiredNew = (EncryptionCheckFlagExpiredNew) obj;
        // Returns false at the first field that differs. Intrinsics.areEqual treats two nulls as
        // equal and otherwise calls equals on the left value.
        if (!Intrinsics.areEqual(this.idNo, encryptionCheckFlagExpiredNew.idNo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lang, encryptionCheckFlagExpiredNew.lang)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.udId, encryptionCheckFlagExpiredNew.udId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.playerId, encryptionCheckFlagExpiredNew.playerId)) {
            return false;
        }
        return this.platform == encryptionCheckFlagExpiredNew.platform && Intrinsics.areEqual(this.version, encryptionCheckFlagExpiredNew.version);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // The hash is built from the inside out. idNo.hashCode() * 31 seeds the chain,
        // Strings.hashStep folds in lang, then udId, then playerId, platform is added and the sum
        // multiplied by 31, and version's hash is added last. idNo and version are dereferenced
        // directly, so this depends on the constructor's non-null checks.
        return this.version.hashCode() + ((Strings.hashStep(this.playerId, Strings.hashStep(this.udId, Strings.hashStep(this.lang, this.idNo.hashCode() * 31, 31), 31), 31) + this.platform) * 31);
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder builder = Strings.newBuilder("EncryptionCheckFlagExpiredNew(idNo=");
        builder.append(this.idNo);
        builder.append(", lang=");
        builder.append(this.lang);
        builder.append(", udId=");
        builder.append(this.udId);
        builder.append(", playerId=");
        builder.append(this.playerId);
        builder.append(", platform=");
        builder.append(this.platform);
        builder.append(", version=");
        // The last value and the closing parenthesis are handed to Strings.appendAndClose, whose
        // result is returned as the finished string.
        return Strings.appendAndClose(builder, this.version, ')');
    }
}
