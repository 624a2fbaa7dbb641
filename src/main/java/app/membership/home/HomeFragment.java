/*
 * Drives the membership home screen. On each resume it gets a view model and registers observers
 * for its menu, home list, card, badge count and error data. It then wires the header clicks and
 * two lists, and loads data. loadMembership picks a path by login state: a logged-in user gets an
 * encrypted profile request and the card header, while a guest gets the guest header, the home
 * list request and, when a device code can be encoded, a badge request. Taps in the home list open
 * a see-all list, a banner target or a detail screen, chosen by the item's type number. Views are
 * looked up through a cache that is emptied when the view is destroyed.
 */
package app.membership.home;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.redeem.RedeemDetailActivity;
import com.valvaria.mgen.ui.seeall.SeeAllActivity;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.widgets.NudgeView;

import app.core.base.BaseFragment;
import app.core.base.selectable.ListItem;
import app.list.listener.OnItemChildClickListener;
import app.list.listener.OnItemClickListener;
import app.common.AppConfig;
import app.home.adapter.PaymentMethodAdapter;
import app.home.adapter.RewardListAdapter;
import app.home.viewmodel.HomeViewModel;
import app.model.ContentListItemModel;
import app.model.HomeMembershipModel;
import app.encrypt.model.ConfigUiModel;
import app.core.util.HideFragmentRunnable;
import app.core.util.ModelEncodeKt;

import app.log.queue.Logger;

import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import inapp.InAppHelper;

/**
 * Membership home screen: card header, menu list and membership content list.
 */
public final class HomeFragment extends BaseFragment {

    /**
     * Only instance of the empty Companion class; tag below is derived from it.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Simple name taken from a Kotlin class reference; it prefixes the log line written in
     * membershipActionListener.
     */
    public static final String tag =
            ((ClassReference) Reflection.getOrCreateKotlinClass(Companion.getClass().getClass())).getSimpleName();

    /**
     * Both adapters are rebuilt on every onResume, so these hold the ones bound to the current
     * lists.
     */
    public PaymentMethodAdapter menuAdapter;
    public RewardListAdapter membershipAdapter;
    public HomeViewModel homeViewModel;
    /**
     * Filled lazily by findCachedView and emptied in onDestroyView, so views of a destroyed layout
     * are not handed back.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /** url, subtitle and contentType hold the tapped banner's target when a type 2 item is tapped. */
    public String url = "";
    public String subtitle = "";
    public String contentType = "";

    /**
     * Handles taps on the horizontal menu list.
     */
    public final HomeItemSelectListener itemSelectListener = new HomeItemSelectListener();

