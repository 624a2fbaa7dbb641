/*
 * Immutable nineteen-field request body built in one constructor and serialised by Gson under the
 * listed keys. Twelve string arguments are rejected when null, attributesId is a boxed Integer
 * that may stay null, and the six remaining values are primitive ints. equals, hashCode and
 * toString all follow the constructor's parameter order rather than the field declaration order. A
 * new field must go into all three to keep equal objects hashing alike.
 */
package app.encrypt.model;

import app.core.util.Strings;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class EncryptionRedeemReward {
    @SerializedName("Address")
    private final String address;
    /**
     * This is a boxed Integer and the only argument without a null check, so null is accepted.
     * When writing, Gson by default leaves null fields out of the JSON.
     */
    @SerializedName("AttributesId")
    private final Integer attributesId;
    @SerializedName("BranchCode")
    private final String branchCode;
    @SerializedName("BurnPoint")
    private final int burnPoint;
    /**
     * The key "lang" is lower case, unlike the others, and Gson writes each key exactly as given.
     */
    @SerializedName("lang")
    private final String lang;
    @SerializedName("ClubId")
    private final int clubId;
    /**
     * The key "LevelID" ends in an upper-case ID, though the field name does not.
     */
    @SerializedName("LevelID")
    private final int levelId;
    @SerializedName("MemberId")
    private final String memberId;
    @SerializedName("PhoneNoReceiver")
    private final String phoneNoReceiver;
    @SerializedName("PropertiesId")
    private final int propertiesId;
    @SerializedName("Quantity")
    private final int quantity;
    @SerializedName("Receiver")
    private final String receiver;
    @SerializedName("RewardCode")
    private final String rewardCode;
    @SerializedName("RewardTypeCode")
    private final String rewardTypeCode;
    @SerializedName("SendOption")
    private final int sendOption;
    @SerializedName("StockCode")
    private final String stockCode;
    @SerializedName("Token")
    private final String token;
    @SerializedName("UserSessionId")
    private final String userSessionId;
    @SerializedName("ZipCode")
    private final String zipCode;

    /**
     * Parameters are positional and many share a type. receiver, address, phoneNoReceiver and
     * zipCode are four Strings in a row, and the six ints are spread among the strings. So a
     * misordered call can still compile and silently store values in the wrong fields.
     */
    public EncryptionRedeemReward(String receiver, String address, String phoneNoReceiver, String zipCode, Integer attributesId, String branchCode, int burnPoint, String memberId, int propertiesId, int quantity, String rewardCode, String rewardTypeCode, int sendOption, String stockCode, String userSessionId, int clubId, int levelId, String token, String lang) {
        // All twelve checks run before any assignment, so a rejected argument throws before the
        // object holds any value. Each message carries the JSON key name.
        Intrinsics.checkNotNullParameter(receiver, "Receiver");
        Intrinsics.checkNotNullParameter(address, "Address");
        Intrinsics.checkNotNullParameter(phoneNoReceiver, "PhoneNoReceiver");
        Intrinsics.checkNotNullParameter(zipCode, "ZipCode");
        Intrinsics.checkNotNullParameter(branchCode, "BranchCode");
        Intrinsics.checkNotNullParameter(memberId, "MemberId");
        Intrinsics.checkNotNullParameter(rewardCode, "RewardCode");
        Intrinsics.checkNotNullParameter(rewardTypeCode, "RewardTypeCode");
        Intrinsics.checkNotNullParameter(stockCode, "StockCode");
        Intrinsics.checkNotNullParameter(userSessionId, "UserSessionId");
        Intrinsics.checkNotNullParameter(token, "Token");
        Intrinsics.checkNotNullParameter(lang, "lang");
        this.receiver = receiver;
        this.address = address;
        this.phoneNoReceiver = phoneNoReceiver;
        this.zipCode = zipCode;
        this.attributesId = attributesId;
        this.branchCode = branchCode;
        this.burnPoint = burnPoint;
        this.memberId = memberId;
        this.propertiesId = propertiesId;
        this.quantity = quantity;
        this.rewardCode = rewardCode;
        this.rewardTypeCode = rewardTypeCode;
        this.sendOption = sendOption;
        this.stockCode = stockCode;
        this.userSessionId = userSessionId;
        this.clubId = clubId;
        this.levelId = levelId;
        this.token = token;
        this.lang = lang;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof EncryptionRedeemReward)) {
            return false;
        }
        EncryptionRedeemReward encryptionRedeemReward = (EncryptionRedeemReward) object;
        if (!Intrinsics.areEqual(this.receiver, encryptionRedeemReward.receiver)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, encryptionRedeemReward.address)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneNoReceiver, encryptionRedeemReward.phoneNoReceiver)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.zipCode, encryptionRedeemReward.zipCode)) {
            return false;
        }
        // attributesId is compared as an object, so null equals null and two equal boxed values
        // match regardless of identity.
        if (!Intrinsics.areEqual(this.attributesId, encryptionRedeemReward.attributesId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.branchCode, encryptionRedeemReward.branchCode)) {
            return false;
        }
        // Primitive fields are compared with == directly, interleaved with the string checks in
        // constructor order.
        if (this.burnPoint != encryptionRedeemReward.burnPoint) {
            return false;
        }
        if (!Intrinsics.areEqual(this.memberId, encryptionRedeemReward.memberId)) {
            return false;
        }
        if (this.propertiesId != encryptionRedeemReward.propertiesId) {
            return false;
        }
        if (this.quantity != encryptionRedeemReward.quantity) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rewardCode, encryptionRedeemReward.rewardCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rewardTypeCode, encryptionRedeemReward.rewardTypeCode)) {
            return false;
        }
        if (this.sendOption != encryptionRedeemReward.sendOption) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stockCode, encryptionRedeemReward.stockCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userSessionId, encryptionRedeemReward.userSessionId)) {
            return false;
        }
        if (this.clubId != encryptionRedeemReward.clubId) {
            return false;
        }
        if (this.levelId != encryptionRedeemReward.levelId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.token, encryptionRedeemReward.token)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lang, encryptionRedeemReward.lang)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // First stage of the hash: receiver's hash times 31 seeds the chain. Then address,
        // phoneNoReceiver and zipCode are folded in through Strings.hashStep with multiplier 31.
        int zipCodeHash = Strings.hashStep(this.zipCode, Strings.hashStep(this.phoneNoReceiver, Strings.hashStep(this.address, this.receiver.hashCode() * 31, 31), 31), 31);
        // attributesId is folded in inline, with 0 for null, because it is the only nullable field
        // in the chain.
        Integer attributesId = this.attributesId;
        // Folds in the remaining fields in constructor order. Strings go through Strings.hashStep,
        // ints are added and then multiplied by 31 by hand, and lang's hash is added last with no
        // multiply. For example, burnPoint is added before the next *31, so a burnPoint of 100
        // adds 3100 to the value handed to memberId's step.
        return this.lang.hashCode() + Strings.hashStep(this.token, (((Strings.hashStep(this.userSessionId, Strings.hashStep(this.stockCode, (Strings.hashStep(this.rewardTypeCode, Strings.hashStep(this.rewardCode, (((Strings.hashStep(this.memberId, (Strings.hashStep(this.branchCode, (zipCodeHash + (attributesId == null ? 0 : attributesId.hashCode())) * 31, 31) + this.burnPoint) * 31, 31) + this.propertiesId) * 31) + this.quantity) * 31, 31), 31) + this.sendOption) * 31, 31), 31) + this.clubId) * 31) + this.levelId) * 31, 31);
    }

    @Override
    public String toString() {
        // The labels use the JSON keys, including "LevelID" and lower-case "lang", in constructor
        // order.
        StringBuilder builder = Strings.newBuilder("EncryptionRedeemReward(Receiver=");
        builder.append(this.receiver);
        builder.append(", Address=");
        builder.append(this.address);
        builder.append(", PhoneNoReceiver=");
        builder.append(this.phoneNoReceiver);
        builder.append(", ZipCode=");
        builder.append(this.zipCode);
        builder.append(", AttributesId=");
        builder.append(this.attributesId);
        builder.append(", BranchCode=");
        builder.append(this.branchCode);
        builder.append(", BurnPoint=");
        builder.append(this.burnPoint);
        builder.append(", MemberId=");
        builder.append(this.memberId);
        builder.append(", PropertiesId=");
        builder.append(this.propertiesId);
        builder.append(", Quantity=");
        builder.append(this.quantity);
        builder.append(", RewardCode=");
        builder.append(this.rewardCode);
        builder.append(", RewardTypeCode=");
        builder.append(this.rewardTypeCode);
        builder.append(", SendOption=");
        builder.append(this.sendOption);
        builder.append(", StockCode=");
        builder.append(this.stockCode);
        builder.append(", UserSessionId=");
        builder.append(this.userSessionId);
        builder.append(", ClubId=");
        builder.append(this.clubId);
        builder.append(", LevelID=");
        builder.append(this.levelId);
        builder.append(", Token=");
        builder.append(this.token);
        builder.append(", lang=");
        return Strings.appendAndClose(builder, this.lang, ')');
    }
}
