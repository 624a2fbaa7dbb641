/*
 * Shows the signed-in user's reward list, or a guest panel with a login button when no one is
 * signed in. On each signed-in resume it gets the fragment-scoped MyCouponViewModel, requests page
 * 1, and wires the tabs, the adapter and an endless-scroll listener whose onLoadMore requests
 * later pages. Tapping a digital reward stores its barcode in couponId and starts an update-time
 * check. Tapping a physical reward with a non-empty barcode opens CouponPhysicalActivity. couponId
 * and itemModel are shared with ConfirmDialogListener and the kiosk dialog's done listener.
 */
package app.coupon;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.coupon.CouponPhysicalActivity;
import com.valvaria.mgen.ui.coupon.adapter.MyRewardItemAdapter;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.common.AppConfig;
import app.common.DialogHelper;
import app.common.EventBus;
import app.common.SingleLiveEvent;
import app.core.base.BaseFragment;
import app.core.base.selectable.ListItem;
import app.list.listener.OnItemClickListener;
import app.core.data.RewardDialog;
import app.core.util.AppUtils;
import app.core.util.EndlessScrollListener;
import app.core.util.HideFragmentRunnable;
import app.core.util.ModelEncodeKt;
import app.coupon.viewmodel.MyCouponViewModel;
import app.model.MyRewardDetail;
import app.encrypt.model.EnMyRewardsDetailModel;
import app.encrypt.model.MyRewardsListModel;
import app.encrypt.model.RxBusIsRecallMyCoupon;
import app.encrypt.model.RxBusMyCoupon;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import com.google.gson.Gson;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

public final class MyRewardFragment extends BaseFragment implements OnItemClickListener, EndlessScrollListener.OnLoadMoreListener {
    public static final Companion Companion;
    public static final String TAG;
    /**
     * Replaced with the host activity in the signed-in branch of onResume; showError uses it as
     * the dialog's context.
     */
    public Activity activity;
    public String screenName;
    public MyRewardItemAdapter rewardAdapter;
    /**
     * Assigned only in the signed-in branch of onResume. onItemClick, onLoadMore and the dialog
     * listeners dereference it without a check, so that branch must have run before they are
     * called.
     */
    public MyCouponViewModel myRewardViewModel;
    /**
     * Kept in a field so the next resume can remove it from the RecyclerView before adding a new
     * one.
     */
    public EndlessScrollListener endlessScrollListener;
    public final View.OnClickListener clickListener;
    /**
     * Barcode of the last tapped digital reward; it is encrypted each time it is read, both for
     * the insert-time check and for the expiry check.
     */
    public String couponId;
    public RewardDialog kioskDialog;
    /**
     * Last tapped MyRewardDetail; showKioskDialog hands it to the dialog as its model.
     */
    public MyRewardDetail itemModel;
    /**
     * Views found by id, cached until onDestroyView or _$_clearFindViewByIdCache empties the map.
     */
    public Map<Integer, View> _$_findViewCache;
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    public MyRewardFragment() {
        super();
        this.activity = new Activity();
        this.screenName = "myreward";
        this._$_findViewCache = new LinkedHashMap<>();
        // One TabClickListener instance is shared by both radio buttons in onResume.
        this.clickListener = new TabClickListener(this);
    }

    // Builds the encoded request for the details of a single reward.
    public static final String buildRequestKey(final MyRewardFragment fragment, final MyRewardDetail detail) {
        // Packs historyId, the payment number (or zero), rewardCode, rewardTypeCode and
        // ordinalSuffix into an EnMyRewardsDetailModel, serialises it with Gson and encodes the
        // JSON. String.valueOf turns a null encode result into the text "null".
        final Gson json = new Gson();
        final int historyId = detail.getHistoryId();
        final String rewardCode = detail.getRewardCode();
        final String memberId = AppConfig.INSTANCE.getPaymentNumberOrZero();
        final String rewardTypeCode = detail.getRewardTypeCode();
        final String ordinalSuffix = AppConfig.ordinalSuffix;
        final String encodeModel = json.toJson(new EnMyRewardsDetailModel(historyId, memberId, rewardCode, rewardTypeCode, ordinalSuffix));
        return String.valueOf(AppUtils.encodeRequest(encodeModel));
    }

