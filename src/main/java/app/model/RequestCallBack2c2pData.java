/*
 * A request body holding only an order number, serialised by Gson under "OrderNumber". The
 * constructor rejects null, so the field is set once and is non-null when built that way, and
 * equality, hash and text form all follow it.
 */
package app.model;

import app.core.util.Strings;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class RequestCallBack2c2pData {
    @SerializedName("OrderNumber")
    private final String orderNumber;

    public RequestCallBack2c2pData(String orderNumber) {
        super();
        // Throws on a null argument, naming orderNumber, before the field is assigned.
        Intrinsics.checkNotNullParameter(orderNumber, "orderNumber");
        this.orderNumber = orderNumber;
    }

    public boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof RequestCallBack2c2pData)) return false;
        RequestCallBack2c2pData o = (RequestCallBack2c2pData) other;
        if(!Intrinsics.areEqual(this.orderNumber, o.orderNumber)) return false;
        return true;
    }

    public int hashCode() {
        return this.orderNumber.hashCode();
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("RequestCallBack2c2pData(orderNumber=");
        return Strings.appendAndClose(builder, this.orderNumber, ')');
    }
}
