/*
 * Wraps the list of Category items that Gson reads from the "Data" key of a response, next to
 * whatever BaseResponse carries. Equality, hash and text form depend on that one list alone and
 * ignore inherited state.
 */
package app.model;

import app.core.base.selectable.BaseResponse;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryListModel extends BaseResponse {
    @SerializedName("Data")
    private List<Category> data;

    public final List<Category> getData() {
        return this.data;
    }

    public boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof CategoryListModel)) return false;
        CategoryListModel o = (CategoryListModel) other;
        if(!Intrinsics.areEqual(this.data, o.data)) return false;
        return true;
    }

    public int hashCode() {
        // data is dereferenced directly, so a response without a "Data" key leaves it null and
        // this throws NullPointerException.
        return this.data.hashCode();
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("CategoryListModel(data=");
        builder.append(this.data);
        builder.append(')');
        return builder.toString();
    }
}