    /**
     * listType is the screenName "myreward" at both call sites. onResume passes page 1 and
     * onLoadMore passes the scroll listener's page, so buildRequest("myreward", 2) encodes the
     * model (myreward, suffix, payment number or "0", 2).
     */
    public final String buildRequest(final String listType, final int page) {
        final Gson json = new Gson();
        final String ordinalSuffix = AppConfig.ordinalSuffix;
        String paymentNumber = AppConfig.paymentNumber;
        // A missing payment number is sent as "0", not as a null field.
        if (paymentNumber == null) {
            paymentNumber = "0";
        }
        final MyRewardsListModel myRewardsListModel = new MyRewardsListModel(listType, ordinalSuffix, paymentNumber, page);
        return String.valueOf(AppUtils.encodeRequest(json.toJson(myRewardsListModel)));
    }

    /**
     * done sets whether the dialog shows its done button. On done, the couponId of the last tapped
     * reward is encrypted and sent to the expiry check, and CountTimeAlertConsumer handles the
     * result.
     */
    public final void showKioskDialog(final boolean done) {
        this.kioskDialog = new RewardDialog();
        final RewardDialog kioskDialog = this.kioskDialog;
        final FragmentManager fragmentManager = this.getFragmentManager();
        // The tag lets the FragmentManager find this dialog instance later.
        kioskDialog.show(fragmentManager, "tag_activities_dialog");
        final RewardDialog kioskDialog2 = this.kioskDialog;
        kioskDialog2.showDoneButton = done;
        final RewardDialog kioskDialog3 = this.kioskDialog;
        kioskDialog3.model = this.getItemModel();
        final RewardDialog kioskDialog4 = this.kioskDialog;
        kioskDialog4.doneListener = new RewardDialog.OnRewardDoneListener() {
            @Override
            public void onDone() {
                final MyCouponViewModel viewModel = MyRewardFragment.this.myRewardViewModel;
                final String couponId = MyRewardFragment.this.couponId;
                String encryptPayload = null;
                if (couponId != null) {
                    encryptPayload = ModelEncodeKt.encryptWithDefaultKey(couponId);
                }
                // As in ConfirmDialogListener, a null couponId reaches the view model as a null
                // payload.
                viewModel.getCheckTimeExpiry(encryptPayload);
                final MyCouponViewModel viewModel2 = MyRewardFragment.this.myRewardViewModel;
                final SingleLiveEvent checkTimeExpiry = viewModel2.getCheckTimeExpiry();
                final FragmentActivity activity = MyRewardFragment.this.requireActivity();
                // Tied to the activity's lifecycle, not the fragment's, so the observer outlives
                // this fragment's view.
                checkTimeExpiry.observe(activity, new CountTimeAlertConsumer(MyRewardFragment.this));
            }
        };
    }

    /**
     * Stops the loading state before the error dialog opens; its positive button only dismisses
     * it.
     */
    public final void showError(final String message) {
        this.setLoading(false);
        final DialogHelper.Dialogs companion = DialogHelper.dialogs;
        final Activity activity = this.activity;
        DialogHelper.Dialogs.showErrorDefaults(companion, activity, this.getString(R.string.error), message, new DialogDismissListener(), false, false, 48);
    }

    public final MyRewardDetail getItemModel() {
        return this.itemModel;
    }

    public void _$_clearFindViewByIdCache() {
        this._$_findViewCache.clear();
    }

    /**
     * Returns a cached view when there is one. Otherwise it searches the fragment's root view and
     * caches only a non-null match, so a lookup made before the view exists returns null and is
     * retried on the next call.
     */
    public View _$_findCachedViewById(final int i) {
        final Map<Integer, View> vc = this._$_findViewCache;
        View findViewById;
        if ((findViewById = vc.get(i)) == null) {
            final View view = this.getView();
            if (view == null) {
                findViewById = null;
            }
            else {
                findViewById = view.findViewById(i);
            }
            if (findViewById != null) {
                vc.put(i, findViewById);
            }
        }
        return findViewById;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mgen_reward_list_more;
    }

