/*
 * Wraps one InboxBadgeItemModel found under "Data" and adds it to BaseResponse. equals and
 * hashCode rely only on that payload, so two responses with the same badge count are equal here
 * whatever their BaseResponse fields hold.
 */
package app.model;

import app.core.base.selectable.BaseResponse;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import app.core.util.Strings;

public final class InboxBadgeModel extends BaseResponse {
    @SerializedName("Data")
    private InboxBadgeItemModel data;

    public final InboxBadgeItemModel getData() {
        return this.data;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InboxBadgeModel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, ((InboxBadgeModel) obj).data)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // InboxBadgeItemModel.hashCode is its count, so a response whose Count is 7 hashes to 7.
        return this.data.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = Strings.newBuilder("InboxBadgeModel(data=");
        builder.append(this.data);
        builder.append(')');
        return builder.toString();
    }
}
