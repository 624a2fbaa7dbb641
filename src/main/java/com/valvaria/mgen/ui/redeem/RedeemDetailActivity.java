/*
 * Shows the detail screen for a news entry or a reward, chosen by the type extra in the launching
 * intent. initViews reads the title, type and param extras and hands this activity to the view
 * model. It then starts a coroutine in the view model's scope that fetches the matching detail,
 * and wires the redeem button and three LiveData observers that fill the screen. Banner dialogs
 * opened through showBannerDialog report a chosen card to bannerListener, which tracks a "Banner"
 * event and then opens another instance of this screen or a web view. Companion.launch writes
 * exactly the extras that initViews reads.
 */
package com.valvaria.mgen.ui.redeem;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.ViewModelProvider;

import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.webview.WebViewActivity;
import com.moe.pushlibrary.MoEHelper;


import app.push.config.EventProperties;

import app.common.AppConfig;
import app.core.base.ToolbarActivity;
import app.core.util.AppUtils;
import app.core.data.CardDetailDialogFragment;
import app.redeem.dialog.RedeemFragment;
import app.membership.home.HomeFragment;
import app.redeem.RedeemHeaderBinder;
import app.redeem.RedeemDetailClickAction;
import app.redeem.RedeemInfoObserver;
import app.redeem.RedeemStatusObserver;
import app.redeem.viewmodel.RedeemViewModel;
import timber.log.Timber;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.redeem.viewmodel.GetNewsDetailCoroutineKt;
import app.redeem.viewmodel.RedeemRewardDetailContinuationKt;
import kotlin.LazyKt;

public final class RedeemDetailActivity extends ToolbarActivity {
    public static final Companion Companion = new Companion(null);

    public RedeemFragment mGenRedeem;
    public CardDetailDialogFragment bannerDialog;
    public boolean visible = true;
    public String redeemParam;
    public String redeemType;

    public String title = "";

