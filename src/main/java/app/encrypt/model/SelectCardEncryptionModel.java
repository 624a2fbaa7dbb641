/*
 * Immutable request selecting a card by member id, type code and year, serialized by Gson under
 * the annotated keys. Only memberId can be null and it is checked at construction, so equals,
 * hashCode and toString read it directly.
 */
package app.encrypt.model;

import com.google.gson.annotations.SerializedName;
import app.core.util.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class SelectCardEncryptionModel {
    @SerializedName("MemberId")
    private final String memberId;
    /**
     * Type is an int code with no range check.
     */
    @SerializedName("Type")
    private final int type;
    /**
     * Year is an int here, written as a JSON number.
     */
    @SerializedName("Year")
    private final int year;

    public SelectCardEncryptionModel(String memberId, int type, int year) {
        // The two ints need no null check; memberId is the only reference argument.
        Intrinsics.checkNotNullParameter(memberId, "MemberId");
        this.memberId = memberId;
        this.type = type;
        this.year = year;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectCardEncryptionModel)) {
            return false;
        }
        SelectCardEncryptionModel selectCardEncryptionModel = (SelectCardEncryptionModel) obj;
        if (!Intrinsics.areEqual(this.memberId, selectCardEncryptionModel.memberId)) {
            return false;
        }
        if (this.type != selectCardEncryptionModel.type) {
            return false;
        }
        // Ints are compared with == after memberId matches.
        return this.year == selectCardEncryptionModel.year;
    }

    @Override
    public int hashCode() {
        // Example: memberId "a" (hash 97), type 2, year 3 gives (97*31+2)*31+3 = 93282.
        return (((this.memberId.hashCode() * 31) + this.type) * 31) + this.year;
    }

    @Override
    public String toString() {
        StringBuilder sb = Strings.newBuilder("SelectCardEncryptionModel(MemberId=");
        sb.append(this.memberId);
        sb.append(", Type=");
        sb.append(this.type);
        sb.append(", Year=");
        // year is the last value printed, handed with ')' to Strings.appendAndClose.
        return Strings.appendAndClose(sb, this.year, ')');
    }
}
