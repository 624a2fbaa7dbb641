/*
 * Carries one list entry that Gson fills from JSON: news, item and reward ids, reward code and
 * key, title and two descriptions, cash and point values, an image, keys, a target type and URL,
 * and four date strings. Because it extends ListItem, it can be used wherever a ListItem is
 * expected. equals, hashCode and toString cover all twenty-one fields in declaration order. Some
 * getters are aliases: getContentType returns the same field as getType, and getSubtitle returns
 * the same field as getTitle.
 */
package app.model;

import app.core.base.selectable.ListItem;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import app.core.util.Strings;
import java.util.Objects;

public final class HomeMembershipModel extends ListItem {
    /**
     * newsId, id, rewardId and typeNum are primitives. If their keys are missing, Gson leaves them
     * at 0, so equals compares them with != and hashCode adds them directly with no null case.
     */
    @SerializedName("NewsId")
    private int newsId;
    @SerializedName("Id")
    private int id;
    @SerializedName("RewardId")
    private int rewardId;
    @SerializedName("RewardCode")
    private String rewardCode;
    @SerializedName("RewardKey")
    private String rewardKey;
    @SerializedName("Title")
    private String title;
    /**
     * Gson matches keys exactly, so the annotation must keep "Cashdefault" with a lower-case d,
     * unlike "CashSale" just below.
     */
    @SerializedName("Cashdefault")
    private Integer cashDefault;
    @SerializedName("CashSale")
    private Integer cashSale;
    @SerializedName("TypeBurn")
    private Integer typeBurn;
    @SerializedName("ShortDescription")
    private String shortDescription;
    @SerializedName("Description")
    private String description;
    @SerializedName("Image")
    private String image;
    @SerializedName("Keys")
    private String keys;
    @SerializedName("URL")
    private String url;
    @SerializedName("Type")
    private String type;
    @SerializedName("TypeNum")
    private int typeNum;
    /**
     * "Pointdefault" is matched exactly as written, in the same lower-case style as "Cashdefault".
     */
    @SerializedName("Pointdefault")
    private Integer pointDefault;
    /**
     * The four dates are kept as raw strings and never parsed here. Two entries therefore count as
     * equal only if their date text matches character for character.
     */
    @SerializedName("ActiveDate")
    private String activeDate;
    @SerializedName("ExpireDate")
    private String expireDate;
    @SerializedName("CreateDate")
    private String createDate;
    @SerializedName("ModifyDate")
    private String modifyDate;

    public final String getActiveDate() {
        return this.activeDate;
    }

