/*
 * Holds an order's payment details as read from JSON by Gson: the card club, the buyer's name and
 * contacts, item and order identifiers, dates, a bypass flag, price and tax. No constructor or
 * setter writes the fields, so a missing key leaves its field at null, 0, 0.0 or false. Getters
 * expose a subset, and tax, orderId, memberId and the dates are readable only through toString.
 * equals, hashCode and toString share one field order, starting with cardClubId and ending with
 * price and tax.
 */
package app.encrypt.model;

import app.core.util.Strings;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class OrderPaymentModel {

    @SerializedName("CardClubId")
    private int cardClubId;

    @SerializedName("CardClubName")
    private String cardClubName;

    @SerializedName("CreateDate")
    private String createDate;

    @SerializedName("Email")
    private String email;

    @SerializedName("FirstName")
    private String firstName;

    /**
     * Its accessor is isByPass(), declared below hashCode, rather than a get-prefixed getter.
     */
    @SerializedName("IsByPass")
    private boolean isByPass;

    @SerializedName("ItemId")
    private String itemId;

    @SerializedName("LastName")
    private String lastName;

    @SerializedName("MemberId")
    private String memberId;

    @SerializedName("ModifyDate")
    private String modifyDate;

    @SerializedName("OrderId")
    private int orderId;

    @SerializedName("OrderNumber")
    private String orderNumber;

    @SerializedName("PhoneNo")
    private String phoneNo;

    /**
     * Price and tax are doubles, so equals and hashCode use Double methods for them rather than
     * ==.
     */
    @SerializedName("Price")
    private double price;

    @SerializedName("Tax")
    private double tax;

    public final int getCardClubId() {
        return this.cardClubId;
    }

    public final String getCardClubName() {
        return this.cardClubName;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getItemId() {
        return this.itemId;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getOrderNumber() {
        return this.orderNumber;
    }

    public final String getPhoneNo() {
        return this.phoneNo;
    }

    public final double getPrice() {
        return this.price;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderPaymentModel)) {
            return false;
        }
        OrderPaymentModel orderPaymentModel = (OrderPaymentModel) obj;
        if (this.cardClubId != orderPaymentModel.cardClubId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cardClubName, orderPaymentModel.cardClubName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createDate, orderPaymentModel.createDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, orderPaymentModel.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstName, orderPaymentModel.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.itemId, orderPaymentModel.itemId)) {
            return false;
        }
        if (this.isByPass != orderPaymentModel.isByPass) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastName, orderPaymentModel.lastName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.memberId, orderPaymentModel.memberId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.modifyDate, orderPaymentModel.modifyDate)) {
            return false;
        }
        if (this.orderId != orderPaymentModel.orderId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orderNumber, orderPaymentModel.orderNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneNo, orderPaymentModel.phoneNo)) {
            return false;
        }
        // Double.compare makes NaN equal to NaN and 0.0 differ from -0.0. This agrees with
        // Double.hashCode, so equal objects keep equal hashes.
        if (Double.compare(this.price, orderPaymentModel.price) != 0) {
            return false;
        }
        return Double.compare(this.tax, orderPaymentModel.tax) == 0;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Read from the innermost call outward. cardClubId * 31 seeds the chain, and cardClubName,
        // createDate, email, firstName and itemId are folded in by Strings.hashStep. isByPass adds
        // 1 or 0 and the sum is multiplied by 31, then lastName, memberId and modifyDate are
        // folded in. orderId is added and multiplied by 31, orderNumber and phoneNo are folded in,
        // price's hash is added and multiplied by 31, and tax's hash is added last. The seed is an
        // int, so how a null string is hashed rests on Strings.hashStep.
        return Double.hashCode(this.tax) + ((Double.hashCode(this.price) + Strings.hashStep(this.phoneNo, Strings.hashStep(this.orderNumber, (Strings.hashStep(this.modifyDate, Strings.hashStep(this.memberId, Strings.hashStep(this.lastName, (Strings.hashStep(this.itemId, Strings.hashStep(this.firstName, Strings.hashStep(this.email, Strings.hashStep(this.createDate, Strings.hashStep(this.cardClubName, this.cardClubId * 31, 31), 31), 31), 31), 31) + (this.isByPass ? 1 : 0)) * 31, 31), 31), 31) + this.orderId) * 31, 31), 31)) * 31);
    }

    public final boolean isByPass() {
        return this.isByPass;
    }

    @Override // java.lang.Object
    public String toString() {
        // Labels use the JSON key spellings, so the output reads OrderPaymentModel(CardClubId=...,
        // ..., Tax=...).
        StringBuilder builder = Strings.newBuilder("OrderPaymentModel(CardClubId=");
        builder.append(this.cardClubId);
        builder.append(", CardClubName=");
        builder.append(this.cardClubName);
        builder.append(", CreateDate=");
        builder.append(this.createDate);
        builder.append(", Email=");
        builder.append(this.email);
        builder.append(", FirstName=");
        builder.append(this.firstName);
        builder.append(", ItemId=");
        builder.append(this.itemId);
        builder.append(", IsByPass=");
        builder.append(this.isByPass);
        builder.append(", LastName=");
        builder.append(this.lastName);
        builder.append(", MemberId=");
        builder.append(this.memberId);
        builder.append(", ModifyDate=");
        builder.append(this.modifyDate);
        builder.append(", OrderId=");
        builder.append(this.orderId);
        builder.append(", OrderNumber=");
        builder.append(this.orderNumber);
        builder.append(", PhoneNo=");
        builder.append(this.phoneNo);
        builder.append(", Price=");
        builder.append(this.price);
        builder.append(", Tax=");
        builder.append(this.tax);
        // Here the closing parenthesis is appended directly and the builder converted with
        // toString, rather than through Strings.appendAndClose.
        builder.append(')');
        return builder.toString();
    }
}
