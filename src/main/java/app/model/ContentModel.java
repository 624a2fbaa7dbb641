/*
 * Carries the list of ContentListItemModel groups found under the response's "Data" key, next to
 * what BaseResponse provides. Equality and hashing delegate to that list, so two responses match
 * only when their lists hold equal items in the same order.
 */
package app.model;

import app.core.base.selectable.BaseResponse;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Model รายการข้อมูลของ Content
 */
public final class ContentModel extends BaseResponse {
    /**
     * รายการข้อมูลของ Content
     */
    @SerializedName("Data")
    private List<ContentListItemModel> data;

    /**
     * รายการข้อมูลของ Content
     */
    public final List<ContentListItemModel> getData() {
        return data;
    }

    public boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof ContentModel)) return false;
        ContentModel o = (ContentModel) other;
        if(!Intrinsics.areEqual(this.data, o.data)) return false;
        return true;
    }

    public int hashCode() {
        return this.data.hashCode();
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The printed label is list, not data, so log output does not use the field name.
        builder.append("ContentModel(list=");
        builder.append(this.data);
        builder.append(')');
        return builder.toString();
    }
}
