/*
 * Wraps a list of notification ids under the JSON key data. The list is set once by the
 * constructor, and the object compares, hashes and prints by that list alone.
 */
package app.encrypt.model;

import com.google.gson.annotations.SerializedName;
import app.core.util.Strings;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class NotificationDeleteRequest {

    @SerializedName("data")
    private final List<EncryptionNotificationId> items;

    public NotificationDeleteRequest(List<EncryptionNotificationId> data) {
        // A null list throws NullPointerException here, so items is never null and hashCode can
        // call it directly.
        Intrinsics.checkNotNullParameter(data, "data");
        this.items = data;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NotificationDeleteRequest)) {
            return false;
        }
        // Equality is the list's own, so the same ids in a different order make unequal requests.
        return Intrinsics.areEqual(this.items, ((NotificationDeleteRequest) other).items);
    }

    @Override
    public int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public String toString() {
        return Strings.newBuilder("EncryptionNotificationDelete(data=").append(this.items).append(')').toString();
    }
}
