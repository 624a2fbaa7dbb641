/*
 * Lists either news or a campaign's rewards in one RecyclerView, both through a RewardItemAdapter.
 * initViews reads the intent extras, wires the adapter, the endless scroll listener and two
 * LiveData observers, then requests page 1. Each later page is requested by EndlessScrollListener
 * through onLoadMore, which starts a load coroutine in the view model's scope. Results come back
 * through the observed view model LiveData, and a tapped item opens RedeemDetailActivity.
 */
package com.valvaria.mgen.ui.seeall;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.redeem.RedeemDetailActivity;

import app.client.core.ui.seeall.SeeAllNewsObserver;
import app.client.core.ui.seeall.SeeAllRewardObserver;
import app.common.AppConfig;
import app.core.base.ToolbarActivity;
import app.core.base.selectable.ListItem;
import app.core.util.EndlessScrollListener;
import app.list.listener.OnItemClickListener;
import app.model.NewsItemData;
import app.model.RewardItem;
import app.redeem.adapter.RewardItemAdapter;
import app.seeall.viewmodel.LoadNewsCoroutine;
import app.seeall.viewmodel.LoadRewardsCoroutine;
import app.seeall.viewmodel.SeeAllViewModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The "see all" list of a home section: the news (News/NewsList) or the rewards of a campaign
 * (Reward/CampaginList), a page at a time as the list scrolls; a tap opens the item's detail.
 */
public final class SeeAllActivity extends ToolbarActivity implements OnItemClickListener, EndlessScrollListener.OnLoadMoreListener {
    /**
     * Intent extra keys read in initViews and written in start.
     */
    private static final String EXTRA_TYPE = "extra_see_all_type";
    private static final String EXTRA_TITLE = "extra_see_all_title";
    private static final String EXTRA_KEY = "extra_see_all_key";
    /**
     * These two values are the accepted types, and they are passed on unchanged to
     * RedeemDetailActivity.
     */
    private static final String EXTRA_NEWS = "extra_news";
    private static final String EXTRA_REWARD = "extra_reward";

    public RewardItemAdapter adapterSeeAll;
    public SeeAllViewModel viewModel;
    public final EndlessScrollListener scrollListener = new EndlessScrollListener();
    public String type = "";
    public String title = "";
    public String keyCampaign = "";

    /** type is "extra_news" or "extra_reward"; keyCampaign names the campaign of a reward list. */
    public static void start(Context context, String type, String title, String keyCampaign) {
        Intent intent = new Intent(context, SeeAllActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_KEY, keyCampaign);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mgen_search_recycler;
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        // String.valueOf turns a missing type into "null", which onLoadMore then treats as a
        // reward list.
        type = String.valueOf(intent.getStringExtra(EXTRA_TYPE));
        title = intent.getStringExtra(EXTRA_TITLE) != null ? intent.getStringExtra(EXTRA_TITLE) : "";
        keyCampaign = intent.getStringExtra(EXTRA_KEY) != null ? intent.getStringExtra(EXTRA_KEY) : "";
        setToolbarTitle(title);
        // The provider returns the same view model for this activity across configuration changes.
        viewModel = new ViewModelProvider(this).get(SeeAllViewModel.class);
        adapterSeeAll = new RewardItemAdapter();
        adapterSeeAll.setOnItemClickListener(this);
        // The load-more listener is hooked up before the first load, so scrolling can request page
        // 2 onward.
        scrollListener.setOnLoadMoreListener(this);
        RecyclerView list = (RecyclerView) findCachedView(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        list.setAdapter(adapterSeeAll);
        list.addOnScrollListener(scrollListener);
        // Both observers are registered whatever the type; only the matching load ever fills its
        // LiveData.
        viewModel.newsItemsLiveData.observe(this, new SeeAllNewsObserver(this));
        viewModel.rewardItemsLiveData.observe(this, new SeeAllRewardObserver(this));
        // Paging starts at 1.
        onLoadMore(1);
    }

    @Override
    public void onLoadMore(int page) {
        SeeAllViewModel model = viewModel;
        // Only the exact "extra_news" loads news; any other type, including "null", loads the
        // campaign's rewards.
        if (EXTRA_NEWS.equals(type)) {
            LoadNewsCoroutine load = new LoadNewsCoroutine(model, page, false);
            // The lambda is the suspending block: it passes its continuation into load, and the
            // view model scope cancels the work when the model is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> load.load(continuation));
        } else {
            // Sent as 1 for a logged-in member and 0 otherwise.
            int flagUser = getService().isLoggedIn() ? 1 : 0;
            LoadRewardsCoroutine load = new LoadRewardsCoroutine(model, AppConfig.paymentNumber, keyCampaign, page, false, flagUser);
            BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> load.load(continuation));
        }
    }

    @Override
    public void onItemClick(ListItem item) {
        if (item instanceof NewsItemData) {
            // A news item opens under the list's title, keyed by its news id as a string.
            RedeemDetailActivity.Companion.launch(this, EXTRA_NEWS, title, String.valueOf(((NewsItemData) item).getNewsId()));
        } else if (item instanceof RewardItem) {
            RewardItem reward = (RewardItem) item;
            // A reward opens under its own title rather than the list's, keyed by its reward code.
            RedeemDetailActivity.Companion.launch(this, EXTRA_REWARD, reward.getTitle(), reward.getRewardCode());
        }
    }
}
