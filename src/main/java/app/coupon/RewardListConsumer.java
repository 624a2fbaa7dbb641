/*
 * Appends each page of rewards from a MyRewardModel to the fragment's reward adapter. It shows the
 * adapter's no-item view when the list is still empty after the add. It also clears the endless
 * scroll listener's isLoading flag each time a page arrives.
 */
package app.coupon;

import androidx.lifecycle.Observer;

import java.util.List;

import app.list.adapter.PresenterRecyclerAdapter;
import app.model.MyRewardModel;
import app.core.util.AppUtils;
import app.core.util.EndlessScrollListener;

import kotlin.jvm.internal.Intrinsics;

public final class RewardListConsumer implements Observer {
    public final MyRewardFragment fragment;

    public RewardListConsumer(MyRewardFragment myRewardFragment) {
        this.fragment = myRewardFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        MyRewardFragment this$0 = this.fragment;
        MyRewardModel it = (MyRewardModel) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        List detail = it.getDetail();
        EndlessScrollListener endlessScrollListener = this$0.endlessScrollListener;
        if (endlessScrollListener != null) {
            // The flag is cleared before the adapter is checked. A null adapter throws afterwards
            // with the flag already reset.
            endlessScrollListener.isLoading = false;
            PresenterRecyclerAdapter presenterRecyclerAdapter = this$0.rewardAdapter;
            if (presenterRecyclerAdapter != null) {
                // Items are added, not replaced, so earlier pages stay. RewardRefreshListener and
                // TabClickListener clear the adapter before they request page 1.
                presenterRecyclerAdapter.addItems(AppUtils.toListItems(detail));
                PresenterRecyclerAdapter currentAdapter = this$0.rewardAdapter;
                if (currentAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterRewards");
                    throw null;
                } else if (currentAdapter.getItems().isEmpty()) {
                    PresenterRecyclerAdapter emptyAdapter = this$0.rewardAdapter;
                    if (emptyAdapter != null) {
                        emptyAdapter.showNoItem();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapterRewards");
                        throw null;
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapterRewards");
                throw null;
            }
        } else {
            // A null listener or adapter raises Kotlin's uninitialized-property exception rather
            // than being skipped.
            Intrinsics.throwUninitializedPropertyAccessException("endlessScrollListener");
            throw null;
        }
    }
}
