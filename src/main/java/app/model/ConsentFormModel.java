/*
 * Holds the single ConsentForm object that Gson reads from the "Data" key, alongside
 * BaseResponse's members. equals, hashCode and toString look only at that object and not at
 * inherited state.
 */
package app.model;

import app.core.base.selectable.BaseResponse;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentFormModel extends BaseResponse {
    @SerializedName("Data")
    private ConsentForm data;

    public final ConsentForm getData() {
        return this.data;
    }

    public boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof ConsentFormModel)) return false;
        ConsentFormModel o = (ConsentFormModel) other;
        if(!Intrinsics.areEqual(this.data, o.data)) return false;
        return true;
    }

    public int hashCode() {
        // Calls hashCode on data without a null check, so it throws NullPointerException when
        // "Data" was absent.
        return this.data.hashCode();
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ConsentFormModel(data=");
        builder.append(this.data);
        builder.append(')');
        return builder.toString();
    }
}