    /**
     * Routes taps in the membership list by type number: 1 opens the news see-all list, 2 opens
     * the banner's own target, and any other number opens the reward see-all list. Items that are
     * not ContentListItemModel are ignored.
     */
    public final OnItemClickListener membershipSelectListener = new OnItemClickListener() {
        @Override
        public void onItemClick(ListItem items) {
            if (items instanceof ContentListItemModel) {
                ContentListItemModel item = (ContentListItemModel) items;

                int typeL = item.getTypeNum();
                String itemName = item.getName();
                // This local copy is overwritten in case 2 together with the field; the other
                // cases do not read it.
                String url = HomeFragment.this.url;
                String keyCampaign = item.getKeyCampaign();

                switch (typeL) {
                    //News
                    case 1: {
                        // getContext is null once the fragment is detached; requireNonNull turns
                        // that into an immediate NullPointerException instead of a launch with no
                        // context.
                        Context context = getContext();
                        Objects.requireNonNull(context);
                        SeeAllActivity.start(
                                context,
                                "extra_news",
                                itemName,
                                keyCampaign
                        );
                        break;
                    }
                    case 2: {
                        // The tapped banner's own target, taken from its first entry.
                        HomeMembershipModel banner = item.getContent().get(0);
                        // The fields are set before the switch, so they keep the last tapped
                        // banner even when its type matches no case.
                        contentType = banner.getContentType();
                        url = HomeFragment.this.url = banner.getUrl();
                        subtitle = banner.getSubtitle();
                        // Only "URL", "News" and "Rewards" act; any other content type does
                        // nothing.
                        switch (contentType) {
                            case "URL":
                                // A null or empty url opens nothing.
                                if (url != null && !url.isEmpty()) {
                                    // A url that no installed app can open is ignored.
                                    try {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                                    } catch (ActivityNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                }
                                break;

                            case "News": {
                                Context context = getContext();
                                Objects.requireNonNull(context);
                                // The banner's subtitle is passed as the title and its url as the
                                // fourth argument.
                                RedeemDetailActivity.Companion.launch(
                                        context,
                                        "extra_news",
                                        subtitle,
                                        HomeFragment.this.url
                                );
                                break;
                            }

                            case "Rewards": {
                                Context context = getContext();
                                Objects.requireNonNull(context);
                                RedeemDetailActivity.Companion.launch(
                                        context,
                                        "extra_reward",
                                        subtitle,
                                        HomeFragment.this.url
                                );
                                break;
                            }
                        }
                        break;
                    }
                    // Example: a type number of 3 lands here and opens the reward see-all list
                    // with the item's name and campaign key.
                    default: {
                        Context context = getContext();
                        Objects.requireNonNull(context);
                        SeeAllActivity.start(
                                context,
                                "extra_reward",
                                itemName,
                                keyCampaign
                        );
                        break;
                    }
                }
            }
        }
    };

    /**
     * Handles taps on child views inside list rows. A type 1 entry opens news detail keyed by its
     * news id as a string; any other type opens reward detail keyed by its reward code. Items that
     * are not HomeMembershipModel are ignored.
     */
    public final OnItemChildClickListener membershipActionListener = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(int position, int childId, ListItem items) {
            if (items instanceof HomeMembershipModel) {
                HomeMembershipModel item = (HomeMembershipModel) items;
                Logger.log(tag + " -> " + item.getRewardCode() + " , " + item.getType());
                if (item.getTypeNum() == 1) {
                    Context context = getContext();
                    Objects.requireNonNull(context);
                    RedeemDetailActivity.Companion.launch(
                            context,
                            "extra_news",
                            item.getTitle(),
                            String.valueOf(item.getNewsId())
                    );
                } else {
                    Context context = getContext();
                    Objects.requireNonNull(context);
                    RedeemDetailActivity.Companion.launch(
                            context,
                            "extra_reward",
                            item.getTitle(),
                            item.getRewardCode()
                    );
                }
            }
        }
    };

    /**
     * One listener shared by the six header and guest-header views wired in onResume.
     */
    public final View.OnClickListener clickListener = new HeaderClickListener(this);

