/*
 * A request body with a single customer ID card number, sent under "IDCard". The constructor
 * rejects null, and equals, hashCode and toString all depend on that one value.
 */
package app.model;

import app.core.util.Strings;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * Model ข้อมูลของ Consent
 */
public final class RequestInformationForConsent {
    /**
     * รหัสบัตรประชาชน ลูกค้า
     */
    @SerializedName("IDCard")
    private final String idCard;

    /**
     * @param idCard รหัสบัตรประชาชน ลูกค้า
     */
    public RequestInformationForConsent(String idCard) {
        super();
        // Throws on null and reports the parameter as "iDCard", the spelling also used in
        // toString.
        Intrinsics.checkNotNullParameter(idCard, "iDCard");
        this.idCard = idCard;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof RequestInformationForConsent)) return false;
        RequestInformationForConsent o = (RequestInformationForConsent) other;
        if(!Intrinsics.areEqual(this.idCard, o.idCard)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Calls idCard.hashCode() without a guard and relies on the constructor's null check.
        return this.idCard.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("RequestInformationForConsent(iDCard=");
        return Strings.appendAndClose(builder, this.idCard, ')');
    }
}
