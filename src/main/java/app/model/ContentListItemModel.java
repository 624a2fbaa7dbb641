/*
 * Describes one content group: a name, a text type, a numeric type, a campaign key and a list of
 * HomeMembershipModel entries, each filled by Gson from the annotated keys. Values are read
 * through getters only, since the class defines no setters. equals and hashCode both cover all
 * five fields, and toString prints them under its own labels.
 */
package app.model;

import app.core.base.selectable.ListItem;
import app.core.util.Strings;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Model รายการข้อมูลของ Content
 */
public final class ContentListItemModel extends ListItem {
    /**
     * ชื่อของ Content
     */
    @SerializedName("Name")
    private String name;
    /**
     * ประเภทของ Content
     */
    @SerializedName("Type")
    private String type;
    /**
     * ประเภทของ Content แบบตัวเลข
     */
    @SerializedName("TypeNum")
    private int typeNum;
    /**
     * คีย์ของแคมเปญ
     */
    @SerializedName("KeyCampagin")
    private String keyCampaign;
    /**
     * รายการข้อมูลของ Content
     */
    @SerializedName("Content")
    private List<HomeMembershipModel> content;

    /**
     * รายการข้อมูลของ Content
     */
    public final List<HomeMembershipModel> getContent() {
        return content;
    }

    /**
     * คีย์ของแคมเปญ
     */
    public final String getKeyCampaign() {
        return keyCampaign;
    }

    /**
     * ชื่อของ Content
     */
    public final String getName() {
        return name;
    }

    /**
     * ประเภทของ Content
     */
    public final String getType() {
        return type;
    }

    /**
     * ประเภทของ Content แบบตัวเลข
     */
    public final int getTypeNum() {
        return typeNum;
    }

    /**
     * Two items are equal only when all five fields match. Intrinsics.areEqual lets a null string
     * or list equal another null, while typeNum is compared as a plain int.
     */
    @Override
    public boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof ContentListItemModel)) return false;
        ContentListItemModel o = (ContentListItemModel) other;
        if(!Intrinsics.areEqual(this.name, o.name)) return false;
        if(!Intrinsics.areEqual(this.type, o.type)) return false;
        if(this.typeNum != o.typeNum) return false;
        if(!Intrinsics.areEqual(this.keyCampaign, o.keyCampaign)) return false;
        if(!Intrinsics.areEqual(this.content, o.content)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order, multiplying the running value by 0x1F (31) before
        // each next field: name, then type through Strings.hashStep, typeNum added raw,
        // keyCampaign through Strings.hashStep, and content added last. name and content are
        // dereferenced directly, so a null in either throws NullPointerException.
        return Strings.hashStep(this.keyCampaign,
                (Strings.hashStep(this.type, this.name.hashCode() * 0x1F, 0x1F) + this.typeNum) * 0x1F, 0x1F)
                + this.content.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The labels differ from the field names: name prints as title, type as typeContent and
        // content as Content.
        builder.append("ContentListItemModel(title=");
        builder.append(this.name);
        builder.append(", typeContent=");
        builder.append(this.type);
        builder.append(", typeNum=");
        builder.append(this.typeNum);
        builder.append(", keyCampaign=");
        builder.append(this.keyCampaign);
        builder.append(", Content=");
        builder.append(this.content);
        builder.append(')');
        return builder.toString();
    }

    /**
     * Passes 0 to the ListItem constructor, and gives Gson a no-argument constructor to
     * instantiate through.
     */
    protected ContentListItemModel() {
        super(0);
    }
}
