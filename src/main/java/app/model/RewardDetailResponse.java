/*
 * Gson maps the reward detail reply: the BaseResponse fields plus a single reward object under
 * Data, which stays null when that key is absent.
 */
package app.model;

import app.core.base.selectable.BaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * The Reward/RewardDetail response: one reward under "Data".
 */
public final class RewardDetailResponse extends BaseResponse {
    @SerializedName("Data")
    private RewardDetailItem data;

    public final RewardDetailItem getData() {
        return this.data;
    }
}
