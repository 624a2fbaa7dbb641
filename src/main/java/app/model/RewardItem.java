/*
 * Models one entry of the list that RewardModel reads from its Data key: points, optional cash
 * values, dates, a URL and display text such as title and image. Like RewardDetailItem it extends
 * ListItem with 0. equals, hashCode and toString cover all 18 declared fields in declaration
 * order. Unlike RewardDetailItem, hashCode here null-checks every reference field, so missing keys
 * never make it throw.
 */
package app.model;

import app.core.base.selectable.ListItem;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class RewardItem extends ListItem {
    @SerializedName("RewardId")
    private int rewardId;

    @SerializedName("RewardCode")
    private  String rewardCode;
    @SerializedName("RewardKey")
    private String rewardKey;

    /**
     * Pointdefault is a primitive int, so a missing key leaves 0, while Cashdefault below is a
     * boxed Integer that stays null.
     */
    @SerializedName("Pointdefault")
    private int pointDefault;
    @SerializedName("Title")
    private String title;
    @SerializedName("Description")
    private String description;
    @SerializedName("Image")
    private String image;

    @SerializedName("Attributes")
    private String attributes;
    @SerializedName("URL")
    private String url;
    @SerializedName("ActiveDate")
    private String activeDate;
    @SerializedName("ExpireDate")
    private String expireDate;
    @SerializedName("IsActive")
    private boolean isActive;
    @SerializedName("CreateDate")
    private String createDate;
    @SerializedName("ModifyDate")
    private String modifyDate;
    /**
     * Unlike the other keys, isType is read from a lowercase JSON key. RewardDetailItem has no
     * such field and always prints isType as false.
     */
    @SerializedName("isType")
    private boolean isType;

    @SerializedName("Cashdefault")
    private Integer cashDefault;

    @SerializedName("CashSale")
    private Integer cashSale;

    @SerializedName("TypeBurn")
    private Integer typeBurn;

    public final String getImage() {
        return this.image;
    }

    /**
     * Returns the raw point count, which is 0 when Pointdefault is absent from the JSON.
     */
    public final int getPointDefault() {
        return this.pointDefault;
    }

    public final String getRewardCode() {
        return this.rewardCode;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Returns false at the first of the 18 fields that differs. int and boolean fields use !=,
     * references use the null-safe Intrinsics.areEqual, and ListItem's state is not compared.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RewardItem)) {
            return false;
        } else {
            RewardItem that = (RewardItem) other;
            if (this.rewardId != that.rewardId) {
                return false;
            } else if (!Intrinsics.areEqual(this.rewardCode, that.rewardCode)) {
                return false;
            } else if (!Intrinsics.areEqual(this.rewardKey, that.rewardKey)) {
                return false;
            } else if (this.pointDefault != that.pointDefault) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, that.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.description, that.description)) {
                return false;
            } else if (!Intrinsics.areEqual(this.image, that.image)) {
                return false;
            } else if (!Intrinsics.areEqual(this.attributes, that.attributes)) {
                return false;
            } else if (!Intrinsics.areEqual(this.url, that.url)) {
                return false;
            } else if (!Intrinsics.areEqual(this.activeDate, that.activeDate)) {
                return false;
            } else if (!Intrinsics.areEqual(this.expireDate, that.expireDate)) {
                return false;
            } else if (this.isActive != that.isActive) {
                return false;
            } else if (!Intrinsics.areEqual(this.createDate, that.createDate)) {
                return false;
            } else if (!Intrinsics.areEqual(this.modifyDate, that.modifyDate)) {
                return false;
            } else if (this.isType != that.isType) {
                return false;
            } else if (!Intrinsics.areEqual(this.cashDefault, that.cashDefault)) {
                return false;
            } else if (!Intrinsics.areEqual(this.cashSale, that.cashSale)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.typeBurn, that.typeBurn);
            }
        }
    }

    public int hashCode() {
        // Uses the same order as equals, with a factor of 31 per step. Every String and Integer
        // falls back to 0 when null, so unlike RewardDetailItem.hashCode nothing here can throw.
        int start = this.rewardId * 31;
        String text = this.rewardCode;
        int result = (start + (text != null ? text.hashCode() : 0)) * 31;
        text = this.rewardKey;
        // pointDefault joins in the same expression as rewardKey: with rewardKey's hash k, this
        // step is ((result + k)*31 + pointDefault)*31.
        result = ((result + (text != null ? text.hashCode() : 0)) * 31 + this.pointDefault) * 31;
        text = this.title;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.description;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.image;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.attributes;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.url;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.activeDate;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.expireDate;
        // isActive adds 1 or 0 right after expireDate, inside the same step.
        result = (((result + (text != null ? text.hashCode() : 0)) * 31 + (this.isActive ? 1 : 0)) * 31);
        text = this.createDate;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.modifyDate;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        Integer number = this.cashDefault;
        // isType adds 1 or 0 just before cashDefault. For example, with isType true and
        // cashDefault null, a running value r becomes ((r + 1)*31 + 0)*31.
        result = (((result + (this.isType ? 1 : 0)) * 31 + (number != null ? number.hashCode() : 0)) * 31);
        number = this.cashSale;
        result = (result + (number != null ? number.hashCode() : 0)) * 31;
        number = this.typeBurn;
        return result + (number != null ? number.hashCode() : 0);
    }

    public String toString() {
        // Each String is swapped for "null" when absent, which is what StringBuilder would print
        // anyway. The prefix reads RewardItemModel and the points label is pointdefault.
        StringBuilder head = (new StringBuilder()).append("RewardItemModel(rewardId=").append(this.rewardId).append(", rewardCode=");
        String value = this.rewardCode;
        if (value == null) value = "null";
        StringBuilder builder = head.append(value).append(", rewardKey=");
        value = this.rewardKey;
        if (value == null) value = "null";
        builder = builder.append(value).append(", pointdefault=").append(this.pointDefault).append(", title=");
        value = this.title;
        if (value == null) value = "null";
        builder = builder.append(value).append(", description=");
        value = this.description;
        if (value == null) value = "null";
        builder = builder.append(value).append(", image=");
        value = this.image;
        if (value == null) value = "null";
        builder = builder.append(value).append(", attributes=");
        value = this.attributes;
        if (value == null) value = "null";
        builder = builder.append(value).append(", url=");
        value = this.url;
        if (value == null) value = "null";
        builder = builder.append(value).append(", activeDate=");
        value = this.activeDate;
        if (value == null) value = "null";
        builder = builder.append(value).append(", expireDate=");
        value = this.expireDate;
        if (value == null) value = "null";
        builder = builder.append(value).append(", isActive=").append(this.isActive).append(", createDate=");
        value = this.createDate;
        if (value == null) value = "null";
        builder = builder.append(value).append(", modifyDate=");
        value = this.modifyDate;
        if (value == null) value = "null";
        builder = builder.append(value).append(", isType=").append(this.isType).append(", cashDefault=").append(this.cashDefault).append(", cashSale=").append(this.cashSale).append(", typeBurn=").append(this.typeBurn).append(')');
        return builder.toString();
    }

    /**
     * Protected in a final class, so construction is limited to app.model code or reflection; it
     * passes 0 to ListItem.
     */
    protected RewardItem() {
        super(0);
    }
}
