/*
 * Carries one reward record decoded from JSON, each field bound to a capitalized key by
 * SerializedName. Nothing in the class assigns a field, so the values come from reflective
 * deserialization: absent string keys stay null and absent numeric keys stay 0. Callers read a
 * subset of the fields through getters, while equals, hashCode and toString cover all eighteen
 * fields, so two records match only when every value matches.
 */
package app.encrypt.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class DeMyRewardsDetailModel {

    /**
     * Dates and times stay as raw strings; no parsing or format check happens in this class.
     */
    @SerializedName("ActiveDate")
    private String activeDate;
    @SerializedName("Barcode")
    private String barcode;
    @SerializedName("CloseTime")
    private String closeTime;
    @SerializedName("Description")
    private String description;
    @SerializedName("ExpireDate")
    private String expireDate;
    /**
     * historyId is compared and hashed but has no getter; an absent key leaves it 0.
     */
    @SerializedName("HistoryId")
    private int historyId;
    @SerializedName("RewardId")
    private int rewardId;
    @SerializedName("Image")
    private String image;
    @SerializedName("MemberId")
    private String memberId;
    @SerializedName("OpenTime")
    private String openTime;
    @SerializedName("Point")
    private int point;
    @SerializedName("RewardCode")
    private String rewardCode;
    @SerializedName("RewardTypeCode")
    private String rewardTypeCode;
    @SerializedName("StockCode")
    private String stockCode;
    @SerializedName("Title")
    private String title;
    @SerializedName("TimeCountDown")
    private String timeCountDown;
    @SerializedName("TypeBurn")
    private String typeBurn;
    @SerializedName("Cash")
    private int cash;

    /**
     * Returns null when the Barcode key was missing from the JSON.
     */
    public final String getBarcode() {
        return barcode;
    }

    public final String getDescription() {
        return description;
    }

    public final String getExpireDate() {
        return expireDate;
    }

    public final String getImage() {
        return image;
    }

    /**
     * Returns 0 when the Point key was absent, which cannot be told apart from a real zero.
     */
    public final int getPoint() {
        return point;
    }

    /**
     * Compares the fields in declaration order. Intrinsics.areEqual treats two nulls as equal and
     * a null against a value as different, so no field needs its own null check; int fields use
     * plain !=.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DeMyRewardsDetailModel)) return false;

        DeMyRewardsDetailModel deMyRewardsDetailModel = (DeMyRewardsDetailModel) other;

        if (!Intrinsics.areEqual(this.activeDate, deMyRewardsDetailModel.activeDate)) return false;
        if (!Intrinsics.areEqual(this.barcode, deMyRewardsDetailModel.barcode)) return false;
        if (!Intrinsics.areEqual(this.closeTime, deMyRewardsDetailModel.closeTime)) return false;
        if (!Intrinsics.areEqual(this.description, deMyRewardsDetailModel.description)) return false;
        if (!Intrinsics.areEqual(this.expireDate, deMyRewardsDetailModel.expireDate)) return false;
        if (this.historyId != deMyRewardsDetailModel.historyId) return false;
        if (this.rewardId != deMyRewardsDetailModel.rewardId) return false;
        if (!Intrinsics.areEqual(this.image, deMyRewardsDetailModel.image)) return false;
        if (!Intrinsics.areEqual(this.memberId, deMyRewardsDetailModel.memberId)) return false;
        if (!Intrinsics.areEqual(this.openTime, deMyRewardsDetailModel.openTime)) return false;
        if (this.point != deMyRewardsDetailModel.point) return false;
        if (!Intrinsics.areEqual(this.rewardCode, deMyRewardsDetailModel.rewardCode)) return false;
        if (!Intrinsics.areEqual(this.rewardTypeCode, deMyRewardsDetailModel.rewardTypeCode)) return false;
        if (!Intrinsics.areEqual(this.stockCode, deMyRewardsDetailModel.stockCode)) return false;
        if (!Intrinsics.areEqual(this.title, deMyRewardsDetailModel.title)) return false;
        if (!Intrinsics.areEqual(this.timeCountDown, deMyRewardsDetailModel.timeCountDown)) return false;
        if (!Intrinsics.areEqual(this.typeBurn, deMyRewardsDetailModel.typeBurn)) return false;
        if (this.cash != deMyRewardsDetailModel.cash) return false;

        return true;
    }

    /**
     * Like getPoint, yields 0 when RewardId was absent from the JSON.
     */
    public final int getRewardId() {
        return rewardId;
    }

    public final String getRewardTypeCode() {
        return rewardTypeCode;
    }

    /**
     * The countdown arrives as a string, exactly as sent; no parsing happens here.
     */
    public final String getTimeCountDown() {
        return timeCountDown;
    }

    /**
     * Folds each field into a running value with the usual multiply-by-31 step, a null string
     * contributing 0 and an int contributing itself; arithmetic wraps silently on overflow.
     * Example: if every field were null or 0 except cash = 5, each step keeps result at 0 and the
     * final line returns 0 * 31 + 5 = 5.
     */
    @Override
    public int hashCode() {
        int result = this.activeDate == null ? 0 : this.activeDate.hashCode();
        result = (31 * result) + (this.barcode == null ? 0 : this.barcode.hashCode());
        result = (31 * result) + (this.closeTime == null ? 0 : this.closeTime.hashCode());
        result = (31 * result) + (this.description == null ? 0 : this.description.hashCode());
        result = (31 * result) + (this.expireDate == null ? 0 : this.expireDate.hashCode());
        result = (31 * result) + this.historyId;
        result = (31 * result) + this.rewardId;
        result = (31 * result) + (this.image == null ? 0 : this.image.hashCode());
        result = (31 * result) + (this.memberId == null ? 0 : this.memberId.hashCode());
        result = (31 * result) + (this.openTime == null ? 0 : this.openTime.hashCode());
        result = (31 * result) + this.point;
        result = (31 * result) + (this.rewardCode == null ? 0 : this.rewardCode.hashCode());
        result = (31 * result) + (this.rewardTypeCode == null ? 0 : this.rewardTypeCode.hashCode());
        result = (31 * result) + (this.stockCode == null ? 0 : this.stockCode.hashCode());
        result = (31 * result) + (this.title == null ? 0 : this.title.hashCode());
        result = (31 * result) + (this.timeCountDown == null ? 0 : this.timeCountDown.hashCode());
        result = (31 * result) + (this.typeBurn == null ? 0 : this.typeBurn.hashCode());

        // Writes the last step as result * 31, which is the same product as 31 * result in the
        // lines above.
        return (result * 31) + this.cash;
    }

    public final String getTitle() {
        return title;
    }

    /**
     * Labels each value with its JSON key, so null strings print as the word null and absent
     * numbers print as 0.
     */
    @Override
    public String toString() {
        return "DeMyRewardsDetailModel("
                + "ActiveDate=" + this.activeDate
                + ", Barcode=" + this.barcode
                + ", CloseTime=" + this.closeTime
                + ", Description=" + this.description
                + ", ExpireDate=" + this.expireDate
                + ", HistoryId=" + this.historyId
                +	", RewardId=" + this.rewardId
                +   ", Image=" + this.image
                + ", MemberId=" + this.memberId
                + ", OpenTime=" + this.openTime
                + ", Point=" + this.point
                + ", RewardCode=" + this.rewardCode
                + ", RewardTypeCode=" + this.rewardTypeCode
                + ", StockCode=" + this.stockCode
                + ", Title=" + this.title
                    + ", TimeCountDown=" + this.timeCountDown
                    + ", TypeBurn=" + this.typeBurn
                    + ", Cash=" + this.cash
                    + ')';
        }

}
