/*
 * Holds an order number, token, payload, email, phone number and full name under the JSON keys
 * OrderNumber, Token, Payload, Email, PhoneNo and Fullname. Values arrive only through reflective
 * deserialization, since there is no constructor taking them and no setters. Five of the six
 * fields have getters; the token is reachable only through serialization, equals and toString.
 * Equality and hashing cover all six fields.
 */
package app.encrypt.model;

import com.google.gson.annotations.SerializedName;
import app.core.util.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class RedeemOrderRequest {

    @SerializedName("OrderNumber")
    private String orderNumber;
    @SerializedName("Token")
    private String token;
    @SerializedName("Payload")
    private String payload;
    @SerializedName("Email")
    private String email;
    @SerializedName("PhoneNo")
    private String phoneNo;
    @SerializedName("Fullname")
    private String fullname;

    public final String getEmail() {
        return this.email;
    }

    public final String getFullname() {
        return this.fullname;
    }

    public final String getOrderNumber() {
        return this.orderNumber;
    }

    public final String getPayload() {
        return this.payload;
    }

    public final String getPhoneNo() {
        return this.phoneNo;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RedeemOrderRequest)) {
            return false;
        }
        RedeemOrderRequest request = (RedeemOrderRequest) other;
        // Strings are compared with null-safe equality in declaration order, and the first
        // mismatch ends the check with false.
        if (!Intrinsics.areEqual(this.orderNumber, request.orderNumber) || !Intrinsics.areEqual(this.token, request.token) || !Intrinsics.areEqual(this.payload, request.payload) || !Intrinsics.areEqual(this.email, request.email) || !Intrinsics.areEqual(this.phoneNo, request.phoneNo) || !Intrinsics.areEqual(this.fullname, request.fullname)) {
            return false;
        }
        return true;
    }

    /**
     * fullname is added last with no further factor, so it carries weight 1 while every earlier
     * field passes through the 31 fold; a fold of 9000 plus a fullname hash of 12 returns 9012.
     */
    @Override
    public int hashCode() {
        // fields are folded in declaration order with factor 31
        return this.fullname.hashCode() + Strings.hashStep(this.phoneNo, Strings.hashStep(this.email, Strings.hashStep(this.payload, Strings.hashStep(this.token, this.orderNumber.hashCode() * 31, 31), 31), 31), 31);
    }

    @Override
    public String toString() {
        // The printed label is DecryptCreateOrderRedeemModel, not the class name, so log searches
        // for this object must use that text.
        StringBuilder builder = Strings.newBuilder("DecryptCreateOrderRedeemModel(orderNumber=");
        builder.append(this.orderNumber);
        builder.append(", token=");
        builder.append(this.token);
        builder.append(", payload=");
        builder.append(this.payload);
        builder.append(", email=");
        builder.append(this.email);
        builder.append(", phoneNo=");
        builder.append(this.phoneNo);
        builder.append(", fullname=");
        return Strings.appendAndClose(builder, this.fullname, ')');
    }
}
