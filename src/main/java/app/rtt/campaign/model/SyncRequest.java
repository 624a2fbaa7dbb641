/*
 * Carries the inputs for a campaign sync call: the base request, the campaign ids already held
 * locally, the last sync time and the device timezone id. CampaignRepository.syncCampaigns builds
 * one and hands it to the remote repository. Instances never change after construction. Equality,
 * hashing and the text form all cover the same four fields, in declaration order.
 */
package app.rtt.campaign.model;

import app.sdk.core.internal.network.BaseRequest;
import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * This class represents the request to sync
 * the campaigns.
 */

public final class SyncRequest extends BaseRequest {

    /**
     * Also passed to the superclass constructor. equals and hashCode read this field, not any
     * inherited state.
     */
    public final BaseRequest baseRequest;

    public final Set<String> campaignIds;

    /**
     * Read from the local repository at request time. hashCode folds it in through Long.hashCode,
     * which XORs its high and low 32 bits.
     */
    public final long lastSyncTime;

    @NotNull
    public final String timezone;

    public SyncRequest(@NotNull BaseRequest baseRequest, @NotNull Set<String> campaignIds, long lastSyncTime, @NotNull String timezone) {
        super(baseRequest);
        this.baseRequest = baseRequest;
        this.campaignIds = campaignIds;
        this.lastSyncTime = lastSyncTime;
        this.timezone = timezone;
    }

    /**
     * Returns true for the same instance. Otherwise it is true only for another SyncRequest whose
     * four fields all match. Intrinsics.areEqual makes the object comparisons tolerate nulls, and
     * the time is compared by value.
     */
    public boolean equals(@Nullable Object paramObject) {
        if (this != paramObject) {
            if (paramObject instanceof SyncRequest) {
                if ((Intrinsics.areEqual(this.baseRequest, ((SyncRequest) paramObject).baseRequest)) && (Intrinsics.areEqual(this.campaignIds, ((SyncRequest) paramObject).campaignIds) && this.lastSyncTime == ((SyncRequest) paramObject).lastSyncTime) && (Intrinsics.areEqual(this.timezone, ((SyncRequest) paramObject).timezone)))
                    return true;
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * Folds the fields with multiplier 31 in declaration order, with a null field counting as 0,
     * which keeps it consistent with equals. For example, with zero hashes for the other fields
     * and lastSyncTime 5: ((0*31+0)*31+5)*31+0 = 155. A field added to equals must be added here
     * too.
     */
    public int hashCode() {
        BaseRequest request = this.baseRequest;
        int j = 0;
        int i = 0;
        if (request != null) {
            i = request.hashCode();
        }
        Set<String> set = this.campaignIds;
        if (set != null) {
            j = set.hashCode();
        }
        String zone = this.timezone;
        return ((i * 31 + j) * 31 + Long.hashCode(this.lastSyncTime)) * 31 + (zone != null ? zone.hashCode() : 0);
    }

    @NotNull
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("SyncRequest(baseRequest=");
        stringBuilder.append(this.baseRequest);
        stringBuilder.append(", campaignIds=");
        stringBuilder.append(this.campaignIds);
        stringBuilder.append(", lastSyncTime=");
        stringBuilder.append(this.lastSyncTime);
        stringBuilder.append(", timezone=");
        stringBuilder.append(this.timezone);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
