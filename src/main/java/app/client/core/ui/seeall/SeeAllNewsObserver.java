/*
 * Adds each page of news that arrives through LiveData to the see-all list of SeeAllActivity. The
 * activity must set its adapter before the first page comes in. If a page arrives while
 * adapterSeeAll is still null, the observer throws Kotlin's uninitialized-property exception
 * instead of dropping the page.
 */
package app.client.core.ui.seeall;

import androidx.lifecycle.Observer;

import com.valvaria.mgen.ui.seeall.SeeAllActivity;

import app.list.adapter.PresenterRecyclerAdapter;
import app.core.util.AppUtils;
import app.model.NewsListModel;

import kotlin.jvm.internal.Intrinsics;

public final class SeeAllNewsObserver implements Observer<NewsListModel> {
    public final SeeAllActivity activity;

    public SeeAllNewsObserver(SeeAllActivity seeAllActivity) {
        this.activity = seeAllActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(NewsListModel newsListModel) {
        SeeAllActivity seeAllActivity = this.activity;
        // The activity reference is fixed when the observer is built, so this check only fails if
        // the observer was built with null.
        Intrinsics.checkNotNullParameter(seeAllActivity, "this$0");
        PresenterRecyclerAdapter presenterRecyclerAdapter = seeAllActivity.adapterSeeAll;
        if (presenterRecyclerAdapter != null) {
            // getData() goes through AppUtils.toMutableList before addItems receives it.
            presenterRecyclerAdapter.addItems(AppUtils.toMutableList(newsListModel.getData()));
            // The page has arrived, so scrolling may ask for the next one.
            seeAllActivity.scrollListener.isLoading = false;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapterSeeAll");
            // throwUninitializedPropertyAccessException always throws, so this line is never
            // reached.
            throw null;
        }
    }
}
