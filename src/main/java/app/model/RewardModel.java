/*
 * Wraps a BaseResponse whose Data array Gson reads into a list of RewardItem. equals, hashCode and
 * toString rest on that list alone and ignore BaseResponse's fields.
 */
package app.model;

import app.core.base.selectable.BaseResponse;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class RewardModel extends BaseResponse {
    @SerializedName("Data")
    private List<RewardItem> rewards;

    public final List<RewardItem> getRewards() {
        return this.rewards;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RewardModel)) {
            return false;
        } else {
            RewardModel that = (RewardModel) other;
            return Intrinsics.areEqual(this.rewards, that.rewards);
        }
    }

    public int hashCode() {
        // Dereferences rewards directly, so a response without Data throws NullPointerException
        // here, while equals treats two null lists as equal.
        return this.rewards.hashCode();
    }

    public String toString() {
        return "RewardModel(rewards=" + this.rewards + ')';
    }
}
