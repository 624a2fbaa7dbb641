/*
 * Holds the list of ProvinceItem entries that Gson reads from the "Data" key, next to
 * BaseResponse's members. Equality and hash come from that list, so both order and every entry
 * count.
 */
package app.model;

import app.core.base.selectable.BaseResponse;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ProvinceModel extends BaseResponse {
    @SerializedName("Data")
    private List<ProvinceItem> data;

    public final List<ProvinceItem> getData() {
        return data;
    }

    public boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof ProvinceModel)) return false;
        ProvinceModel o = (ProvinceModel) other;
        if(!Intrinsics.areEqual(this.data, o.data)) return false;
        return true;
    }

    public int hashCode() {
        // Throws NullPointerException if "Data" was missing, since data is dereferenced directly.
        return this.data.hashCode();
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ProvinceModel(data=");
        builder.append(this.data);
        builder.append(')');
        return builder.toString();
    }
}
