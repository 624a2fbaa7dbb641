/*
 * Models one reward's full detail as Gson reads it from JSON: codes and keys, display text and
 * banners, burn points, a ProductGroup item list, redeem and delivery state, opening times, dates
 * and optional cash values. It extends ListItem, passing 0 to its constructor. equals, hashCode
 * and toString walk the 27 declared fields in declaration order, and toString also prints a
 * constant isType=false. No code here assigns the fields after construction, so they hold whatever
 * deserialization sets.
 */
package app.model;

import app.core.base.selectable.ListItem;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class RewardDetailItem extends ListItem {
    @SerializedName("RewardId")
    private int rewardId;
    @SerializedName("RewardTypeCode")
    private String rewardTypeCode;
    @SerializedName("RewardCode")
    private String rewardCode;
    @SerializedName("RewardKey")
    private String rewardKey;
    @SerializedName("Title")
    private String title;
    @SerializedName("Description")
    private String description;
    @SerializedName("TypeBanner")
    private String typeBanner;
    @SerializedName("KeysBanner")
    private String keysBanner;
    @SerializedName("Image")
    private String image;
    @SerializedName("ImageBanner")
    private String imageBanner;
    @SerializedName("ActiveDate")
    private String activeDate;
    @SerializedName("ExpireDate")
    private String expireDate;
    /**
     * Gson matches serialized names exactly, including case, so keys such as Burnpoint,
     * DeliveryinProgress and Cashdefault must keep this spelling for their fields to be filled. A
     * missing key leaves the field at its default value.
     */
    @SerializedName("Burnpoint")
    private int burnPoint;
    /**
     * Holds the Item array as ProductGroup objects. When the key is absent the list stays null,
     * which equals and toString tolerate but hashCode does not.
     */
    @SerializedName("Item")
    private List<ProductGroup> items;
    @SerializedName("IsActive")
    private boolean isActive;
    @SerializedName("IsRedeem")
    private boolean isRedeem;
    @SerializedName("SendOption")
    private int sendOption;
    @SerializedName("Quantity")
    private int quantity;
    @SerializedName("DeliveryinProgress")
    private String deliveryInProgress;
    @SerializedName("EstimatedDate")
    private String estimatedDate;
    @SerializedName("OpenTime")
    private String openTime;
    @SerializedName("CloseTime")
    private String closeTime;
    @SerializedName("CreateDate")
    private String createDate;
    @SerializedName("ModifyDate")
    private String modifyDate;
    /**
     * The cash and burn-type values are boxed Integers, so an absent key stays null instead of
     * becoming 0, and every method here null-checks them.
     */
    @SerializedName("Cashdefault")
    private Integer cashDefault;
    @SerializedName("CashSale")
    private Integer cashSale;
    @SerializedName("TypeBurn")
    private Integer typeBurn;

    /**
     * Compares all 27 declared fields one by one and returns false at the first difference.
     * Primitives use != and references use the null-safe Intrinsics.areEqual. State held in
     * ListItem is not compared, since super.equals is never called.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RewardDetailItem)) {
            return false;
        } else {
            RewardDetailItem that = (RewardDetailItem) other;
            if (this.rewardId != that.rewardId) {
                return false;
            } else if (!Intrinsics.areEqual(this.rewardTypeCode, that.rewardTypeCode)) {
                return false;
            } else if (!Intrinsics.areEqual(this.rewardCode, that.rewardCode)) {
                return false;
            } else if (!Intrinsics.areEqual(this.rewardKey, that.rewardKey)) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, that.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.description, that.description)) {
                return false;
            } else if (!Intrinsics.areEqual(this.typeBanner, that.typeBanner)) {
                return false;
            } else if (!Intrinsics.areEqual(this.keysBanner, that.keysBanner)) {
                return false;
            } else if (!Intrinsics.areEqual(this.image, that.image)) {
                return false;
            } else if (!Intrinsics.areEqual(this.imageBanner, that.imageBanner)) {
                return false;
            } else if (!Intrinsics.areEqual(this.activeDate, that.activeDate)) {
                return false;
            } else if (!Intrinsics.areEqual(this.expireDate, that.expireDate)) {
                return false;
            } else if (this.burnPoint != that.burnPoint) {
                return false;
            } else if (!Intrinsics.areEqual(this.items, that.items)) {
                return false;
            } else if (this.isActive != that.isActive) {
                return false;
            } else if (this.isRedeem != that.isRedeem) {
                return false;
            } else if (this.sendOption != that.sendOption) {
                return false;
            } else if (this.quantity != that.quantity) {
                return false;
            } else if (!Intrinsics.areEqual(this.deliveryInProgress, that.deliveryInProgress)) {
                return false;
            } else if (!Intrinsics.areEqual(this.estimatedDate, that.estimatedDate)) {
                return false;
            } else if (!Intrinsics.areEqual(this.openTime, that.openTime)) {
                return false;
            } else if (!Intrinsics.areEqual(this.closeTime, that.closeTime)) {
                return false;
            } else if (!Intrinsics.areEqual(this.createDate, that.createDate)) {
                return false;
            } else if (!Intrinsics.areEqual(this.modifyDate, that.modifyDate)) {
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
        // Follows the same field order as equals, each step adding a field's contribution and
        // multiplying by 31. Null Strings and Integers add 0, booleans add 1 or 0, and int
        // overflow wraps silently.
        int start = this.rewardId * 31;
        String text = this.rewardTypeCode;
        int result = (start + (text != null ? text.hashCode() : 0)) * 31;
        text = this.rewardCode;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.rewardKey;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.title;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.description;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.typeBanner;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.keysBanner;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.image;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.imageBanner;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.activeDate;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.expireDate;
        // burnPoint is folded into the same expression as expireDate: with expireDate's hash e,
        // this step is ((result + e)*31 + burnPoint)*31.
        result = ((result + (text != null ? text.hashCode() : 0)) * 31 + this.burnPoint) * 31;
        List<ProductGroup> itemList = this.items;
        // items is dereferenced with no null check, so a reward whose Item array was missing makes
        // hashCode throw NullPointerException.
        result = result + itemList.hashCode();
        // Example: with isActive true and isRedeem false, a running value r becomes (r*31 + 1)*31
        // + 0.
        result = result * 31 + (this.isActive ? 1 : 0);
        result = result * 31 + (this.isRedeem ? 1 : 0);
        // sendOption and quantity are added as raw ints, each followed by another multiplication
        // by 31.
        result = ((result * 31 + this.sendOption) * 31 + this.quantity) * 31;
        text = this.deliveryInProgress;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.estimatedDate;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.openTime;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.closeTime;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.createDate;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        // modifyDate is hashed without a null check, unlike the String fields before it, so a null
        // modifyDate also throws here.
        result = (result + this.modifyDate.hashCode()) * 31;
        Integer number = this.cashDefault;
        // isType is always false here, so it contributes 0
        result = ((result + 0) * 31 + (number != null ? number.hashCode() : 0)) * 31;
        number = this.cashSale;
        result = (result + (number != null ? number.hashCode() : 0)) * 31;
        number = this.typeBurn;
        // The last field is added without a trailing *31, so every earlier term has been
        // multiplied once more for each field after it.
        return result + (number != null ? number.hashCode() : 0);
    }

    public String toString() {
        // The text starts with RewardDetailItemModel and uses the labels itemOption and
        // deliveryinProgress for items and deliveryInProgress, so labels do not match field names
        // exactly. Null values print as "null".
        StringBuilder head = (new StringBuilder()).append("RewardDetailItemModel(rewardId=").append(this.rewardId).append(", rewardTypeCode=").append(this.rewardTypeCode).append(", rewardCode=").append(this.rewardCode).append(", rewardKey=");
        String rewardKeyText = this.rewardKey;
        if (rewardKeyText == null) {
            rewardKeyText = "null";
        }

        StringBuilder builder = head.append(rewardKeyText).append(", title=").append(this.title).append(", description=").append(this.description).append(", typeBanner=");
        String value = this.typeBanner;
        if (value == null) {
            value = "null";
        }

        // items is printed through the list's own toString, so its output depends on
        // ProductGroup.toString.
        builder = builder.append(value).append(", keysBanner=").append(this.keysBanner).append(", image=").append(this.image).append(", imageBanner=").append(this.imageBanner).append(", activeDate=").append(this.activeDate).append(", expireDate=").append(this.expireDate).append(", burnPoint=").append(this.burnPoint).append(", itemOption=").append(this.items).append(", isActive=").append(this.isActive).append(", isRedeem=");
        builder = builder.append(this.isRedeem).append(", sendOption=").append(this.sendOption).append(", quantity=").append(this.quantity).append(", deliveryinProgress=").append(this.deliveryInProgress).append(", estimatedDate=").append(this.estimatedDate).append(", openTime=").append(this.openTime).append(", closeTime=").append(this.closeTime).append(", createDate=").append(this.createDate).append(", modifyDate=").append(this.modifyDate).append(", isType=");
        // isType is always false for reward details
        builder = builder.append(false).append(", cashDefault=").append(this.cashDefault).append(", cashSale=");
        builder = builder.append(this.cashSale).append(", typeBurn=");
        return builder.append(this.typeBurn).append(')').toString();
    }

    /**
     * Getters return the stored references directly. items in particular is the same list object
     * that equals and hashCode read, so a caller's changes to it show up in both.
     */
    public final String getActiveDate() {
        return this.activeDate;
    }

    public final int getBurnPoint() {
        return this.burnPoint;
    }

    public final Integer getCashDefault() {
        return this.cashDefault;
    }

    public final Integer getCashSale() {
        return this.cashSale;
    }

    public final String getCreateDate() {
        return this.createDate;
    }

    public final String getDeliveryInProgress() {
        return this.deliveryInProgress;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getEstimatedDate() {
        return this.estimatedDate;
    }

    public final String getExpireDate() {
        return this.expireDate;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getImageBanner() {
        return this.imageBanner;
    }

    public final List<ProductGroup> getItems() {
        return this.items;
    }

    public final String getKeysBanner() {
        return this.keysBanner;
    }

    public final String getModifyDate() {
        return this.modifyDate;
    }

    public final int getQuantity() {
        return this.quantity;
    }

    public final String getRewardCode() {
        return this.rewardCode;
    }

    public final int getRewardId() {
        return this.rewardId;
    }

    public final String getRewardTypeCode() {
        return this.rewardTypeCode;
    }

    public final int getSendOption() {
        return this.sendOption;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getTypeBanner() {
        return this.typeBanner;
    }

    public final Integer getTypeBurn() {
        return this.typeBurn;
    }

    /**
     * Named isRedeem rather than getIsRedeem, following the boolean field's own name.
     */
    public final boolean isRedeem() {
        return this.isRedeem;
    }

    /**
     * Protected inside a final class, so only code in app.model or reflection can call it; it
     * passes 0 to ListItem's constructor.
     */
    protected RewardDetailItem() {
        super(0);
    }
}
