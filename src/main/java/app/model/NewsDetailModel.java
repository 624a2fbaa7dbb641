/*
 * Wraps a single news item decoded from the Data key of a BaseResponse reply. equals, hashCode and
 * toString look only at that item and never call the BaseResponse versions.
 */
package app.model;

import app.core.base.selectable.BaseResponse;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class NewsDetailModel
        extends BaseResponse {


    @SerializedName("Data")
    private NewsItemData data;

    public final NewsItemData getData() {
        return this.data;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NewsDetailModel)) {
            return false;
        }
        NewsDetailModel newsdetailmodel = (NewsDetailModel)other;
        // Equality rests entirely on NewsItemData.equals for the wrapped item.
        if(!Intrinsics.areEqual(data, newsdetailmodel.data)){
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Delegates to NewsItemData.hashCode, so two wrappers holding equal items hash alike.
        return this.data.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder AA = new StringBuilder("NewsDetailItemModel(news=");
        AA.append(this.data);
        AA.append(')');
        return AA.toString();
    }

}
