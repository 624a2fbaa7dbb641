/*
 * Holds an immutable request for one page of a member's reward list: a reward-type string, a
 * language, a member id and a page number, each sent under its @SerializedName key. The three
 * strings are checked non-null at construction, and pageNo accepts any int. equals, hashCode and
 * toString follow the constructor order myRewardType, lang, memberId, pageNo, which is not the
 * declaration order.
 */
package app.encrypt.model;

import app.core.util.Strings;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class MyRewardsListModel {

    @SerializedName("lang")
    private final String lang;

    @SerializedName("memberId")
    private final String memberId;

    /**
     * pageNo is sent under the lowercase key "pageno", while the reward type uses "MyRewardType".
     * Each key must match the receiver exactly.
     */
    @SerializedName("pageno")
    private final int pageNo;

    @SerializedName("MyRewardType")
    private final String myRewardType;

    /**
     * Callers pass the reward type first and the page number last. Nothing here bounds pageNo, so
     * 0 or negative pages reach the payload unchanged.
     */
    public MyRewardsListModel(String myRewardType, String lang, String memberId, int pageNo) {
        Intrinsics.checkNotNullParameter(myRewardType, "MyRewardType");
        Intrinsics.checkNotNullParameter(lang, "lang");
        Intrinsics.checkNotNullParameter(memberId, "memberId");
        this.myRewardType = myRewardType;
        this.lang = lang;
        this.memberId = memberId;
        this.pageNo = pageNo;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MyRewardsListModel)) {
            return false;
        }
        MyRewardsListModel myRewardsListModel = (MyRewardsListModel) obj;
        // Stops at the first differing value. The strings use Intrinsics.areEqual and pageNo uses
        // ==.
        if (!Intrinsics.areEqual(this.myRewardType, myRewardsListModel.myRewardType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lang, myRewardsListModel.lang)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.memberId, myRewardsListModel.memberId)) {
            return false;
        }
        return this.pageNo == myRewardsListModel.pageNo;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Seeds with myRewardType.hashCode() * 31, folds lang and memberId through
        // Strings.hashStep, and adds pageNo last with no multiply. Requests for page 1 and page 2
        // with otherwise equal values therefore hash exactly 1 apart.
        return Strings.hashStep(this.memberId, Strings.hashStep(this.lang, this.myRewardType.hashCode() * 31, 31), 31) + this.pageNo;
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder builder = Strings.newBuilder("MyRewardsListModel(MyRewardType=");
        builder.append(this.myRewardType);
        builder.append(", lang=");
        builder.append(this.lang);
        builder.append(", memberId=");
        builder.append(this.memberId);
        builder.append(", pageno=");
        return Strings.appendAndClose(builder, this.pageNo, ')');
    }
}
