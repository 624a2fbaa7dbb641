/*
 * Adds each page of rewards that arrives through LiveData to the same see-all list that the news
 * observer fills. The activity must set adapterSeeAll before a page comes in. If it is still null,
 * the observer throws Kotlin's uninitialized-property exception and the page is not shown.
 */
package app.client.core.ui.seeall;

import androidx.lifecycle.Observer;

import com.valvaria.mgen.ui.seeall.SeeAllActivity;

import app.list.adapter.PresenterRecyclerAdapter;
import app.core.util.AppUtils;
import app.model.RewardModel;

import kotlin.jvm.internal.Intrinsics;

public final class SeeAllRewardObserver implements Observer<RewardModel> {
    public final SeeAllActivity activity;

    public SeeAllRewardObserver(SeeAllActivity seeAllActivity) {
        this.activity = seeAllActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(RewardModel rewardModel) {
        SeeAllActivity seeAllActivity = this.activity;
        Intrinsics.checkNotNullParameter(seeAllActivity, "this$0");
        PresenterRecyclerAdapter presenterRecyclerAdapter = seeAllActivity.adapterSeeAll;
        if (presenterRecyclerAdapter != null) {
            // Unlike the news observer, the items come from getRewards(), and they are passed
            // through AppUtils.toMutableList before addItems receives them.
            presenterRecyclerAdapter.addItems(AppUtils.toMutableList(rewardModel.getRewards()));
            // The page has arrived, so scrolling may ask for the next one.
            seeAllActivity.scrollListener.isLoading = false;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapterSeeAll");
            // Never reached, because the call above always throws.
            throw null;
        }
    }
}
