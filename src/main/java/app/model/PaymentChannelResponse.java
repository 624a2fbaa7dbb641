package app.model;

import app.core.base.selectable.BaseResponse;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The Member/PaymentChanel response: the payment channels under "Data".
 */
public final class PaymentChannelResponse extends BaseResponse {
    /**
     * Null rather than empty when the response carries no "Data" key.
     */
    @SerializedName("Data")
    private List<PaymentChannel> data;

    public final List<PaymentChannel> getData() {
        return this.data;
    }
}
