/*
 * Holds the result of a remote Uis fetch: a success flag and the data, which may be null.
 * fetchUisDataForEvent discards the data whenever the flag is false.
 */
package app.rtt.campaign.model;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UisResponse {

    public final boolean isSuccess;

    @Nullable
    public final UisData uisData;

    // Default-argument form.
    public UisResponse(boolean isSuccess, @Nullable UisData uisData, int defaultsMask) {
        this.isSuccess = isSuccess;
        this.uisData = uisData;
    }

    public UisResponse(boolean isSuccess, @Nullable UisData uisData) {
        this.isSuccess = isSuccess;
        this.uisData = uisData;
    }

    /**
     * Equal only to itself or to another UisResponse with the same flag and equal data, with two
     * nulls matching.
     */
    public boolean equals(@Nullable Object paramObject) {
        if (this != paramObject) {
            if (paramObject instanceof UisResponse) {
                if ((this.isSuccess == ((UisResponse) paramObject).isSuccess) && Intrinsics.areEqual(this.uisData, ((UisResponse) paramObject).uisData))
                    return true;
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * The flag becomes 1 or 0 times 31, and the data hash is added, with null as 0. So success
     * without data gives 31, and failure without data gives 0.
     */
    public int hashCode() {
        int j = (this.isSuccess ? 1 : 0);
        int i = j;
        if (j != 0)
            i = 1;
        j = i * 31;
        UisData uisData = this.uisData;
        if (uisData != null) {
            i = uisData.hashCode();
        } else {
            i = 0;
        }
        return j + i;
    }

    @NotNull
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("UisResponse(isSuccess=");
        stringBuilder.append(this.isSuccess);
        stringBuilder.append(", uisData=");
        stringBuilder.append(this.uisData);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
