/*
 * Holds a single int read from the "Count" key, and this is the object InboxBadgeModel carries
 * under "Data". equals compares only that count, and hashCode returns it unchanged, so a count of
 * 5 hashes to 5.
 */
package app.model;

import app.core.base.selectable.ListItem;
import com.google.gson.annotations.SerializedName;
import app.core.util.Strings;

public final class InboxBadgeItemModel extends ListItem {
    /**
     * If the key is missing, Gson leaves this field at 0, which cannot be told apart from a real
     * count of zero.
     */
    @SerializedName("Count")
    private int count;

    public final int getCount() {
        return this.count;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InboxBadgeItemModel)) {
            return false;
        }
        if (this.count != ((InboxBadgeItemModel) obj).count) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.count;
    }

    @Override
    public String toString() {
        StringBuilder builder = Strings.newBuilder("InboxBadgeItemModel(count=");
        builder.append(this.count);
        builder.append(')');
        return builder.toString();
    }

    /**
     * A protected constructor with no arguments lets Gson create the object reflectively. The 0 is
     * passed on to ListItem's constructor.
     */
    protected InboxBadgeItemModel() {
        super(0);
    }
}
