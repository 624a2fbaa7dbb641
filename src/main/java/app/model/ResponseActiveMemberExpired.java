/*
 * Holds four strings read from a response: Image, MemberId, respCode and invoiceNo. Only the first
 * two have getters. equals, hashCode and toString use the order memberId, image, respCode,
 * invoiceNo, which differs from the declaration order.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import app.core.util.Strings;

public final class ResponseActiveMemberExpired {
    @SerializedName("Image")
    private String image;
    @SerializedName("MemberId")
    private String memberId;
    /**
     * respCode and invoiceNo use lower-camel JSON keys, unlike the two keys above, and have no
     * getters. Inside this class they are read only by equals, hashCode and toString.
     */
    @SerializedName("respCode")
    private String respCode;
    @SerializedName("invoiceNo")
    private String invoiceNo;

    public final String getImage() {
        return this.image;
    }

    public final String getMemberId() {
        return this.memberId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResponseActiveMemberExpired)) {
            return false;
        }
        ResponseActiveMemberExpired other = (ResponseActiveMemberExpired) obj;
        if (!Intrinsics.areEqual(this.memberId, other.memberId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image, other.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.respCode, other.respCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.invoiceNo, other.invoiceNo)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // memberId's hash times 31 seeds the fold. image and respCode then pass through
        // Strings.hashStep with 31, and invoiceNo's hash is added last, following the order equals
        // uses.
        return this.invoiceNo.hashCode() + Strings.hashStep(this.respCode, Strings.hashStep(this.image, this.memberId.hashCode() * 31, 31), 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = Strings.newBuilder("ResponseActiveMemberExpired(memberId=");
        builder.append(this.memberId);
        builder.append(", image=");
        builder.append(this.image);
        builder.append(", respCode=");
        builder.append(this.respCode);
        builder.append(", invoiceNo=");
        return Strings.appendAndClose(builder, this.invoiceNo, ')');
    }
}
