package app.encrypt.model;

import app.util.Strings;
import h.d.d.z.b;
import k.r.b.g_2;

/**
 * The wire keys are mostly capitalised, but "lang" is lower case, so the annotation strings must
 * be kept exactly as given.
 */
public final class CheckRedeemModel {

    @b("MemberId")
    private final String memberId;

    @b("RewardCode")
    private final String rewardCode;

    @b("RewardTypeCode")
    private final String rewardTypeCode;

    @b("StockCode")
    private final String stockCode;

    @b("BurnPoint")
    private final int burnPoint;

    @b("Quantity")
    private final int quantity;

    @b("ClubId")
    private final int clubId;

    @b("LevelID")
    private final int levelId;

    @b("lang")
    private final String lang;

    @b("SendBurn")
    private final String sendBurn;

    @b("IsClick")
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
        // The seven String arguments are checked in declaration order before assignment; the
        // failure message for sendBurn uses the lower-case name while the others match their wire
        // keys.
        g_2.g(memberId, "MemberId");
        g_2.g(rewardCode, "RewardCode");
        g_2.g(rewardTypeCode, "RewardTypeCode");
        g_2.g(stockCode, "StockCode");
        g_2.g(lang, "lang");
        g_2.g(sendBurn, "sendBurn");
        g_2.g(isClick, "IsClick");
        this.memberId = memberId;
        this.rewardCode = rewardCode;
        this.rewardTypeCode = rewardTypeCode;
        this.stockCode = stockCode;
        this.burnPoint = burnPoint;
        this.quantity = quantity;
        this.clubId = clubId;
        this.levelId = levelId;
        this.lang = lang;
        this.sendBurn = sendBurn;
        this.isClick = isClick;
    }

    /**
     * Equal only when all eleven fields match; the same instance returns true without reading any
     * field.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof CheckRedeemModel)) {
                return false;
            }
            CheckRedeemModel checkRedeemModel = (CheckRedeemModel) obj;
            if (!g_2.b(this.memberId, checkRedeemModel.memberId)) {
                return false;
            }
            if (!g_2.b(this.rewardCode, checkRedeemModel.rewardCode)) {
                return false;
            }
            if (!g_2.b(this.rewardTypeCode, checkRedeemModel.rewardTypeCode)) {
                return false;
            }
            if (!g_2.b(this.stockCode, checkRedeemModel.stockCode)) {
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
            if (!g_2.b(this.lang, checkRedeemModel.lang)) {
                return false;
            }
            if (!g_2.b(this.sendBurn, checkRedeemModel.sendBurn)) {
                return false;
            }
            if (!g_2.b(this.isClick, checkRedeemModel.isClick)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The hash starts from memberId * 31, folds in the Strings through hashStep and the ints by
     * plain addition, each followed by * 31. It ends with isClick's hash added without a multiply.
     * The nesting runs innermost first, in the same field order as equals.
     */
    public final int hashCode() {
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

    /**
     * Labels follow the wire keys, except that sendBurn is printed in lower case.
     */
    public final String toString() {
        StringBuilder sb = Strings.builder("CheckRedeemModel(MemberId=");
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
        return Strings.finishString(sb, this.isClick, ')');
    }
}
