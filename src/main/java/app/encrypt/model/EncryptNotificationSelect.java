package app.encrypt.model;

import com.google.gson.annotations.SerializedName;
import h.a.a.a.a_2;
import k.r.b.g_2;

/**
 * Request for a notification page. The JSON key is "pageNo", and it is stored exactly as passed;
 * nothing here checks its range.
 */
public final class EncryptNotificationSelect {
    @SerializedName("MemberId")
    private final String memberId;
    @SerializedName("UdId")
    private final String udId;
    @SerializedName("lang")
    private final String lang;
    @SerializedName("pageNo")
    private final int pageNo;

    public EncryptNotificationSelect(String memberId, String udId, String lang, int pageNo) {
        g_2.g(memberId, "memberId");
        g_2.g(udId, "UdId");
        g_2.g(lang, "lang");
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
        if (!g_2.b(this.memberId, encryptNotificationSelect.memberId)) {
            return false;
        }
        if (!g_2.b(this.udId, encryptNotificationSelect.udId)) {
            return false;
        }
        if (!g_2.b(this.lang, encryptNotificationSelect.lang)) {
            return false;
        }
        return this.pageNo == encryptNotificationSelect.pageNo;
    }

    @Override
    public int hashCode() {
        // pageNo is added last without a further *31, so two objects that differ only by one page
        // differ in hash by exactly 1.
        return a_2.I(this.lang, a_2.I(this.udId, this.memberId.hashCode() * 31, 31), 31) + this.pageNo;
    }

    @Override
    public String toString() {
        StringBuilder sb = a_2.D("EncryptNotificationSelect(memberId=");
        sb.append(this.memberId);
        sb.append(", UdId=");
        sb.append(this.udId);
        sb.append(", lang=");
        sb.append(this.lang);
        sb.append(", pageNo=");
        return a_2.u(sb, this.pageNo, ')');
    }
}
