/*
 * Holds the answer from a Uis fetch for one campaign and event: two flags and a notification
 * payload JSON object. fetchUisDataForEvent returns it from a successful UisResponse. Equality and
 * hashing cover all three fields in declaration order, with the payload compared through
 * Intrinsics.areEqual.
 */
package app.rtt.campaign.model;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class UisData {

    public final boolean isUserInSegment;

    public final boolean shouldShowNotification;

    @NotNull
    public final JSONObject notificationPayload;

    public UisData(boolean isUserInSegment, boolean shouldShowNotification, @NotNull JSONObject notificationPayload) {
        this.isUserInSegment = isUserInSegment;
        this.shouldShowNotification = shouldShowNotification;
        this.notificationPayload = notificationPayload;
    }

    /**
     * True for the same instance, or for another UisData with both flags equal and payloads equal
     * under Intrinsics.areEqual.
     */
    public boolean equals(@Nullable Object paramObject) {
        if (this != paramObject) {
            if (paramObject instanceof UisData) {
                if ((this.isUserInSegment == ((UisData) paramObject).isUserInSegment) && (this.shouldShowNotification == ((UisData) paramObject).shouldShowNotification) && Intrinsics.areEqual(this.notificationPayload, ((UisData) paramObject).notificationPayload))
                    return true;
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * Each flag maps to 1 or 0, and the three values are folded with multiplier 31. For example,
     * with both flags true and a payload hash of 0: (1*31+1)*31+0 = 992. It must stay in step with
     * equals.
     */
    public int hashCode() {
        int j = (this.isUserInSegment ? 1 : 0);
        int i = j;
        if (j != 0)
            i = 1;
        j = i * 31;
        boolean bool = this.shouldShowNotification;
        int n = (bool ? 1 : 0);
        int k = n;
        if (bool)
            k = 1;
        JSONObject payload = this.notificationPayload;
        // The null check on a @NotNull field keeps hashCode from throwing if a null was passed in
        // regardless.
        return (j + k) * 31 + (payload != null ? payload.hashCode() : 0);
    }

    @NotNull
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("UisData(isUserInSegment=");
        stringBuilder.append(this.isUserInSegment);
        stringBuilder.append(", shouldShowNotification=");
        stringBuilder.append(this.shouldShowNotification);
        stringBuilder.append(", notificationPayload=");
        stringBuilder.append(this.notificationPayload);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
