/*
 * Appends each page of rewards that the search view model publishes to the SearchFragment result
 * list. It writes straight into the fragment's fields: it adds the page to seeAllAdapter, clears
 * the scroll listener's loading flag, and shows the empty placeholder when the adapter still has
 * no items. seeAllAdapter must be assigned before any value is delivered, or an
 * uninitialized-property exception is thrown.
 */
package app.renew.repository;

import androidx.lifecycle.Observer;

import app.list.adapter.PresenterRecyclerAdapter;
import app.model.RewardModel;
import app.core.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ItemsObserver implements Observer {
    public final SearchFragment fragment;

    public ItemsObserver(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        SearchFragment searchFragment = this.fragment;
        RewardModel rewardModel = (RewardModel) obj;
        Intrinsics.checkNotNullParameter(searchFragment, "this$0");
        PresenterRecyclerAdapter adapter = searchFragment.seeAllAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterSeeAll");
            throw null;
        }
        adapter.addItems(AppUtils.toMutableList(rewardModel.getRewards()));
        // The page has arrived, so scrolling may ask for the next one.
        searchFragment.endlessScrollListener.isLoading = false;
        PresenterRecyclerAdapter adapter2 = searchFragment.seeAllAdapter;
        if (adapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterSeeAll");
            throw null;
        }
        // This runs after the append, so an empty first page shows the placeholder, while an empty
        // third page leaves pages one and two on screen.
        if (adapter2.getItems().isEmpty()) {
            PresenterRecyclerAdapter adapter3 = searchFragment.seeAllAdapter;
            if (adapter3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapterSeeAll");
                throw null;
            }
            adapter3.showNoItem();
        }
    }
}
