/*
 * Wraps the list of news items decoded from the Data key of a BaseResponse reply. Equality and
 * hashing come from the list's own equals and hashCode, which compare NewsItemData elements
 * pairwise in order, so the same items in a different order make an unequal model.
 */
package app.model;

import app.core.base.selectable.BaseResponse;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class NewsListModel
        extends BaseResponse {


    @SerializedName("Data")
    private List<NewsItemData> data;

    public final List<NewsItemData> getData() {
        return this.data;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NewsListModel)) {
            return false;
        }
        NewsListModel newslistmodel = (NewsListModel)other;
        // Null-safe, so two models whose Data key was missing are equal to each other.
        if(!Intrinsics.areEqual(data, newslistmodel.data)){
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // List.hashCode combines each element's hash in order, so it relies on
        // NewsItemData.hashCode.
        return this.data.hashCode();
    }

    @Override
    public String toString() {
        // Printed under the label NewsListItemModel, with the list's own toString for the items.
        StringBuilder AA = new StringBuilder("NewsListItemModel(news=");
        AA.append(this.data);
        AA.append(')');
        return AA.toString();
    }

}
