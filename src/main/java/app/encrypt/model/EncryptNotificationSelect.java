/*
 * Immutable query for one page of results, identified by member id, UdId and a language string and
 * serialized by Gson under the annotated keys. The three Strings are null-checked at construction
 * and pageNo is a plain int. All four fields take part in equals, hashCode and toString.
 */
package app.encrypt.model;

import com.google.gson.annotations.SerializedName;
import app.core.util.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class EncryptNotificationSelect {
    @SerializedName("MemberId")
    private final String memberId;
    @SerializedName("UdId")
    private final String udId;
    @SerializedName("lang")
    private final String lang;
    /**
     * Primitive int with no range check here, so zero or negative page numbers are stored as given
     * and serialize as a JSON number.
     */
    @SerializedName("pageNo")
    private final int pageNo;

    public EncryptNotificationSelect(String memberId, String udId, String lang, int pageNo) {
        Intrinsics.checkNotNullParameter(memberId, "memberId");
        Intrinsics.checkNotNullParameter(udId, "UdId");
        Intrinsics.checkNotNullParameter(lang, "lang");
        this.memberId = memberId;
        this.udId = udId;
        this.lang = lang;
        this.pageNo = pageNo;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EncryptNotificationSelect)) {
            return false;
        }
        EncryptNotificationSelect encryptNotificationSelect = (EncryptNotificationSelect) obj;
        if (!Intrinsics.areEqual(this.memberId, encryptNotificationSelect.memberId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.udId, encryptNotificationSelect.udId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lang, encryptNotificationSelect.lang)) {
            return false;
        }
        // The int page number is compared last, only after all three Strings match.
        return this.pageNo == encryptNotificationSelect.pageNo;
    }

    @Override
    public int hashCode() {
        // pageNo is added after the last multiply by 31. Two objects that differ only in pageNo 1
        // versus 2 therefore have hashes exactly 1 apart.
        return Strings.hashStep(this.lang, Strings.hashStep(this.udId, this.memberId.hashCode() * 31, 31), 31) + this.pageNo;
    }

    @Override
    public String toString() {
        StringBuilder sb = Strings.newBuilder("EncryptNotificationSelect(memberId=");
        sb.append(this.memberId);
        sb.append(", UdId=");
        sb.append(this.udId);
        sb.append(", lang=");
        sb.append(this.lang);
        sb.append(", pageNo=");
        return Strings.appendAndClose(sb, this.pageNo, ')');
    }
}
