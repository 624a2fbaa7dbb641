/*
 * Holds a title, a type and a payment code for one payment item, serialized under the JSON keys
 * Title, type and PaymentCode. The fields are not final, but the constructor is the only code here
 * that assigns them. equals compares all three null-safely.
 */
package app.encrypt.model;

import app.core.util.Strings;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentItemsModel {
    @SerializedName("Title")
    private String title;
    /**
     * The field is named typePayment while its JSON key is type, so toString and the serialized
     * form use different names.
     */
    @SerializedName("type")
    private String typePayment;
    @SerializedName("PaymentCode")
    private String paymentCode;

    public PaymentItemsModel(String title, String typePayment, String paymentCode) {
        this.title = title;
        this.typePayment = typePayment;
        this.paymentCode = paymentCode;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentItemsModel)) {
            return false;
        }
        PaymentItemsModel paymentItemsModel = (PaymentItemsModel) obj;
        // Compares all three fields with Intrinsics.areEqual, so a null field equals only another
        // null.
        if (!Intrinsics.areEqual(this.title, paymentItemsModel.title) || !Intrinsics.areEqual(this.typePayment, paymentItemsModel.typePayment) || !Intrinsics.areEqual(this.paymentCode, paymentItemsModel.paymentCode)) {
            return false;
        }
        return true;
    }

    /**
     * Equivalent to (title * 31 + typePayment) * 31 + paymentCode, assuming hashStep applies
     * the usual h * 31 step. title and paymentCode are dereferenced directly, so a null in either
     * throws NullPointerException.
     */
    @Override
    public int hashCode() {
        return this.paymentCode.hashCode() + Strings.hashStep(this.typePayment, this.title.hashCode() * 31, 31);
    }

    @Override
    public String toString() {
        // Labels are the Java field names (title, typePayment, paymentCode), not the JSON keys
        // Title, type and PaymentCode.
        StringBuilder builder = Strings.newBuilder("PaymentItemsModel(title=");
        builder.append(this.title);
        builder.append(", typePayment=");
        builder.append(this.typePayment);
        builder.append(", paymentCode=");
        return Strings.appendAndClose(builder, this.paymentCode, ')');
    }
}
