package app.model;

import app.core.base.selectable.BaseResponse;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The answer of Member/Occupations: the careers a member can pick.
 */
public final class OccupationsResponse extends BaseResponse {
    /**
     * Gson leaves this null when the answer has no "Data" key, so check it before iterating.
     */
    @SerializedName("Data")
    private List<CareerItem> occupations;

    public final List<CareerItem> getOccupations() {
        return occupations;
    }
}
