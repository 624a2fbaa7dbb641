/*
 * Shows a searchable, sortable, paged list of rewards, with a horizontal strip of categories above
 * it. A change of category, search text or sort clears the result adapter, resets the page counter
 * to 1 and calls SearchViewModel.loadRewards. That call uses the stored categoryKey, searchText
 * and sortType, and scrolling repeats it for later pages. Pages come back through getRewardsState
 * to ItemsObserver, which appends them. setupViews must run before the other handlers, because it
 * creates the view model, both adapters and the scroll listeners that they read.
 */
package app.renew.repository;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.redeem.RedeemDetailActivity;

import inapp.InAppHelper;
import app.core.base.BaseFragment;
import app.list.adapter.PresenterRecyclerAdapter;
import app.core.base.selectable.ListItem;
import app.list.listener.OnItemClickListener;
import app.common.AppConfig;
import app.dialog.picker.SortPickerDialog;
import app.model.Category;
import app.model.NewsItemData;
import app.model.RewardItem;
import app.home.adapter.CategoryHistoryAdapter;
import app.redeem.adapter.RewardItemAdapter;
import app.ui.search.viewmodel.SearchViewModel;
import app.core.util.AppUtils;
import app.core.util.EndlessScrollListener;
import app.core.util.HideFragmentRunnable;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class SearchFragment extends BaseFragment implements OnItemClickListener, EndlessScrollListener.OnLoadMoreListener, TextWatcher {
    public static final SearchFragment Companion = null;
    public CategoryHistoryAdapter categoryAdapter;
    public EndlessScrollListener endlessScrollListener;
    public SearchViewModel searchViewModel;
    public RewardItemAdapter seeAllAdapter;
    public SortPickerDialog sortPickerDialog;
    /**
     * The picker position last chosen, 0 until the user picks one. SortClickListener preselects it
     * when it reopens the picker.
     */
    public int sortIndex;
    /**
     * Views cached by id. findCachedView fills it lazily, and onDestroyView empties it so that
     * views from a destroyed hierarchy are never handed out.
     */
    public Map<Integer, View> viewCache20 = new LinkedHashMap<>();
    public String seeAllTitle = "";
    /**
     * Set from the arguments in setupViews, then overwritten there by
     * AppConfig.selectedCategoryKey. After that it changes only on a category tap.
     */
    public String categoryKey = "";
    public String searchText = "";
    /**
     * Sort type sent with every request. It starts at 1, the value access$sortTypeFor also gives
     * for picker position 0.
     */
    public int sortType = 1;
    public final View.OnClickListener sortClickListener = new SortClickListener(this);
    /**
     * Runs when the user picks a sort. It clears the results, restarts paging, and reloads page 1
     * with the mapped sort type before storing that type and the position.
     */
    public final SortPickerDialog.SortSelectedListener sortChangeListener = new SortPickerDialog.SortSelectedListener() {
        @Override
        public void onSortSelected(String str, int i2) {
            Intrinsics.checkNotNullParameter(str, "title");
            PresenterRecyclerAdapter adapter = SearchFragment.this.seeAllAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapterSeeAll");
                throw null;
            }
            adapter.clearItems();
            // Paging counts again from this fresh first page, so a later scroll does not ask for a
            // page past the old results.
            SearchFragment.this.endlessScrollListener.currentPage = 1;
            SearchViewModel searchViewModel = SearchFragment.this.getSearchViewModel();
            // A missing payment number is sent as an empty string, never as null. Every load call
            // below does the same.
            String paymentNumber = AppConfig.paymentNumber;
            if (paymentNumber == null) {
                paymentNumber = "";
            }
            SearchFragment searchFragment = SearchFragment.this;
            searchViewModel.loadRewards(paymentNumber, searchFragment.categoryKey, searchFragment.searchText, SearchFragment.access$sortTypeFor(SearchFragment.this, i2), 1, SearchFragment.this.getLoadType(), true);
            // Stored after the request, so the next SortClickListener opens the picker on this
            // position.
            SearchFragment.this.sortIndex = i2;
            SearchFragment searchFragment2 = SearchFragment.this;
            searchFragment2.sortType = SearchFragment.access$sortTypeFor(searchFragment2, i2);
        }
    };

    // Maps the picker position to the sort type sent with the search request.
    public static final int access$sortTypeFor(SearchFragment searchFragment, int i2) {
        Objects.requireNonNull(searchFragment);
        // Position 1 gives 3, position 2 gives 4, and 0 or any other position gives 1.
        return i2 != 1 ? i2 != 2 ? 1 : 4 : 3;
    }

    /**
     * Throws the uninitialized-property exception if called before setupViews assigns the view
     * model.
     */
    public final SearchViewModel getSearchViewModel() {
        SearchViewModel searchViewModel = this.searchViewModel;
        if (searchViewModel != null) {
            return searchViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("searchViewModel");
        throw null;
    }

    public final int getLoadType() {
        // 1 when the member is logged in, otherwise 0.
        return getService().isLoggedIn() ? 1 : 0;
    }

    /**
     * Finds the index in AppConfig.categories of the given key, or of categoryKey when the
     * argument is null. It marks that index as selected in the strip adapter and scrolls to it.
     * For example, with keys a, b, c and the argument "c", the loop passes 0 and 1 and stops at 2.
     * A key that matches nothing leaves the index at -1.
     */
    public final void selectCategory(String str) {
        int i2 = -1;
        int i3 = 0;
        if (str != null) {
            AppConfig appConfig = AppConfig.INSTANCE;
            Iterator<Category> it = AppConfig.categories.iterator();
            while (true) {
                if (it.hasNext()) {
                    if (Intrinsics.areEqual(it.next().getKey(), str)) {
                        i2 = i3;
                        break;
                    }
                    i3++;
                } else {
                    break;
                }
            }
        } else {
            Iterator<Category> it2 = AppConfig.categories.iterator();
            while (true) {
                if (it2.hasNext()) {
                    if (Intrinsics.areEqual(it2.next().getKey(), this.categoryKey)) {
                        i2 = i3;
                        break;
                    }
                    i3++;
                } else {
                    break;
                }
            }
        }
        CategoryHistoryAdapter adapter = this.categoryAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterCategory");
            throw null;
        }
        adapter.selectedPosition = i2;
        ((RecyclerView) findCachedView(R.id.recycler_view_category)).scrollToPosition(i2);
        CategoryHistoryAdapter adapter2 = this.categoryAdapter;
        if (adapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterCategory");
            throw null;
        }
        // A full refresh is needed so that every row redraws against the new selectedPosition,
        // both the row that lost the highlight and the row that gained it.
        adapter2.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        this.viewCache20.clear();
    }

    /**
     * Returns the cached view for the id, or else looks it up in the fragment's root view and
     * caches it. It returns null when there is no root view or no match. Nulls are not cached, so
     * a later call tries again.
     */
    @Override
    public View findCachedView(int i2) {
        View view = this.viewCache20.get(Integer.valueOf(i2));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i2);
            if (view == null) {
                return null;
            }
            this.viewCache20.put(Integer.valueOf(i2), view);
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mgen_search_recycler;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        InAppHelper instance = InAppHelper.instance;
        if (instance == null) {
            // Rechecks under the class lock, so a helper that another thread created while this
            // one waited is reused instead of replaced.
            synchronized (InAppHelper.class) {
                instance = InAppHelper.instance;
                if (instance == null) {
                    instance = new InAppHelper(null);
                }
                InAppHelper.instance = instance;
            }
        }
        Context context = getContext();
        Intrinsics.checkNotNull(context);
        instance.showInApp(context);
    }

    @Override
    public void onItemClick(ListItem listItem) {
        Intrinsics.checkNotNullParameter(listItem, "items");
        // A category tap makes that key the filter, moves the strip highlight to it, and reloads
        // page 1 with the current search text and sort.
        if (listItem instanceof Category) {
            String key = ((Category) listItem).getKey();
            // A category with a null key throws here, before any state changes.
            Intrinsics.checkNotNull(key);
            this.categoryKey = key;
            selectCategory(key);
            PresenterRecyclerAdapter adapter = this.seeAllAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapterSeeAll");
                throw null;
            }
            adapter.clearItems();
            EndlessScrollListener endlessScrollListener = this.endlessScrollListener;
            if (endlessScrollListener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("endlessScrollListener");
                throw null;
            }
            endlessScrollListener.currentPage = 1;
            SearchViewModel searchViewModel = getSearchViewModel();
            String paymentNumber = AppConfig.paymentNumber;
            if (paymentNumber == null) {
                paymentNumber = "";
            }
            searchViewModel.loadRewards(paymentNumber, this.categoryKey, this.searchText, this.sortType, 1, getLoadType(), true);
        } else if (listItem instanceof NewsItemData) {
            RedeemDetailActivity.Companion launcher = RedeemDetailActivity.Companion;
            Context context = getContext();
            Intrinsics.checkNotNull(context);
            launcher.launch(context, "extra_news", this.seeAllTitle, String.valueOf(((NewsItemData) listItem).getNewsId()));
        } else if (listItem instanceof RewardItem) {
            RedeemDetailActivity.Companion launcher2 = RedeemDetailActivity.Companion;
            Context context2 = getContext();
            Intrinsics.checkNotNull(context2);
            RewardItem rewardItem = (RewardItem) listItem;
            launcher2.launch(context2, "extra_reward", rewardItem.getTitle(), rewardItem.getRewardCode());
        }
    }

    /**
     * A scroll listener calls this with the page to fetch. It repeats the current category, text
     * and sort for that page, and ItemsObserver appends the result to what is already shown.
     */
    @Override
    public void onLoadMore(int i2) {
        SearchViewModel searchViewModel = getSearchViewModel();
        AppConfig appConfig = AppConfig.INSTANCE;
        String paymentNumber = AppConfig.paymentNumber;
        if (paymentNumber == null) {
            paymentNumber = "";
        }
        searchViewModel.loadRewards(paymentNumber, this.categoryKey, this.searchText, this.sortType, i2, getLoadType(), true);
    }

    /**
     * Only onTextChanged acts on edits; this callback and beforeTextChanged do nothing.
     */
    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void setupViews() {
        String string = getString(R.string.menu_reward);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.menu_reward)");
        setTitles(string, getString(R.string.rewards_sort_title));
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getInt("extra_see_all_type_campaign_and_rewards");
            // Missing arguments leave seeAllTitle and categoryKey as empty strings, never null.
            String string2 = arguments.getString("extra_see_all_type_title");
            if (string2 != null) {
                Intrinsics.checkNotNullExpressionValue(string2, "it.getString(TYPE_EXTRA_SEE_ALL_TITLE)?:\"\"");
            } else {
                string2 = "";
            }
            this.seeAllTitle = string2;
            String string3 = arguments.getString("extra_see_all_type_key");
            if (string3 != null) {
                Intrinsics.checkNotNullExpressionValue(string3, "it.getString(TYPE_EXTRA_SEE_ALL_KEY)?:\"\"");
            } else {
                string3 = "";
            }
            this.categoryKey = string3;
        }
        // A ViewModelProvider scoped to this fragment gives back the same SearchViewModel when the
        // fragment is re-created.
        ViewModel a = new ViewModelProvider(this).get(SearchViewModel.class);
        Intrinsics.checkNotNullExpressionValue(a, "of(this).get(SearchViewModel::class.java)");
        Intrinsics.checkNotNullParameter(a, "<set-?>");
        this.searchViewModel = (SearchViewModel) a;
        AppConfig appConfig = AppConfig.INSTANCE;
        // Replaces any key from the arguments with the globally selected category, so the first
        // load and the strip highlight both use it.
        this.categoryKey = AppConfig.selectedCategoryKey;
        SearchViewModel searchViewModel = getSearchViewModel();
        String paymentNumber = AppConfig.paymentNumber;
        if (paymentNumber == null) {
            paymentNumber = "";
        }
        // The first load uses an empty search text, page 1 and the default sort type.
        searchViewModel.loadRewards(paymentNumber, this.categoryKey, "", this.sortType, 1, getLoadType(), true);
        findCachedView(R.id.recycler_view_category).setVisibility(View.VISIBLE);
        ((EditText) findCachedView(R.id.inc_search).findViewById(R.id.ed_search_list)).addTextChangedListener(this);
        findCachedView(R.id.inc_search).setVisibility(View.VISIBLE);
        View.OnClickListener onClickListener = this.sortClickListener;
        Intrinsics.checkNotNullParameter(onClickListener, "onClick");
        findCachedView(R.id.imgRightIcon).setVisibility(View.VISIBLE);
        ((ImageView) findCachedView(R.id.imgRightIcon)).setImageResource(R.drawable.ic_mgen_sort);
        ((ImageView) findCachedView(R.id.imgRightIcon)).setOnClickListener(onClickListener);
        // ItemsObserver reads seeAllAdapter, which is only assigned further down, so no value may
        // arrive before that assignment.
        getSearchViewModel().getRewardsState().observe(this, new ItemsObserver(this));
        CategoryHistoryAdapter categoryHistoryAdapter = new CategoryHistoryAdapter();
        this.categoryAdapter = categoryHistoryAdapter;
        // This first listener is attached to the category strip, and its load-more callback also
        // goes to onLoadMore.
        this.endlessScrollListener = new EndlessScrollListener();
        categoryHistoryAdapter.setOnItemClickListener(this);
        RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.recycler_view_category);
        Intrinsics.checkNotNull(recyclerView2.getContext());
        recyclerView2.setLayoutManager(new LinearLayoutManager(recyclerView2.getContext(), LinearLayoutManager.HORIZONTAL, false));
        EndlessScrollListener endlessScrollListener = this.endlessScrollListener;
        if (endlessScrollListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("endlessScrollListener");
            throw null;
        }
        endlessScrollListener.setOnLoadMoreListener(this);
        EndlessScrollListener endlessScrollListener2 = this.endlessScrollListener;
        if (endlessScrollListener2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("endlessScrollListener");
            throw null;
        }
        recyclerView2.addOnScrollListener(endlessScrollListener2);
        CategoryHistoryAdapter categoryAdapter = this.categoryAdapter;
        if (categoryAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterCategory");
            throw null;
        }
        recyclerView2.setAdapter(categoryAdapter);
        PresenterRecyclerAdapter items = this.categoryAdapter;
        if (items == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterCategory");
            throw null;
        }
        // The strip shows a copy of AppConfig.categories, in the same order selectCategory
        // searches.
        items.addItems(AppUtils.toMutableList(AppConfig.categories));
        // Called after the items are added, so the selected index and scroll target refer to rows
        // that exist.
        selectCategory(this.categoryKey);
        RewardItemAdapter rewardItemAdapter = new RewardItemAdapter();
        this.seeAllAdapter = rewardItemAdapter;
        // The field is replaced by a second listener for the results list. Every later page reset
        // in the handlers and in ItemsObserver acts on this one, while the strip keeps the first.
        this.endlessScrollListener = new EndlessScrollListener();
        rewardItemAdapter.setOnItemClickListener(this);
        RecyclerView recyclerView3 = (RecyclerView) findCachedView(R.id.recycler_view);
        Intrinsics.checkNotNull(recyclerView3.getContext());
        recyclerView3.setLayoutManager(new LinearLayoutManager(recyclerView3.getContext(), LinearLayoutManager.VERTICAL, false));
        EndlessScrollListener endlessScrollListener3 = this.endlessScrollListener;
        if (endlessScrollListener3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("endlessScrollListener");
            throw null;
        }
        endlessScrollListener3.setOnLoadMoreListener(this);
        EndlessScrollListener endlessScrollListener4 = this.endlessScrollListener;
        if (endlessScrollListener4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("endlessScrollListener");
            throw null;
        }
        recyclerView3.addOnScrollListener(endlessScrollListener4);
        RewardItemAdapter seeAllAdapter = this.seeAllAdapter;
        if (seeAllAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterSeeAll");
            throw null;
        }
        recyclerView3.setAdapter(seeAllAdapter);
        Intrinsics.checkNotNullParameter(this, "fr");
        // Posts a HideFragmentRunnable for this fragment to run 5000 ms (5 s) later, on the looper
        // of the thread running setupViews.
        new Handler().postDelayed(new HideFragmentRunnable(this), 5000L);
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        Intrinsics.checkNotNullParameter(requireActivity, "activity");
        Intrinsics.checkNotNullParameter("reward_page", "screenName");
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
    }

    /**
     * Every edit clears the results and reloads page 1 with the new text, so each keystroke sends
     * its own request.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
        PresenterRecyclerAdapter adapter = this.seeAllAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterSeeAll");
            throw null;
        }
        adapter.clearItems();
        // Stored so that paging, category taps and sort changes repeat this text.
        this.searchText = String.valueOf(charSequence);
        SearchViewModel searchViewModel = getSearchViewModel();
        String paymentNumber = AppConfig.paymentNumber;
        if (paymentNumber == null) {
            paymentNumber = "";
        }
        // A new search asks for page 1 again, and the scroll paging starts over from it.
        this.endlessScrollListener.currentPage = 1;
        searchViewModel.loadRewards(paymentNumber, this.categoryKey, String.valueOf(charSequence), this.sortType, 1, getLoadType(), true);
    }
}
