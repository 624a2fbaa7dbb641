/*
 * Mutable payment-redeem payload with 24 private fields bound to Gson keys. The class has no
 * explicit constructor, so every field starts as null or 0, and apart from setPaymentCard no code
 * in this class assigns them. Getters expose part of the fields, and paymentCard alone has a
 * setter, which rejects null. equals compares every field, hashCode folds the same fields in the
 * same order, and toString prints them all, so a new field must be added to all three to keep
 * equal objects hashing alike.
 */
package app.encrypt.model;

import app.core.util.Strings;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentRedeemModel {
    /**
     * Several key spellings differ from the Java names (clubID, levelID, merchantID, and
     * PaymentCard with a capital P), and the JSON uses the annotation value.
     */
    @SerializedName("address")
    private String address;

    @SerializedName("attributesId")
    private int attributesId;

    @SerializedName("branchCode")
    private String branchCode;

    /**
     * burnCash and burnPoint have no getter in this class; they are read only by equals, hashCode
     * and toString here.
     */
    @SerializedName("burnCash")
    private int burnCash;

    @SerializedName("burnPoint")
    private int burnPoint;

    @SerializedName("clubID")
    private int clubId;

    @SerializedName("lang")
    private String lang;

    @SerializedName("levelID")
    private int levelId;

    @SerializedName("memberId")
    private String memberId;

    @SerializedName("merchantID")
    private String merchantId;

    @SerializedName("merchantSecretKey")
    private String merchantSecretKey;

    @SerializedName("nonceStr")
    private String nonceStr;

    @SerializedName("paymentChannel")
    private String paymentChannel;

    @SerializedName("phoneNoReceiver")
    private String phoneNoReceiver;

    @SerializedName("propertiesId")
    private int propertiesId;

    @SerializedName("quantity")
    private int quantity;

    @SerializedName("receiver")
    private String receiver;

    @SerializedName("rewardCode")
    private String rewardCode;

    @SerializedName("rewardTypeCode")
    private String rewardTypeCode;

    @SerializedName("sendOption")
    private int sendOption;

    @SerializedName("stockCode")
    private String stockCode;

    @SerializedName("token")
    private String token;

    @SerializedName("zipCode")
    private String zipCode;

    /**
     * This is the only field with a setter; it stays null on a fresh instance until setPaymentCard
     * runs.
     */
    @SerializedName("PaymentCard")
    private String paymentCard;

    /**
     * Getters return the stored reference unchanged, so any of these strings is null when the
     * field was never populated.
     */
    public final String getAddress() {
        return address;
    }

    public final int getAttributesId() {
        return attributesId;
    }

    public final String getBranchCode() {
        return branchCode;
    }

    public final int getClubId() {
        return clubId;
    }

    public final String getLang() {
        return lang;
    }

    public final boolean equals(Object obj) {
        // Identity returns early; otherwise each of the 24 fields is compared in declaration
        // order, strings by value through Intrinsics.areEqual (two nulls count as equal) and ints
        // with !=.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentRedeemModel)) {
            return false;
        }
        PaymentRedeemModel paymentRedeemModel = (PaymentRedeemModel) obj;
        if (!Intrinsics.areEqual(this.address, paymentRedeemModel.address)) {
            return false;
        }
        if (this.attributesId != paymentRedeemModel.attributesId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.branchCode, paymentRedeemModel.branchCode)) {
            return false;
        }
        if (this.burnCash != paymentRedeemModel.burnCash) {
            return false;
        }
        if (this.burnPoint != paymentRedeemModel.burnPoint) {
            return false;
        }
        if (this.clubId != paymentRedeemModel.clubId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lang, paymentRedeemModel.lang)) {
            return false;
        }
        if (this.levelId != paymentRedeemModel.levelId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.memberId, paymentRedeemModel.memberId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.merchantId, paymentRedeemModel.merchantId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.merchantSecretKey, paymentRedeemModel.merchantSecretKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nonceStr, paymentRedeemModel.nonceStr)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paymentChannel, paymentRedeemModel.paymentChannel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneNoReceiver, paymentRedeemModel.phoneNoReceiver)) {
            return false;
        }
        if (this.propertiesId != paymentRedeemModel.propertiesId) {
            return false;
        }
        if (this.quantity != paymentRedeemModel.quantity) {
            return false;
        }
        if (!Intrinsics.areEqual(this.receiver, paymentRedeemModel.receiver)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rewardCode, paymentRedeemModel.rewardCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rewardTypeCode, paymentRedeemModel.rewardTypeCode)) {
            return false;
        }
        if (this.sendOption != paymentRedeemModel.sendOption) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stockCode, paymentRedeemModel.stockCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.token, paymentRedeemModel.token)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.zipCode, paymentRedeemModel.zipCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paymentCard, paymentRedeemModel.paymentCard)) {
            return false;
        }
        return true;
    }

    public final int getLevelId() {
        return levelId;
    }

    public final String getPhoneNoReceiver() {
        return phoneNoReceiver;
    }

    public final int getPropertiesId() {
        return propertiesId;
    }

    public final int hashCode() {
        // address here and paymentCard at the end are dereferenced directly, so both must be set:
        // on a fresh instance address is null and this line throws NullPointerException.
        int hash = ((this.address.hashCode() * 31) + this.attributesId) * 31;
        // Ints are folded inline: each is added to the running value, which is then multiplied by
        // 31 before the next step. For example, a partial value h with burnCash 5 becomes (h + 5)
        // * 31.
        hash = (((((Strings.hashStep(this.branchCode, hash, 31) + this.burnCash) * 31) + this.burnPoint) * 31) + this.clubId) * 31;
        hash = (Strings.hashStep(this.lang, hash, 31) + this.levelId) * 31;
        // The five strings from memberId through paymentChannel each take one hashStep, with no
        // ints between them.
        hash = Strings.hashStep(this.memberId, hash, 31);
        hash = Strings.hashStep(this.merchantId, hash, 31);
        hash = Strings.hashStep(this.merchantSecretKey, hash, 31);
        hash = Strings.hashStep(this.nonceStr, hash, 31);
        hash = Strings.hashStep(this.paymentChannel, hash, 31);
        // phoneNoReceiver is followed by two ints, propertiesId and then quantity, matching their
        // order in equals.
        hash = (((Strings.hashStep(this.phoneNoReceiver, hash, 31) + this.propertiesId) * 31) + this.quantity) * 31;
        hash = Strings.hashStep(this.receiver, hash, 31);
        hash = Strings.hashStep(this.rewardCode, hash, 31);
        // sendOption is the only int folded between rewardTypeCode and stockCode.
        hash = (Strings.hashStep(this.rewardTypeCode, hash, 31) + this.sendOption) * 31;
        hash = Strings.hashStep(this.stockCode, hash, 31);
        hash = Strings.hashStep(this.token, hash, 31);
        hash = Strings.hashStep(this.zipCode, hash, 31);
        // paymentCard is added without a final multiply, closing the chain on the last declared
        // field.
        return this.paymentCard.hashCode() + hash;
    }

    public final int getQuantity() {
        return this.quantity;
    }

    public final String getReceiver() {
        return this.receiver;
    }

    public final String getRewardCode() {
        return this.rewardCode;
    }

    public final String getRewardTypeCode() {
        return this.rewardTypeCode;
    }

    public final int getSendOption() {
        return this.sendOption;
    }

    public final String getStockCode() {
        return this.stockCode;
    }

    public final String getZipCode() {
        return this.zipCode;
    }

    /**
     * The check throws on null before assignment, with "<set-?>" as the reported name. Setting a
     * card is required before hashCode can succeed, since hashCode ends with
     * paymentCard.hashCode().
     */
    public final void setPaymentCard(String paymentCard) {
        Intrinsics.checkNotNullParameter(paymentCard, "<set-?>");
        this.paymentCard = paymentCard;
    }

    public final String toString() {
        // The label reads PaymentRedeemMgenModel, and the field labels use the JSON spellings
        // clubID, levelID and merchantID; every field is printed in declaration order.
        StringBuilder sb = Strings.newBuilder("PaymentRedeemMgenModel(address=");
        sb.append(this.address);
        sb.append(", attributesId=");
        sb.append(this.attributesId);
        sb.append(", branchCode=");
        sb.append(this.branchCode);
        sb.append(", burnCash=");
        sb.append(this.burnCash);
        sb.append(", burnPoint=");
        sb.append(this.burnPoint);
        sb.append(", clubID=");
        sb.append(this.clubId);
        sb.append(", lang=");
        sb.append(this.lang);
        sb.append(", levelID=");
        sb.append(this.levelId);
        sb.append(", memberId=");
        sb.append(this.memberId);
        sb.append(", merchantID=");
        sb.append(this.merchantId);
        sb.append(", merchantSecretKey=");
        sb.append(this.merchantSecretKey);
        sb.append(", nonceStr=");
        sb.append(this.nonceStr);
        sb.append(", paymentChannel=");
        sb.append(this.paymentChannel);
        sb.append(", phoneNoReceiver=");
        sb.append(this.phoneNoReceiver);
        sb.append(", propertiesId=");
        sb.append(this.propertiesId);
        sb.append(", quantity=");
        sb.append(this.quantity);
        sb.append(", receiver=");
        sb.append(this.receiver);
        sb.append(", rewardCode=");
        sb.append(this.rewardCode);
        sb.append(", rewardTypeCode=");
        sb.append(this.rewardTypeCode);
        sb.append(", sendOption=");
        sb.append(this.sendOption);
        sb.append(", stockCode=");
        sb.append(this.stockCode);
        sb.append(", token=");
        sb.append(this.token);
        sb.append(", zipCode=");
        sb.append(this.zipCode);
        sb.append(", paymentCard=");
        return Strings.appendAndClose(sb, this.paymentCard, ')');
    }
}