    @Override
    public void onItemClick(final ListItem listItem) {
        // Taps on anything other than a MyRewardDetail, and on history items, are ignored.
        if (listItem instanceof MyRewardDetail) {
            this.itemModel = (MyRewardDetail)listItem;
            final boolean history = this.getItemModel().isHistory;
            if (!history) {
                final String rewardTypeCode = this.getItemModel().getRewardTypeCode();
                // Objects.equals tolerates a null type code; such an item fails both branches and
                // nothing happens.
                final boolean isDigital = Objects.equals(rewardTypeCode, "digital");
                Boolean hasBarcode = null;
                if (isDigital) {
                    // Stored before the check starts so that ConfirmDialogListener and the kiosk
                    // done listener later work on this reward's barcode.
                    this.couponId = this.getItemModel().getBarcode();
                    final MyCouponViewModel myRewardViewModel = this.myRewardViewModel;
                    final String barcode = this.getItemModel().getBarcode();
                    String encryptPayload = null;
                    if (barcode != null) {
                        encryptPayload = ModelEncodeKt.encryptWithDefaultKey(barcode);
                    }
                    // The one-argument call starts the check; the no-argument getter below returns
                    // the event that SendRequestConsumer observes.
                    myRewardViewModel.getCheckUpdateTime(encryptPayload);
                    final MyCouponViewModel myRewardViewModel2 = this.myRewardViewModel;
                    final SingleLiveEvent timeExpiryEvent = myRewardViewModel2.getCheckUpdateTime();
                    final FragmentActivity requireActivity = this.requireActivity();
                    // Observed against the activity; the observer of an earlier tap, which holds
                    // that tap's list item, is removed first.
                    timeExpiryEvent.removeObservers(requireActivity);
                    timeExpiryEvent.observe(requireActivity, new SendRequestConsumer(this, listItem));
                }
                else if (Objects.equals(rewardTypeCode, "physical") && this.getItemModel().getBarcode() != null) {
                    final String barcode2 = this.getItemModel().getBarcode();
                    if (barcode2 != null) {
                        hasBarcode = barcode2.length() > 0;
                    }
                    if (hasBarcode) {
                        final Context context = this.getContext();
                        // Uses encryptPayload, not encryptWithDefaultKey as the digital path does,
                        // and starts the activity with 0 as its second argument.
                        CouponPhysicalActivity.start(context, 0, String.valueOf(ModelEncodeKt.encryptPayload(this.getItemModel().getBarcode())));
                    }
                }
            }
        }
    }

