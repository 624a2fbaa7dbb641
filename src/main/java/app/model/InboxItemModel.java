/*
 * Holds one inbox notification as Gson reads it: a notification id, type, title, description,
 * keys, a read flag and two date strings. equals, hashCode and toString all walk the fields in the
 * order notificationId, type, title, description, keys, reading, date, createDate, which is not
 * the declaration order. It extends ListItem and has only a protected no-argument constructor,
 * which Gson can call reflectively.
 */
package app.model;

import app.core.base.selectable.ListItem;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import app.core.util.Strings;

public final class InboxItemModel extends ListItem {
    /**
     * createDate is declared first but compared and hashed last, so its position here does not
     * matter for equality.
     */
    @SerializedName("CreateDate")
    private String createDate;
    @SerializedName("Date")
    private String date;
    @SerializedName("Description")
    private String description;
    @SerializedName("Keys")
    private String keys;
    @SerializedName("NotificationId")
    private int notificationId;
    /**
     * If "Reading" is missing, Gson leaves this flag false, so an absent key and an explicit false
     * behave the same.
     */
    @SerializedName("Reading")
    private boolean reading;
    @SerializedName("Title")
    private String title;
    @SerializedName("Type")
    private String type;

    /**
     * The 0 is passed on to ListItem's constructor, as in the other ListItem models.
     */
    protected InboxItemModel() {
        super(0);
    }

    public final String getDate() {
        return this.date;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getKeys() {
        return this.keys;
    }

    public final int getNotificationId() {
        return this.notificationId;
    }

    public final boolean isReading() {
        return this.reading;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InboxItemModel)) {
            return false;
        }
        InboxItemModel other = (InboxItemModel) obj;
        if (this.notificationId != other.notificationId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, other.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, other.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.keys, other.keys)) {
            return false;
        }
        if (this.reading != other.reading) {
            return false;
        }
        if (!Intrinsics.areEqual(this.date, other.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createDate, other.createDate)) {
            return false;
        }
        return true;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getType() {
        return this.type;
    }

    @Override
    public int hashCode() {
        // notificationId * 31 seeds the fold. type, title, description and keys then pass through
        // Strings.hashStep with 31. The read flag adds 1 or 0 before another multiply by 31, date
        // goes through hashStep, and createDate's hash is added last without a further multiply.
        int result = this.notificationId * 31;
        return this.createDate.hashCode() + Strings.hashStep(this.date, (Strings.hashStep(this.keys, Strings.hashStep(this.description, Strings.hashStep(this.title, Strings.hashStep(this.type, result, 31), 31), 31), 31) + (this.reading ? 1 : 0)) * 31, 31);
    }

    @Override
    public String toString() {
        // Unlike the other models in this package, these labels are capitalised like the JSON keys
        // ("NotificationId=", "Reading="), which matters when matching log output.
        StringBuilder builder = Strings.newBuilder("InboxItemModel(NotificationId=");
        builder.append(this.notificationId);
        builder.append(", Type=");
        builder.append(this.type);
        builder.append(", Title=");
        builder.append(this.title);
        builder.append(", Description=");
        builder.append(this.description);
        builder.append(", Keys=");
        builder.append(this.keys);
        builder.append(", Reading=");
        builder.append(this.reading);
        builder.append(", Date=");
        builder.append(this.date);
        builder.append(", CreateDate=");
        return Strings.appendAndClose(builder, this.createDate, ')');
    }
}
