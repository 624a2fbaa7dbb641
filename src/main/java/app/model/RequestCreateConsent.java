/*
 * A request body for creating consent: the customer's ID card number, first and last name, a list
 * of Purpose entries and an auth token, serialised under the annotated keys. The constructor
 * requires every argument to be non-null and stores the given list reference without copying it.
 * Later changes to that list therefore show up in equals, hashCode and the serialised form.
 */
package app.model;

import app.core.util.Strings;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class RequestCreateConsent {
    @SerializedName("IDCard")
    private final String idCard;
    @SerializedName("FirstName")
    private final String firstName;
    @SerializedName("LastName")
    private final String lastName;
    @SerializedName("Purpose")
    private final List<Purpose> purpose;
    @SerializedName("AuthToken")
    private final String authToken;

    public RequestCreateConsent(String idCard, String firstName, String lastName, List<Purpose> purpose, String authToken) {
        super();
        Intrinsics.checkNotNullParameter(idCard, "iDCard");
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        // A null list is rejected, but an empty list passes, and its elements are not checked for
        // null.
        Intrinsics.checkNotNullParameter(purpose, "purpose");
        Intrinsics.checkNotNullParameter(authToken, "authToken");
        this.idCard = idCard;
        this.firstName = firstName;
        this.lastName = lastName;
        this.purpose = purpose;
        this.authToken = authToken;
    }

    public boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof RequestCreateConsent)) return false;
        RequestCreateConsent o = (RequestCreateConsent) other;
        if(!Intrinsics.areEqual(this.idCard, o.idCard)) return false;
        if(!Intrinsics.areEqual(this.firstName, o.firstName)) return false;
        if(!Intrinsics.areEqual(this.lastName, o.lastName)) return false;
        if(!Intrinsics.areEqual(this.purpose, o.purpose)) return false;
        if(!Intrinsics.areEqual(this.authToken, o.authToken)) return false;
        return true;
    }

    public int hashCode() {
        // Folds idCard, firstName and lastName first, adds the purpose list's hash, multiplies the
        // sum by 0x1F and adds authToken's hash last. List hashing follows element order, so the
        // same purposes in a different order generally hash differently.
        return this.authToken.hashCode() + (this.purpose.hashCode()
                + Strings.hashStep(this.lastName,
                Strings.hashStep(this.firstName, this.idCard.hashCode() * 0x1F, 0x1F), 0x1F))
                * 0x1F;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("RequestCreateConsent(iDCard=");
        builder.append(this.idCard);
        builder.append(", firstName=");
        builder.append(this.firstName);
        builder.append(", lastName=");
        builder.append(this.lastName);
        builder.append(", purpose=");
        builder.append(this.purpose);
        builder.append(", authToken=");
        return Strings.appendAndClose(builder, this.authToken, ')');
    }
}
