/*
 * Wraps the list of DistrictItemModel entries found under the response's "Data" key and adds it to
 * the shared BaseResponse fields. equals does not call super.equals, so only this list decides
 * equality and hashing here.
 */
package app.model;

import app.core.base.selectable.BaseResponse;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import app.core.util.Strings;

public final class DistrictModel extends BaseResponse {
    @SerializedName("Data")
    private List<DistrictItemModel> data;

    public final List<DistrictItemModel> getData() {
        return this.data;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DistrictModel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, ((DistrictModel) obj).data)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<DistrictItemModel> list = this.data;
        // A missing "Data" key leaves the list null. Returning 0 for it keeps hashCode consistent
        // with equals, which treats two null lists as equal.
        if (list == null) {
            return 0;
        }
        return list.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = Strings.newBuilder("DistrictModel(data=");
        builder.append(this.data);
        builder.append(')');
        return builder.toString();
    }
}
