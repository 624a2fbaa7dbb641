/*
 * Holds an immutable request body with a type code, barcode, member id and integer history id,
 * serialized under the capitalized keys given by @SerializedName. The constructor takes typeCode,
 * barcode, memberId, historyId, which is not the field declaration order. equals, hashCode and
 * toString follow the constructor order. The three strings are checked non-null when the object is
 * built, and historyId, as a primitive, needs no check.
 */
package app.encrypt.model;

import app.core.util.Strings;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class EncryptionCheckKiosk {

    @SerializedName("Barcode")
    private final String barcode;

    @SerializedName("HistoryId")
    private final int historyId;

    @SerializedName("MemberId")
    private final String memberId;

    @SerializedName("TypeCode")
    private final String typeCode;

    /**
     * A null string throws here. The name reported is the literal label passed, so a null typeCode
     * is reported as "typecode".
     */
    public EncryptionCheckKiosk(String typeCode, String barcode, String memberId, int historyId) {
        Intrinsics.checkNotNullParameter(typeCode, "typecode");
        Intrinsics.checkNotNullParameter(barcode, "Barcode");
        Intrinsics.checkNotNullParameter(memberId, "MemberId");
        this.typeCode = typeCode;
        this.barcode = barcode;
        this.memberId = memberId;
        this.historyId = historyId;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EncryptionCheckKiosk)) {
            return false;
        }
        EncryptionCheckKiosk encryptionCheckKiosk = (EncryptionCheckKiosk) obj;
        // Stops at the first mismatch, comparing strings with Intrinsics.areEqual and historyId
        // with ==.
        if (!Intrinsics.areEqual(this.typeCode, encryptionCheckKiosk.typeCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.barcode, encryptionCheckKiosk.barcode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.memberId, encryptionCheckKiosk.memberId)) {
            return false;
        }
        return this.historyId == encryptionCheckKiosk.historyId;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Seeds with typeCode.hashCode() * 31, folds barcode and then memberId through
        // Strings.hashStep, and adds historyId with no final multiply. Two objects that differ
        // only in historyId, say 5 and 7, therefore hash exactly 2 apart.
        return Strings.hashStep(this.memberId, Strings.hashStep(this.barcode, this.typeCode.hashCode() * 31, 31), 31) + this.historyId;
    }

    @Override // java.lang.Object
    public String toString() {
        // Labels use the JSON key spellings, such as "Barcode" and "HistoryId", rather than the
        // Java field names.
        StringBuilder builder = Strings.newBuilder("EncryptionCheckKiosk(typecode=");
        builder.append(this.typeCode);
        builder.append(", Barcode=");
        builder.append(this.barcode);
        builder.append(", MemberId=");
        builder.append(this.memberId);
        builder.append(", HistoryId=");
        return Strings.appendAndClose(builder, this.historyId, ')');
    }
}