    public final String getExpireDate() {
        return this.expireDate;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getKeys() {
        return this.keys;
    }

    public final int getNewsId() {
        return this.newsId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeMembershipModel)) {
            return false;
        }
        HomeMembershipModel other = (HomeMembershipModel) obj;
        if (this.newsId != other.newsId) {
            return false;
        }
        if (this.id != other.id) {
            return false;
        }
        if (this.rewardId != other.rewardId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rewardCode, other.rewardCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rewardKey, other.rewardKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cashDefault, other.cashDefault)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cashSale, other.cashSale)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.typeBurn, other.typeBurn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shortDescription, other.shortDescription)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, other.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image, other.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.keys, other.keys)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, other.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, other.type)) {
            return false;
        }
        if (this.typeNum != other.typeNum) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pointDefault, other.pointDefault)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.activeDate, other.activeDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expireDate, other.expireDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createDate, other.createDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.modifyDate, other.modifyDate)) {
            return false;
        }
        return true;
    }

    public final Integer getPointDefault() {
        return this.pointDefault;
    }

    public final String getRewardCode() {
        return this.rewardCode;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Every nullable field, Integer or String, is null-guarded and contributes 0 to the hash when
     * its key is missing from the response.
     */
    @Override
    public int hashCode() {
        int cashSaleHash;
        int typeBurnHash;
        // Worked example: newsId=1, id=2, rewardId=3, with rewardCode, rewardKey and title null,
        // gives 947532546 at this point. Later steps keep multiplying by 31 and wrap around in int
        // range, which is acceptable for a hash.
        int result = ((((((((((this.newsId * 31) + this.id) * 31) + this.rewardId) * 31) + Objects.hashCode(this.rewardCode)) * 31) + Objects.hashCode(this.rewardKey)) * 31) + Objects.hashCode(this.title)) * 31;
        Integer cashDefault = this.cashDefault;
        // Each step has the form (accumulator + fieldHash) * 31, taken in declaration order.
        // Reordering the steps or fields would change every hash value, but it would not break
        // consistency with equals.
        int withCashDefault = (result + (cashDefault == null ? 0 : cashDefault.hashCode())) * 31;
        Integer cashSale = this.cashSale;
        if (cashSale == null) {
            cashSaleHash = 0;
        } else {
            cashSaleHash = cashSale.hashCode();
        }
        int withCashSale = (withCashDefault + cashSaleHash) * 31;
        Integer typeBurn = this.typeBurn;
        if (typeBurn == null) {
            typeBurnHash = 0;
        } else {
            typeBurnHash = typeBurn.hashCode();
        }
        int withUrl = (((((((((((withCashSale + typeBurnHash) * 31) + Objects.hashCode(this.shortDescription)) * 31) + Objects.hashCode(this.description)) * 31) + Objects.hashCode(this.image)) * 31) + Objects.hashCode(this.keys)) * 31) + Objects.hashCode(this.url)) * 31;
        int pointDefaultHash = 0;
        // typeNum is added as a raw int, in the same way as the three leading ids.
        int withTypeNum = (((withUrl + Objects.hashCode(this.type)) * 31) + this.typeNum) * 31;
        Integer pointDefault = this.pointDefault;
        if (pointDefault != null) {
            pointDefaultHash = pointDefault.hashCode();
        }
        // modifyDate is the last field, so its hash is added without the trailing multiply by 31.
        return ((((((((withTypeNum + pointDefaultHash) * 31) + Objects.hashCode(this.activeDate)) * 31) + Objects.hashCode(this.expireDate)) * 31) + Objects.hashCode(this.createDate)) * 31) + Objects.hashCode(this.modifyDate);
    }

    public final String getType() {
        return this.type;
    }

    /**
     * A banner entry's target: its type ("URL", "News" or "Rewards"), its URL (the web address, or
     * the news id / reward code it opens) and its title.
     */
    public final String getContentType() {
        return this.type;
    }

    public final String getUrl() {
        return this.url;
    }

    /**
     * This returns title, the same value as getTitle, because the class has no separate subtitle
     * field.
     */
    public final String getSubtitle() {
        return this.title;
    }

    public final int getTypeNum() {
        return this.typeNum;
    }

    @Override
    public String toString() {
        StringBuilder builder = Strings.newBuilder("HomeMembershipModel(newsId=");
        builder.append(this.newsId);
        builder.append(", id=");
        builder.append(this.id);
        builder.append(", rewardId=");
        builder.append(this.rewardId);
        builder.append(", rewardCode=");
        builder.append(this.rewardCode);
        builder.append(", rewardKey=");
        builder.append(this.rewardKey);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", cashDefault=");
        builder.append(this.cashDefault);
        builder.append(", cashSale=");
        builder.append(this.cashSale);
        builder.append(", typeBurn=");
        builder.append(this.typeBurn);
        builder.append(", shortDescription=");
        builder.append(this.shortDescription);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(", image=");
        builder.append(this.image);
        builder.append(", keys=");
        builder.append(this.keys);
        builder.append(", url=");
        builder.append(this.url);
        // The toString labels for type and pointDefault are "typeItem" and "pointdefault". Those
        // differ from both the Java field names and the JSON keys, which matters when searching
        // logs.
        builder.append(", typeItem=");
        builder.append(this.type);
        builder.append(", typeNum=");
        builder.append(this.typeNum);
        builder.append(", pointdefault=");
        builder.append(this.pointDefault);
        builder.append(", activeDate=");
        builder.append(this.activeDate);
        builder.append(", expireDate=");
        builder.append(this.expireDate);
        builder.append(", createDate=");
        builder.append(this.createDate);
        builder.append(", modifyDate=");
        return Strings.appendAndClose(builder, this.modifyDate, ')');
    }

    /**
     * This is the only constructor. It is protected and takes no arguments, and Gson can call such
     * a constructor reflectively when it builds instances. The 0 is passed on to ListItem's
     * constructor.
     */
    protected HomeMembershipModel() {
        super(0);
    }
}
