/*
 * Holds the MyRewardDetail entries that Gson reads from "Data" and adds them to BaseResponse.
 * equals and hashCode depend only on this list, and so on MyRewardDetail's own equality. The
 * BaseResponse fields take no part in them here.
 */
package app.model;

import app.core.base.selectable.BaseResponse;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import app.core.util.Strings;

public final class MyRewardModel extends BaseResponse {
    @SerializedName("Data")
    private List<MyRewardDetail> detail;

    public final List<MyRewardDetail> getDetail() {
        return this.detail;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MyRewardModel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.detail, ((MyRewardModel) obj).detail)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // List.hashCode combines the element hashes in order. An empty list, for example a "Data"
        // of [], hashes to 1.
        return this.detail.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = Strings.newBuilder("MyRewardModel(detail=");
        builder.append(this.detail);
        builder.append(')');
        return builder.toString();
    }
}
