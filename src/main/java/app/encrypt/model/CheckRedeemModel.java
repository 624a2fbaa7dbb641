/*
 * Immutable request body for a redeem check, with each field bound to the JSON key Gson uses for
 * it. The constructor rejects null for the seven string fields, which lets equals, hashCode and
 * toString read them without null guards. equals and hashCode walk all eleven fields in the same
 * order, so two models built from the same arguments compare equal and hash alike.
 */
package app.encrypt.model;

import app.core.util.Strings;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class CheckRedeemModel {

    /**
     * Key spellings are mixed case (MemberId, lang, LevelID, IsClick); the annotation value, not
     * the Java field name, is what Gson reads and writes, so changing an annotation changes the
     * JSON.
     */
    @SerializedName("MemberId")
    private final String memberId;

    @SerializedName("RewardCode")
    private final String rewardCode;

    @SerializedName("RewardTypeCode")
    private final String rewardTypeCode;

    @SerializedName("StockCode")
    private final String stockCode;

    @SerializedName("BurnPoint")
    private final int burnPoint;

    @SerializedName("Quantity")
    private final int quantity;

    @SerializedName("ClubId")
    private final int clubId;

    @SerializedName("LevelID")
    private final int levelId;

    @SerializedName("lang")
    private final String lang;

    @SerializedName("SendBurn")
    private final String sendBurn;

    @SerializedName("IsClick")
    private final String isClick;

    public CheckRedeemModel(
        String memberId,
        String rewardCode,
        String rewardTypeCode,
        String stockCode,
        int burnPoint,
        int quantity,
        int clubId,
        int levelId,
        String lang,
        String sendBurn,
        String isClick
    ) {
        // Each check runs before any field is assigned, so a null argument aborts construction
        // with an exception; the second argument is the name reported in that error, e.g.
        // "MemberId" for memberId.
        Intrinsics.checkNotNullParameter(memberId, "MemberId");
        Intrinsics.checkNotNullParameter(rewardCode, "RewardCode");
        Intrinsics.checkNotNullParameter(rewardTypeCode, "RewardTypeCode");
        Intrinsics.checkNotNullParameter(stockCode, "StockCode");
        Intrinsics.checkNotNullParameter(lang, "lang");
        Intrinsics.checkNotNullParameter(sendBurn, "sendBurn");
        Intrinsics.checkNotNullParameter(isClick, "IsClick");
        this.memberId = memberId;
        this.rewardCode = rewardCode;
        this.rewardTypeCode = rewardTypeCode;
        this.stockCode = stockCode;
        // The four ints are not checked, so zero or negative burnPoint, quantity, clubId and
        // levelId pass through unchanged.
        this.burnPoint = burnPoint;
        this.quantity = quantity;
        this.clubId = clubId;
        this.levelId = levelId;
        this.lang = lang;
        this.sendBurn = sendBurn;
        this.isClick = isClick;
    }

    public final boolean equals(Object obj) {
        // The same object skips every comparison and falls through to return true; any other
        // object must be a CheckRedeemModel and match each field, and the first mismatch returns
        // false.
        if (this != obj) {
            if (!(obj instanceof CheckRedeemModel)) {
                return false;
            }
            CheckRedeemModel checkRedeemModel = (CheckRedeemModel) obj;
            // Intrinsics.areEqual compares strings by value and treats two nulls as equal.
            if (!Intrinsics.areEqual(this.memberId, checkRedeemModel.memberId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.rewardCode, checkRedeemModel.rewardCode)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.rewardTypeCode, checkRedeemModel.rewardTypeCode)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.stockCode, checkRedeemModel.stockCode)) {
                return false;
            }
            if (this.burnPoint != checkRedeemModel.burnPoint) {
                return false;
            }
            if (this.quantity != checkRedeemModel.quantity) {
                return false;
            }
            if (this.clubId != checkRedeemModel.clubId) {
                return false;
            }
            if (this.levelId != checkRedeemModel.levelId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.lang, checkRedeemModel.lang)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.sendBurn, checkRedeemModel.sendBurn)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.isClick, checkRedeemModel.isClick)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Folds the fields through Strings.hashStep with multiplier 31 in the order equals checks
        // them, seeding with memberId.hashCode() * 31 and finishing by adding isClick.hashCode().
        // The ints are added between steps, and each partial sum is multiplied by 31. Calling
        // hashCode directly on memberId and isClick relies on the constructor's null checks.
        return (Strings.hashStep(
            this.sendBurn,
            Strings.hashStep(
                this.lang,
                (
                    (
                        (
                            (
                                (
                                    (
                                        (Strings.hashStep(
                                            this.stockCode,
                                            Strings.hashStep(this.rewardTypeCode, Strings.hashStep(this.rewardCode, this.memberId.hashCode() * 31, 31), 31),
                                            31
                                        ) + this.burnPoint) * 31
                                    ) + this.quantity
                                ) * 31
                            ) + this.clubId
                        ) * 31
                    ) + this.levelId
                ) * 31,
                31
            ),
            31
        ) + this.isClick.hashCode());
    }

    public final String toString() {
        // Labels use the JSON key spellings (MemberId, LevelID, IsClick), and
        // Strings.appendAndClose writes the last value followed by the closing parenthesis.
        StringBuilder sb = Strings.newBuilder("CheckRedeemModel(MemberId=");
        sb.append(this.memberId);
        sb.append(", RewardCode=");
        sb.append(this.rewardCode);
        sb.append(", RewardTypeCode=");
        sb.append(this.rewardTypeCode);
        sb.append(", StockCode=");
        sb.append(this.stockCode);
        sb.append(", BurnPoint=");
        sb.append(this.burnPoint);
        sb.append(", Quantity=");
        sb.append(this.quantity);
        sb.append(", ClubId=");
        sb.append(this.clubId);
        sb.append(", LevelID=");
        sb.append(this.levelId);
        sb.append(", lang=");
        sb.append(this.lang);
        sb.append(", sendBurn=");
        sb.append(this.sendBurn);
        sb.append(", IsClick=");
        return Strings.appendAndClose(sb, this.isClick, ')');
    }
}
