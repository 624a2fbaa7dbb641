/*
 * Switches the reward list between two tabs. A click on rdFirst selects the "myreward" screen and
 * sets the adapter's disabled flag to false. A click on rdSecond selects "history" and sets it to
 * true. In both cases the adapter is cleared, page 1 for the new screen is requested, and the
 * endless scroll listener's page counter is reset to 1. Clicks from any other view are ignored.
 */
package app.coupon;

import android.view.View;
import android.widget.RadioButton;

import app.coupon.viewmodel.MyCouponViewModel;
import app.core.util.EndlessScrollListener;

import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.coupon.adapter.MyRewardItemAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class TabClickListener implements View.OnClickListener {

    public final MyRewardFragment fragment;

    public TabClickListener(MyRewardFragment myRewardFragment) {
        this.fragment = myRewardFragment;
    }

    @Override
    public final void onClick(View view) {
        EndlessScrollListener endlessScrollListener;
        EndlessScrollListener listener;
        MyRewardFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The clicked view is compared with the cached radio buttons, so one listener instance can
        // serve both tabs.
        if (Intrinsics.areEqual(view, (RadioButton) this$0._$_findCachedViewById(R.id.rdFirst))) {
            // screenName is stored on the fragment so that a later pull-to-refresh reloads this
            // tab.
            this$0.screenName = "myreward";
            MyRewardItemAdapter myRewardItemAdapter = this$0.rewardAdapter;
            if (myRewardItemAdapter != null) {
                myRewardItemAdapter.clearItems();
                // disabled is false for current rewards and true for history; what it changes is
                // up to MyRewardItemAdapter.
                myRewardItemAdapter.disabled = false;
                MyCouponViewModel myCouponViewModel = this$0.myRewardViewModel;
                if (myCouponViewModel != null) {
                    // The adapter was cleared just before, because RewardListConsumer appends
                    // incoming pages to it.
                    myCouponViewModel.loadMyRewards(this$0.buildRequest("myreward", 1), true);
                    listener = this$0.endlessScrollListener;
                    if (listener != null) {
                        // The listener is only captured here. Its page counter is reset after both
                        // branches join.
                        endlessScrollListener = listener;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("endlessScrollListener");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("myRewardViewModel");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapterRewards");
                throw null;
            }
        } else if (Intrinsics.areEqual(view, (RadioButton) this$0._$_findCachedViewById(R.id.rdSecond))) {
            this$0.screenName = "history";
            MyRewardItemAdapter myRewardItemAdapter = this$0.rewardAdapter;
            if (myRewardItemAdapter != null) {
                myRewardItemAdapter.clearItems();
                // Same steps as the first tab, except history items are marked disabled.
                myRewardItemAdapter.disabled = true;
                MyCouponViewModel myCouponViewModel = this$0.myRewardViewModel;
                if (myCouponViewModel != null) {
                    myCouponViewModel.loadMyRewards(this$0.buildRequest("history", 1), true);
                    listener = this$0.endlessScrollListener;
                    if (listener != null) {
                        endlessScrollListener = listener;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("endlessScrollListener");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("myRewardViewModel");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapterRewards");
                throw null;
            }
        } else {
            // Any other view returns before the page counter is touched.
            return;
        }
        // Sets the counter to 1 so it matches the page-1 request just made for the new tab.
        endlessScrollListener.currentPage = 1;
    }
}
