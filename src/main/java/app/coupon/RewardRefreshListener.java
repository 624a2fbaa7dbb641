/*
 * Handles the pull-to-refresh gesture on the coupon list. It turns on the fragment's loading state
 * and stops the swipe spinner. For a logged-in member, it also clears the list and requests page 1
 * of the current screen name.
 */
package app.coupon;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.list.adapter.PresenterRecyclerAdapter;
import app.coupon.viewmodel.MyCouponViewModel;

import com.valvaria.mgen.R;

import kotlin.jvm.internal.Intrinsics;

public final class RewardRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MyRewardFragment fragment;

    public RewardRefreshListener(MyRewardFragment myRewardFragment) {
        this.fragment = myRewardFragment;
    }

    @Override
    public final void onRefresh() {
        MyRewardFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Loading is switched on even when the member is not logged in and nothing is requested.
        this$0.setLoading(true);
        SwipeRefreshLayout srlMyCoupon = (SwipeRefreshLayout) this$0._$_findCachedViewById(R.id.srl_my_coupon);
        // The pull-to-refresh spinner is stopped at once, and progress is shown through setLoading
        // instead. If the member is not logged in, nothing is reloaded.
        srlMyCoupon.setRefreshing(false);
        if (this$0.getService().isLoggedIn()) {
            PresenterRecyclerAdapter presenterRecyclerAdapter = this$0.rewardAdapter;
            if (presenterRecyclerAdapter != null) {
                // Clearing first matters because RewardListConsumer appends pages; without it,
                // page 1 would land after the old items.
                presenterRecyclerAdapter.clearItems();
                MyCouponViewModel myCouponViewModel = this$0.myRewardViewModel;
                if (myCouponViewModel != null) {
                    // screenName holds the tab last chosen in TabClickListener, so a refresh
                    // reloads that same tab from page 1.
                    myCouponViewModel.loadMyRewards(this$0.buildRequest(this$0.screenName, 1), true);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("myRewardViewModel");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapterRewards");
                throw null;
            }
        }
    }
}
