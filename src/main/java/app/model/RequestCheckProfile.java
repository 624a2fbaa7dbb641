package app.model;

import common.text.Strings;
import h.d.d.z.b;
import kotlin.jvm.internal.Intrinsics;

/**
 * Request pairing an IDCard value with an AuthToken.
 */
public final class RequestCheckProfile {
    @b("IDCard")
    private final String idCard;
    @b("AuthToken")
    private final String authToken;

    public RequestCheckProfile(String idCard, String authToken) {
        super();
        // The parameter names reach Intrinsics.g as "iDCard" and "authToken", spelled as in the
        // printed labels.
        Intrinsics.g(idCard, "iDCard");
        Intrinsics.g(authToken, "authToken");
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

    /**
     * The idCard is weighted by 31 and authToken added. This matches the two fields in equals.
     */
    public int hashCode() {
        return this.authToken.hashCode() + this.idCard.hashCode() * 0x1F;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("RequestCheckProfile(iDCard=");
        builder.append(this.idCard);
        builder.append(", authToken=");
        return Strings.appendAndBuild(builder, this.authToken, ')');
    }
}