    @Override
    public void onLoadMore(final int page) {
        final MyCouponViewModel myRewardViewModel = this.myRewardViewModel;
        myRewardViewModel.loadMyRewards(this.buildRequest(this.screenName, page), false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the destroyed view and must not be reused by the next one.
        this._$_findViewCache.clear();
        // Disposes the event-bus subscriptions from setupViews; clear, unlike dispose, lets
        // setupViews add new ones for the next view.
        this.subscriptions.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Decides between the reward list and the guest panel, and toggles the same four views in
        // opposite directions.
        if (this.getService().isLoggedIn()) {
            // Signed-in users see the list, the tabs and the toolbar, and the guest panel is hidden.
            this._$_findCachedViewById(R.id.inc_my_coupon_guest).setVisibility(View.GONE);
            this._$_findCachedViewById(R.id.rewards_recycler_view).setVisibility(View.VISIBLE);
            this._$_findCachedViewById(R.id.llrd).setVisibility(View.VISIBLE);
            this._$_findCachedViewById(R.id.incToolBar).setVisibility(View.VISIBLE);
            final FragmentActivity requireActivity = this.requireActivity();
            this.activity = requireActivity;
            final String string = this.getString(R.string.menu_coupon);
            this.setTitles(string, null);
            // Scoped to this fragment, so each resume gets the same instance back rather than a
            // new one.
            final ViewModel initViewModels = new ViewModelProvider(this).get(MyCouponViewModel.class);
            final MyCouponViewModel createdViewModel = this.myRewardViewModel = (MyCouponViewModel)initViewModels;
            // Gives the view model a reference back to this fragment.
            createdViewModel.fr = this;
            final MyCouponViewModel myRewardViewModel = this.myRewardViewModel;
            // Every resume reloads from page 1.
            myRewardViewModel.loadMyRewards(this.buildRequest(this.screenName, 1), true);
            final MyCouponViewModel myRewardViewModel2 = this.myRewardViewModel;
            // Observed with the fragment as owner, unlike the dialog checks, which use the
            // activity.
            myRewardViewModel2.getMyRewards().observe(this, new RewardListConsumer(this));
            ((RadioButton)this._$_findCachedViewById(R.id.rdFirst)).setOnClickListener(this.clickListener);
            ((RadioButton)this._$_findCachedViewById(R.id.rdSecond)).setOnClickListener(this.clickListener);
            final Context context = this.getContext();
            // A new adapter is built on each resume and set on the RecyclerView below, replacing
            // the previous one.
            final MyRewardItemAdapter adapterRewards = this.rewardAdapter = new MyRewardItemAdapter(context);
            // Without this removal, each resume would stack another scroll listener and trigger
            // duplicate page loads.
            if (this.endlessScrollListener != null) {
                ((RecyclerView)this._$_findCachedViewById(R.id.rewards_recycler_view)).removeOnScrollListener(this.endlessScrollListener);
            }
            this.endlessScrollListener = new EndlessScrollListener();
            adapterRewards.setOnItemClickListener(this);
            final RecyclerView recyclerView = (RecyclerView)this._$_findCachedViewById(R.id.rewards_recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
            final EndlessScrollListener endlessScrollListener = this.endlessScrollListener;
            endlessScrollListener.setOnLoadMoreListener(this);
            final EndlessScrollListener endlessScrollListener2 = this.endlessScrollListener;
            // Added on each resume, after the listener of the previous resume has been removed.
            recyclerView.addOnScrollListener(endlessScrollListener2);
            final MyRewardItemAdapter adapterRewards2 = this.rewardAdapter;
            recyclerView.setAdapter(adapterRewards2);
            final MyCouponViewModel myRewardViewModel3 = this.myRewardViewModel;
            myRewardViewModel3.getCheckKiosk().observe(this, new ResultStateConsumer(this));
            // Posts HideFragmentRunnable to run 5000 ms after each signed-in resume.
            new Handler().postDelayed(new HideFragmentRunnable(this), 5000L);
        }
        else {
            // Guest branch: only the guest panel stays visible, and its login button gets a
            // LogoutClickListener.
            this._$_findCachedViewById(R.id.inc_my_coupon_guest).setVisibility(View.VISIBLE);
            this._$_findCachedViewById(R.id.rewards_recycler_view).setVisibility(View.GONE);
            this._$_findCachedViewById(R.id.llrd).setVisibility(View.GONE);
            this._$_findCachedViewById(R.id.incToolBar).setVisibility(View.GONE);
            ((Button)this._$_findCachedViewById(R.id.btn_guest_login)).setOnClickListener(new LogoutClickListener(this));
        }
        // Fails if the fragment is no longer attached to an activity.
        this.requireActivity();
    }

    @Override
    public void setupViews() {
        // RxBusMyCoupon events go to DelayedRefreshConsumer and RxBusIsRecallMyCoupon events go to
        // RecreateConsumer. Both subscriptions stay in subscriptions until onDestroyView clears
        // them.
        this.subscriptions.add(EventBus.subscribe(RxBusMyCoupon.class, new DelayedRefreshConsumer(this)));
        this.subscriptions.add(EventBus.subscribe(RxBusIsRecallMyCoupon.class, new RecreateConsumer(this)));
        ((SwipeRefreshLayout)this._$_findCachedViewById(R.id.srl_my_coupon)).setOnRefreshListener(new RewardRefreshListener(this));
    }

    static {
        // Companion must exist before the TAG line below, which reads it.
        Companion = new Companion(null);
        TAG = ((ClassReference) Reflection.getOrCreateKotlinClass(MyRewardFragment.Companion.getClass().getClass())).getSimpleName();
    }

    /**
     * Empty holder with no members; its constructor ignores the marker argument.
     */
    public static final class Companion
    {
        public Companion(final DefaultConstructorMarker marker) {
        }
    }
}
