/*
 * Holds the inbox list that Gson reads from the response's "Data" key and adds it to BaseResponse.
 * Equality and hashing depend only on that list, compared element by element through
 * InboxItemModel's own equals and hashCode. The BaseResponse fields take no part in them here.
 */
package app.model;

import app.core.base.selectable.BaseResponse;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import app.core.util.Strings;

public final class InBoxModel extends BaseResponse {
    @SerializedName("Data")
    private List<InboxItemModel> inbox;

    public final List<InboxItemModel> getInbox() {
        return this.inbox;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InBoxModel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.inbox, ((InBoxModel) obj).inbox)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // List.hashCode combines each InboxItemModel hash in list order. The same items in a
        // different order therefore usually hash differently, just as equals treats them as
        // unequal.
        return this.inbox.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = Strings.newBuilder("InBoxModel(inbox=");
        builder.append(this.inbox);
        builder.append(')');
        return builder.toString();
    }
}
