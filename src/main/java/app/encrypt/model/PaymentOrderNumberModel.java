/*
 * Wraps one order number, serialized under the JSON key OrderNumber, with equality and hashing
 * based on that single value.
 */
package app.encrypt.model;

import app.core.util.Strings;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentOrderNumberModel {
    @SerializedName("OrderNumber")
    private String orderNumber;

    public PaymentOrderNumberModel(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PaymentOrderNumberModel) {
            return Intrinsics.areEqual(this.orderNumber, ((PaymentOrderNumberModel) obj).orderNumber);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Delegates to String.hashCode, so "AB" hashes to 65 * 31 + 66 = 2081. A null orderNumber
        // throws NullPointerException here, although equals accepts it.
        return this.orderNumber.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = Strings.newBuilder("PaymentOrderNumberModel(OrderNumber=");
        return Strings.appendAndClose(builder, this.orderNumber, ')');
    }
}
