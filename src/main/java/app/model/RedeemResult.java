package app.model;

import app.core.base.selectable.BaseResponse;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The Reward/SearchBranch response: the branches of a reward under "Data".
 */
public final class RedeemResult extends BaseResponse {
    /**
     * The SearchBranch branch list; null when the answer has no "Data".
     */
    @SerializedName("Data")
    private List<BranchItem> data;

    public final List<BranchItem> getData() {
        return this.data;
    }
}
