/*
 * Carries the inputs for one remote Uis fetch: the base request, a campaign id, a data point JSON
 * built from an event, and the device timezone id. fetchUisDataForEvent creates one per call and
 * passes it to the remote repository. Fields are fixed at construction, and equality, hashing and
 * text form cover all four in declaration order.
 */
package app.rtt.campaign.model;

import app.sdk.core.internal.network.BaseRequest;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class UisRequest extends BaseRequest {

    /**
     * Also handed to the superclass constructor. equals and hashCode compare this field rather
     * than inherited state.
     */
    public final BaseRequest baseRequest;

    @NotNull
    public final String campaignId;

    /**
     * Built by EventUtils.getDataPointJSON from the event name and attributes.
     */
    @NotNull
    public final JSONObject dataPoint;

    @NotNull
    public final String timezone;

    public UisRequest(@NotNull BaseRequest baseRequest, @NotNull String campaignId, @NotNull JSONObject dataPoint, @NotNull String timezone) {
        super(baseRequest);
        this.baseRequest = baseRequest;
        this.campaignId = campaignId;
        this.dataPoint = dataPoint;
        this.timezone = timezone;
    }

    /**
     * True for the same instance, or for another UisRequest whose four fields are each equal under
     * Intrinsics.areEqual, which treats two nulls as equal.
     */
    public boolean equals(@Nullable Object paramObject) {
        if (this != paramObject) {
            if (paramObject instanceof UisRequest) {
                if ((Intrinsics.areEqual(this.baseRequest, ((UisRequest) paramObject).baseRequest)) && (Intrinsics.areEqual(this.campaignId, ((UisRequest) paramObject).campaignId) && Intrinsics.areEqual(this.dataPoint, ((UisRequest) paramObject).dataPoint)) && Intrinsics.areEqual(this.timezone, ((UisRequest) paramObject).timezone))
                    return true;
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * Combines the four hashes with multiplier 31, with a null counting as 0. For example, with
     * campaignId "a" (hash 97) and every other hash 0: ((0*31+97)*31+0)*31+0 = 93217. A field
     * added to equals must be added here.
     */
    public int hashCode() {
        BaseRequest request = this.baseRequest;
        int i = 0;
        int j;
        if (request != null) {
            j = request.hashCode();
        } else {
            j = 0;
        }
        String str = this.campaignId;
        j = j * 31 + (str != null ? str.hashCode() : 0);
        j = j * 31 + (this.dataPoint != null ? this.dataPoint.hashCode() : 0);
        str = this.timezone;
        if (str != null)
            i = str.hashCode();
        return j * 31 + i;
    }

    @NotNull
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("UisRequest(baseRequest=");
        stringBuilder.append(this.baseRequest);
        stringBuilder.append(", campaignId=");
        stringBuilder.append(this.campaignId);
        stringBuilder.append(", dataPoint=");
        stringBuilder.append(this.dataPoint);
        stringBuilder.append(", timezone=");
        stringBuilder.append(this.timezone);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
