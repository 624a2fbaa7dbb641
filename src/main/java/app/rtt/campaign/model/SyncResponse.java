/*
 * Holds the result of a remote campaign sync: a success flag and the sync data, which may be null.
 * syncCampaigns changes local state only when the flag is true and the data is present.
 */
package app.rtt.campaign.model;

import app.sdk.rtt.internal.model.SyncData;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SyncResponse {

    public final boolean isSuccess;

    @Nullable
    public final SyncData syncData;

    // Default-argument form.
    public SyncResponse(boolean isSuccess, @Nullable SyncData syncData, int defaultsMask) {
        this.isSuccess = isSuccess;
        this.syncData = syncData;
    }

    public SyncResponse(boolean isSuccess, @Nullable SyncData syncData) {
        this.isSuccess = isSuccess;
        this.syncData = syncData;
    }

    /**
     * Equal only to itself or to another SyncResponse with the same flag and equal sync data. Two
     * null data values count as equal.
     */
    public boolean equals(@Nullable Object paramObject) {
        if (this != paramObject) {
            if (paramObject instanceof SyncResponse) {
                if ((this.isSuccess == ((SyncResponse) paramObject).isSuccess) && Intrinsics.areEqual(this.syncData, ((SyncResponse) paramObject).syncData))
                    return true;
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * The flag contributes 1 or 0, multiplied by 31, and the data hash is added, with null
     * counting as 0. So a failed response with no data hashes to 0, and a successful one with no
     * data hashes to 31.
     */
    public int hashCode() {
        int j = (this.isSuccess ? 1 : 0);
        int i = j;
        if (j != 0)
            i = 1;
        j = i * 31;
        SyncData syncData = this.syncData;
        if (syncData != null) {
            i = syncData.hashCode();
        } else {
            i = 0;
        }
        return j + i;
    }

    @NotNull
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("SyncResponse(isSuccess=");
        stringBuilder.append(this.isSuccess);
        stringBuilder.append(", syncData=");
        stringBuilder.append(this.syncData);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
