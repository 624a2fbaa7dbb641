/*
 * Carries the member id, login token and card number that Gson reads from "MemberId", "TokenLogin"
 * and "CardNumber". The card number has no getter, yet it takes part in equals, hashCode and
 * toString.
 */
package app.model;

import app.core.util.Strings;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class RenewBypassLoginData {
    @SerializedName("MemberId")
    private String memberId;

    @SerializedName("TokenLogin")
    private String tokenLogin;

    @SerializedName("CardNumber")
    private String cardNumber;

    public final String getMemberId() {
        return memberId;
    }

    public final String getTokenLogin() {
        return tokenLogin;
    }

    public boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof RenewBypassLoginData)) return false;
        RenewBypassLoginData o = (RenewBypassLoginData) other;
        if(!Intrinsics.areEqual(this.memberId, o.memberId)) return false;
        if(!Intrinsics.areEqual(this.tokenLogin, o.tokenLogin)) return false;
        if(!Intrinsics.areEqual(this.cardNumber, o.cardNumber)) return false;
        return true;
    }

    public int hashCode() {
        // memberId seeds the hash and tokenLogin goes through Strings.hashStep, then cardNumber is
        // added last without a multiply. memberId and cardNumber are dereferenced directly, so a
        // null in either throws NullPointerException.
        return this.cardNumber.hashCode()
                + Strings.hashStep(this.tokenLogin, this.memberId.hashCode() * 0x1F, 0x1F);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("RenewBypassLoginData(memberId=");
        builder.append(this.memberId);
        builder.append(", tokenLogin=");
        builder.append(this.tokenLogin);
        builder.append(", cardNumber=");
        return Strings.appendAndClose(builder, this.cardNumber, ')');
    }
}
