/*
 * Immutable wrapper around one int, set once in the constructor and serialised by Gson under
 * "NotificationId". Equality, hash and text form all depend on that int alone.
 */
package app.encrypt.model;

import app.core.util.Strings;
import com.google.gson.annotations.SerializedName;

public final class EncryptionNotificationId {
    @SerializedName("NotificationId")
    private final int notificationId;

    public EncryptionNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof EncryptionNotificationId)) {
            return false;
        }
        return this.notificationId == ((EncryptionNotificationId) object).notificationId;
    }

    @Override
    public int hashCode() {
        // The int itself serves as the hash, so equal ids hash equally and distinct ids never
        // collide.
        return this.notificationId;
    }

    @Override
    public String toString() {
        StringBuilder builder = Strings.newBuilder("EncryptionNotificationId(NotificationId=");
        return Strings.appendAndClose(builder, this.notificationId, ')');
    }
}
