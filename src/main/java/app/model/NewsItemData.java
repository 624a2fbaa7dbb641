/*
 * Represents one news entry, decoded by Gson from keys like NewsId, Title and URL, and usable as a
 * list row through ListItem. NewsListModel holds a list of these and NewsDetailModel holds one,
 * and both build their equality and hashing on this class's equals and hashCode. All eleven fields
 * take part in equals, hashCode and toString in declaration order, and none of these methods call
 * the ListItem versions.
 */
package app.model;

import app.core.base.selectable.ListItem;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class NewsItemData
        extends ListItem {


    @SerializedName("NewsId")
    private int newsId;
    @SerializedName("Title")
    private String title;
    @SerializedName("ShortDescription")
    private String shortDescription;
    @SerializedName("Description")
    private String description;
    @SerializedName("Image")
    private String image;
    /**
     * URL has no getter in this class but still takes part in equality and hashing.
     */
    @SerializedName("URL")
    private String url;
    @SerializedName("ActiveDate")
    private String activeDate;
    @SerializedName("ExpireDate")
    private String expireDate;
    @SerializedName("CreateDate")
    private String createDate;
    @SerializedName("ModifyDate")
    private String modifyDate;
    /**
     * Mapped from the lower-case key isType, unlike the PascalCase keys above; a missing key
     * leaves false.
     */
    @SerializedName("isType")
    private boolean isType;

    public final String getActiveDate() {
        return this.activeDate;
    }

    public final String getCreateDate() {
        return this.createDate;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getExpireDate() {
        return this.expireDate;
    }

    public final String getImage() {
        return this.image;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NewsItemData)) {
            return false;
        }
        NewsItemData newsitemdata = (NewsItemData)other;
        // newsId is compared first, so items with different ids fail before any string comparison.
        if(newsId != newsitemdata.newsId){
            return false;
        }
        if(!Intrinsics.areEqual(title, newsitemdata.title)){
            return false;
        }
        if( !Intrinsics.areEqual(shortDescription, newsitemdata.shortDescription)){
            return false;
        }
        if(!Intrinsics.areEqual(description, newsitemdata.description)){
            return false;
        }
        if( !Intrinsics.areEqual(image, newsitemdata.image)){
            return false;
        }
        if( !Intrinsics.areEqual(url, newsitemdata.url)){
            return false;
        }
        if( !Intrinsics.areEqual(activeDate, newsitemdata.activeDate)){
            return false;
        }
        if(!Intrinsics.areEqual(expireDate, newsitemdata.expireDate)){
            return false;
        }
        if( !Intrinsics.areEqual(createDate, newsitemdata.createDate)){
            return false;
        }
        if( !Intrinsics.areEqual(modifyDate, newsitemdata.modifyDate)){
            return false;
        }
        // isType counts, so the same id and text with a different isType is a different item.
        if( isType != newsitemdata.isType){
            return false;
        }

        return true;
    }

    public final String getModifyDate() {
        return this.modifyDate;
    }

    public final int getNewsId() {
        return this.newsId;
    }

    public final String getShortDescription() {
        return this.shortDescription;
    }

    /**
     * A null string field contributes 0, so a string missing from the JSON still hashes
     * without throwing.
     */
    @Override
    public int hashCode() {
        // Starts from newsId*31 with no seed: newsId 3 and a null title give 93 after the second
        // step.
        int i = newsId *31;
        int j = i + (title == null ? 0 : title.hashCode());
        int k = j * 31;
        int l = k + (shortDescription == null ? 0 : shortDescription.hashCode());
        int m = l * 31;
        int n = m + (description == null ? 0 : description.hashCode());
        int o = n * 31;
        int p = o + (image == null ? 0 : image.hashCode());
        int q = p * 31;
        int r = q + (url == null ? 0 : url.hashCode());
        int s = r * 31;
        int t = s + (activeDate == null ? 0 : activeDate.hashCode());
        int u = t * 31;
        int v = u + (expireDate == null ? 0 : expireDate.hashCode());
        int w = v * 31;
        int x = w + (createDate == null ? 0 : createDate.hashCode());
        int y = x * 31;
        int z = y + (modifyDate == null ? 0 : modifyDate.hashCode());
        int AA = z * 31;
        // isType adds 1 or 0 as the final term, with no trailing multiply.
        int BB = isType ? 1 : 0;
        int CC = AA + BB;
        return CC;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public String toString() {
        // Printed under the label NewsItemDataModel.
        StringBuilder AA = new StringBuilder("NewsItemDataModel(newsId=");
        AA.append(newsId);
        AA.append(", title=");
        AA.append(title);
        AA.append(", shortDescription=");
        AA.append(shortDescription);
        AA.append(", description=");
        AA.append(description);
        AA.append(", image=");
        AA.append(image);
        AA.append(", url=");
        AA.append(url);
        AA.append(", activeDate=");
        AA.append(activeDate);
        AA.append(", expireDate=");
        AA.append(expireDate);
        AA.append(", createDate=");
        AA.append(createDate);
        AA.append(", modifyDate=");
        AA.append(modifyDate);
        AA.append(", isType=");
        AA.append(isType);
        AA.append(')');
        String AA_String = AA.toString();
        return AA_String;
    }

    /**
     * Hands 0 to ListItem; protected in a final class, so only app.model code or reflection can
     * create one.
     */
    protected NewsItemData() {
        super(0);
    }

}