    /**
     * Built on the first getViewModel call; ViewModelProvider scopes the instance to this
     * activity, so later calls return the same object.
     */
    public final Lazy viewModel$delegate = LazyKt.lazy(() -> new ViewModelProvider(this).get(RedeemViewModel.class));
    public final CardDetailDialogFragment.OnCardSelectedListener bannerListener = new CardDetailDialogFragment.OnCardSelectedListener() {
        @Override
        public void onCardSelected(String typeBanner, String keyBanner, String image, String title, int position) {
            RedeemDetailActivity activity = RedeemDetailActivity.this;
            Integer itemId = position;
            EventProperties properties;
            // Both branches send the same two properties, item_id and item_name; only the
            // non-interactive branch also calls setNonInteractive() on the properties before sending.
            if (AppConfig.isTestMode) {
                properties = new EventProperties();
                properties.addAttribute("item_id", itemId);
                properties.addAttribute("item_name", title);
            } else {
                properties = new EventProperties();
                properties.addAttribute("item_id", itemId);
                properties.addAttribute("item_name", title);
                properties.setNonInteractive();
            }
            MoEHelper.getInstance(activity).trackEvent("Banner", properties);
            // A "Rewards" card reopens this screen in reward mode, with the card title as the
            // toolbar title and keyBanner as the reward id. A "URL" card opens keyBanner in a web
            // view. Any other type records the event and opens nothing.
            if (Intrinsics.areEqual(typeBanner, "Rewards")) {
                RedeemDetailActivity.Companion.launch(RedeemDetailActivity.this, RedeemDetailActivity.EXTRA_REWARD, title, keyBanner);
            } else if (Intrinsics.areEqual(typeBanner, "URL")) {
                WebViewActivity.Companion.launch(RedeemDetailActivity.this, title, keyBanner, false, "wb_can_go_back");
            }
        }
    };
    /**
     * Holds views already found by findCachedView, keyed by resource id, so each id is searched in
     * the layout at most once while it resolves.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_REWARD = "extra_reward";
    private static final String EXTRA_NEWS = "extra_news";
    private static final String EXTRA_TYPE = "extra_type";
    private static final String EXTRA_PARAM = "extra_param";

    public RedeemDetailActivity() {
        new Activity();
    }

    public final RedeemViewModel getViewModel() {
        return (RedeemViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public void initViews() {
        String param;
        Intent intent = getIntent();
        if (!(intent == null || intent.getExtras() == null)) {
            Bundle extras = intent.getExtras();
            // String.valueOf turns a missing extra into the text "null", not a null reference, so
            // these fields are non-null whenever extras exist.
            this.title = String.valueOf(extras.get(EXTRA_TITLE));
            this.redeemType = String.valueOf(extras.get(EXTRA_TYPE));
            this.redeemParam = String.valueOf(extras.get(EXTRA_PARAM));
            StringBuilder sb = new StringBuilder();
            sb.append(this.getSimpleName());
            sb.append(" ->");
            sb.append(this.title);
            sb.append(", ");
            sb.append(this.redeemType);
            sb.append(" , ");
            sb.append(this.redeemParam);
            Timber.d(sb.toString());
        }
        RedeemViewModel viewModel = getViewModel();
        viewModel.activity = this;
        String type = this.redeemType;
        // Precondition: the intent must carry extras, as Companion.launch provides. Without them
        // redeemType stays null and checkNotNull throws.
        Intrinsics.checkNotNull(type);
        String rawParam = this.redeemParam;
        if (rawParam == null) {
            param = "";
        } else {
            param = rawParam;
        }
        // The type is compared with the constant string values. A type matching neither the news
        // nor the reward constant starts no fetch, but the progress indicator and observers are
        // still set up.
        if (Intrinsics.areEqual(type, EXTRA_NEWS)) {
            RedeemViewModel viewModel2 = getViewModel();
            // For news the param must be decimal integer text; for example "42" becomes 42.
            // Non-numeric text, including the "null" text from a missing extra, makes parseInt
            // throw NumberFormatException.
            int parseInt = Integer.parseInt(param);
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> GetNewsDetailCoroutineKt.GetNewsDetailCoroutine(viewModel2, type, parseInt, continuation));
        } else if (Intrinsics.areEqual(type, EXTRA_REWARD)) {
            RedeemViewModel viewModel3 = getViewModel();
            // Login state is passed to the reward fetch as 1 or 0.
            int loginFlag = getService().isLoggedIn() ? 1 : 0;
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> RedeemRewardDetailContinuationKt.getRewardDetail(viewModel3, type, param, loginFlag, continuation));
        }
        // Shown before the observers are attached, so the indicator is already up while the
        // launched fetch runs.
        showProgress(true, false);
        String toolbarTitle = this.title;
        Intrinsics.checkNotNull(toolbarTitle);
        setToolbarTitle(toolbarTitle);
        // Found through the view cache, so the button lookup is stored for reuse.
        Button button = (Button) findCachedView(R.id.btnRedeem);
        AppUtils.setClickAction(button, new RedeemDetailClickAction(this));
        getViewModel().getRewardDetailLiveData().observe(this, new RedeemHeaderBinder(this));
        getViewModel().getCheckRedeemTimeLiveData().observe(this, new RedeemStatusObserver(this));
        getViewModel().getMyCardLiveData().observe(this, new RedeemInfoObserver(this));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mgen_redeem_detail;
    }

    /**
     * The arguments land in differently named dialog fields: typeBanner goes to title, keyBanner
     * to subtitle and title to description. Wiring the shared bannerListener sends a selection
     * back through onCardSelected with those values.
     */
    public final void showBannerDialog(String typeBanner, String keyBanner, String image, String title, int itemId) {
        this.bannerDialog = new CardDetailDialogFragment();
        CardDetailDialogFragment dialog = this.bannerDialog;
        CardDetailDialogFragment.OnCardSelectedListener listener = this.bannerListener;
        dialog.title = typeBanner;
        dialog.subtitle = keyBanner;
        dialog.imageUrl = image;
        dialog.description = title;
        dialog.index = itemId;
        CardDetailDialogFragment dialogWithListener = this.bannerDialog;
        dialogWithListener.listener = listener;
        this.bannerDialog.show(getSupportFragmentManager(), "tag_activities_dialog");
    }

    /**
     * Uses the AppCompat delegate for the first lookup and caches only views that were found. A
     * missing id returns null and is searched again on the next call.
     */
    @Override
    public View findCachedView(int id) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(id));
        if (view == null) {
            View found = getDelegate().findViewById(id);
            if (found == null) {
                return null;
            }
            map.put(Integer.valueOf(id), found);
            return found;
        }
        return view;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * type should be the news or reward constant, since initViews starts a fetch only for
         * those. id becomes the param, which for news must be integer text.
         */
        public final void launch(Context context, String type, String title, String id) {
            Intent intent = new Intent(context, RedeemDetailActivity.class);
            intent.putExtra(RedeemDetailActivity.EXTRA_TITLE, title);
            intent.putExtra(RedeemDetailActivity.EXTRA_TYPE, type);
            intent.putExtra(RedeemDetailActivity.EXTRA_PARAM, id);
            context.startActivity(intent);
        }
    }
}