    /**
     * method: show Profile Membership if login
     * show Button Register and Login if not login.
     */
    public final void loadMembership() {
        // Any exception from the service, encryption, requests or view lookups is printed, and the
        // rest of the load is skipped.
        try {
            if (getService().isLoggedIn()) {
                // The member id is encrypted with the token before it reaches the profile request;
                // a null result ends the load through the catch below.
                String token = ModelEncodeKt.encryptWithToken(getService().getMemberId());
                Objects.requireNonNull(token);
                homeViewModel.getMemberProfile(token);

                findCachedView(R.id.inc_mgen_card_header_guest).setVisibility(View.GONE);
                // INVISIBLE keeps the card header's space in the layout while it stays hidden.
                findCachedView(R.id.inc_mgen_card_header).setVisibility(View.INVISIBLE);
                // Profile results go to a ProfileObserver tied to this fragment's lifecycle, so
                // delivery stops once the fragment is destroyed.
                homeViewModel.getProfileLiveData().observe(this, new ProfileObserver(this));
            } else {
                findCachedView(R.id.inc_mgen_card_header_guest).setVisibility(View.VISIBLE);
                findCachedView(R.id.inc_mgen_card_header).setVisibility(View.GONE);
                updateRegisterButton();
                // Unset config values are sent as 0.
                Integer pageIndex = AppConfig.clubId;
                Integer pageSize = AppConfig.levelId;
                // The login flag is read again here; in this branch it is 0 unless the login state
                // changed in between.
                homeViewModel.getHome(
                        pageIndex != null ? pageIndex : 0,
                        pageSize != null ? pageSize : 0,
                        requireContext(),
                        getService().isLoggedIn() ? 1 : 0,
                        ""
                );
                Context context = getContext();
                Objects.requireNonNull(context);
                // The badge request is made only when a device code can be encoded from the
                // payment number; the code is then encoded again for the request.
                if (ModelEncodeKt.encodeDeviceId(context, AppConfig.paymentNumber) != null) {
                    Context badgeContext = getContext();
                    Objects.requireNonNull(badgeContext);
                    String badge = ModelEncodeKt.encodeDeviceId(badgeContext, AppConfig.paymentNumber);
                    Objects.requireNonNull(badge);
                    homeViewModel.getBadge(badge);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the guest register button unless the stored UI config explicitly turns it off.
     */
    public final void updateRegisterButton() {
        //update button
        Gson mSharePrfDefault = new Gson();
        // An absent preference defaults to an empty string, for which Gson returns null: the
        // button then stays visible.
        String config = getService().prefs.getString("SharePrfUtils.MGEN_CONFIG_UI", "");
        // Malformed JSON makes Gson throw; the catch in loadMembership absorbs it.
        ConfigUiModel configDefault = (ConfigUiModel) mSharePrfDefault.fromJson(
                config != null ? config : "",
                new ConfigTypeToken().getType()
        );

        Boolean showRegisterButton = configDefault != null ? configDefault.getShowRegisterButton() : null;
        Button registerButton = (Button) findCachedView(R.id.inc_mgen_card_header_guest).findViewById(R.id.btn_register);
        // A null config or a null flag counts as true, so only a parsed flag of false hides the
        // button. Example: a flag of false gives GONE, and a missing flag gives VISIBLE.
        if (showRegisterButton != null ? showRegisterButton : true) {
            registerButton.setVisibility(View.VISIBLE);
        } else {
            registerButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops references to the destroyed views; lookups after a new view is created search it
        // again.
        clearViewCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reassigned on each resume, but ViewModelProvider returns the same view model for this
        // fragment, so its data survives.
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);

        // These observers are tied to this fragment's lifecycle and are registered again on every
        // resume.
        homeViewModel.getCategoryLiveData().observe(this, new MenuObserver(this));
        homeViewModel.getHomeLiveData().observe(this, new MembershipListObserver(this));
        // The loading indicator is turned on before any request starts.
        setLoading(true);
        homeViewModel.getCardLiveData().observe(this, new CardDataObserver(this));

        ((SwipeRefreshLayout) findCachedView(R.id.srl_membership_home)).setOnRefreshListener(new MembershipRefreshListener(this));

        // The card header, reward button, register and login buttons and both card-detail views
        // share clickListener.
        findCachedView(R.id.inc_mgen_card_header).setOnClickListener(clickListener);
        ((ImageView) findCachedView(R.id.inc_my_mgen_info_view).findViewById(R.id.btn_my_reward)).setOnClickListener(
                clickListener
        );
        ((Button) findCachedView(R.id.inc_mgen_card_header_guest).findViewById(R.id.btn_register)).setOnClickListener(
                clickListener
        );
        ((Button) findCachedView(R.id.inc_mgen_card_header_guest).findViewById(R.id.btn_login)).setOnClickListener(
                clickListener
        );
        ((TextView) findCachedView(R.id.inc_mgen_card_header).findViewById(R.id.tv_detail_my_card)).setOnClickListener(
                clickListener
        );
        ((ImageView) findCachedView(R.id.inc_mgen_card_header).findViewById(R.id.imv_my_card)).setOnClickListener(
                clickListener
        );

        // Adapter: Nested
        membershipAdapter = new RewardListAdapter();
        // Row taps go to membershipSelectListener, and child-view taps go to
        // membershipActionListener, set below.
        membershipAdapter.setOnItemClickListener(membershipSelectListener);
        // RecyclerView: Nested
        RecyclerView membershipList = (RecyclerView) findCachedView(R.id.recycler_view_list);
        membershipList.setLayoutManager(new LinearLayoutManager(membershipList.getContext()));
        membershipList.setAdapter(membershipAdapter);
        // Turns off the list's own nested scrolling so it scrolls with its parent.
        membershipList.setNestedScrollingEnabled(false);
        membershipAdapter.onItemChildClickListener = membershipActionListener;

        // Menu
        menuAdapter = new PaymentMethodAdapter();
        menuAdapter.setOnItemClickListener(itemSelectListener);
        // RecyclerView: Menu
        RecyclerView menuList = (RecyclerView) findCachedView(R.id.recyclerView_membership_menu);
        // The menu list is horizontal and not reversed.
        menuList.setLayoutManager(new LinearLayoutManager(menuList.getContext(), LinearLayoutManager.HORIZONTAL, false));
        menuList.setAdapter(menuAdapter);
        // Loaded once the observers and adapters exist, as a reply can arrive before loading returns.
        loadMembership();

        // A single shared observer object, not one built around this fragment.
        homeViewModel.getBadgeCountLiveData().observe(this, PointsObserver.INSTANCE);

        // Runs HideFragmentRunnable for this fragment 5000 ms later on the current thread's
        // looper; a new one is posted on every resume.
        new Handler().postDelayed(new HideFragmentRunnable(this), 5000L);

        homeViewModel.getErrorLiveData().observe(this, new ErrorObserver(this));

        // Fails fast when the fragment is not attached
        requireActivity();
        NudgeView nudgeView = (NudgeView) findCachedView(R.id.nudge);
        // getActivity is used after requireActivity has confirmed an attached activity.
        nudgeView.initialiseNudgeView(getActivity());

        // Lazily creates the shared InAppHelper; the second check inside the lock keeps two
        // threads from each creating and storing their own instance.
        InAppHelper inAppHelper = InAppHelper.instance;
        if (inAppHelper == null) {
            synchronized (InAppHelper.class) {
                inAppHelper = InAppHelper.instance;
                if (inAppHelper == null) {
                    inAppHelper = new InAppHelper(null);
                }
                InAppHelper.instance = inAppHelper;
            }
        }
        Context context = getContext();
        Objects.requireNonNull(context);
        inAppHelper.showInApp(context);

        // The list holds only this class's simple name and is assigned to the MoEHelper context on
        // every resume.
        ArrayList<String> screenNames = new ArrayList<>(Arrays.asList(HomeFragment.class.getSimpleName()));
        Context moEngageContext = getContext();
        Objects.requireNonNull(moEngageContext);
        MoEHelper.getInstance(moEngageContext).appContext = screenNames;
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    @Override
    public View findCachedView(int id) {
        Map<Integer, View> viewCache = this.viewCache;
        View view = viewCache.get(id);
        // A miss searches the root view. A null root, before the view exists or after it is
        // destroyed, returns null without caching. Found views are cached but misses are not, so a
        // later lookup searches again. Example: the first lookup of R.id.nudge searches the
        // layout, and the next returns the cached view.
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }

    /**
     * Same lookup as findCachedView under another name.
     */
    public View _$_findCachedViewById(int id) {
        return findCachedView(id);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mgen_home;
    }

    /**
     * Views are wired in onResume instead.
     */
    @Override
    public void setupViews() {}

    public final HomeViewModel getHomeViewModel() {
        // Null before the first onResume.
        return homeViewModel;
    }

    public static final class Companion {
        /**
         * The marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {}
    }
}
