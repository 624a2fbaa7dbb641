/*
 * A request body pairing an ID card number with an auth token, sent under "IDCard" and
 * "AuthToken". Both are checked for null at construction, which lets hashCode call hashCode on
 * them without guards.
 */
package app.model;

import app.core.util.Strings;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class RequestCheckProfile {
    @SerializedName("IDCard")
    private final String idCard;
    @SerializedName("AuthToken")
    private final String authToken;

    public RequestCheckProfile(String idCard, String authToken) {
        super();
        // A null idCard is reported as "iDCard", the same spelling as the toString label, not the
        // field name.
        Intrinsics.checkNotNullParameter(idCard, "iDCard");
        Intrinsics.checkNotNullParameter(authToken, "authToken");
        this.idCard = idCard;
        this.authToken = authToken;
    }

    public boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof RequestCheckProfile)) return false;
        RequestCheckProfile o = (RequestCheckProfile) other;
        if(!Intrinsics.areEqual(this.idCard, o.idCard)) return false;
        if(!Intrinsics.areEqual(this.authToken, o.authToken)) return false;
        return true;
    }

    public int hashCode() {
        // Example: idCard "1" (hash 49) and authToken "x" (hash 120) give 120 + 49 × 31 = 1639.
        return this.authToken.hashCode() + this.idCard.hashCode() * 0x1F;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("RequestCheckProfile(iDCard=");
        builder.append(this.idCard);
        builder.append(", authToken=");
        return Strings.appendAndClose(builder, this.authToken, ')');
    }
}
