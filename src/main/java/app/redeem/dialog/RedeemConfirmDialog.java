/*
 * A dialog fragment that shows a reward redemption for confirmation and drives the redeem flow.
 * Callers set rewardData before showing it. initViews then builds the view model, starts loading
 * payment channels, wires the buttons and payment rows to one shared click listener, fills in the
 * reward details and registers the observers that react to the view model's results. Views are
 * reached through findCachedView, whose cache is cleared when the view hierarchy goes away, and
 * the dialog dismisses itself whenever it is paused or destroyed.
 */
package app.redeem.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valvaria.mgen.R;

import kotlinx.coroutines.CoroutineScope;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import timber.log.Timber;

import app.common.AppConfig;
import app.common.SingleLiveEvent;
import app.core.base.BaseDialogFragment;
import app.core.base.selectable.ListItem;
import app.core.util.AppUtils;
import app.encrypt.model.DecryptionMGenCardModel;
import app.encrypt.model.RedemptionModel;
import app.model.PaymentChannel;
import app.model.PaymentItem;
import app.redeem.payment_list.PaymentTypeAdapter;
import app.redeem.viewmodel.RedeemViewModel;
import app.core.util.Strings;

import java.text.NumberFormat;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.redeem.viewmodel.RedeemPaymentContinuationKt;

public final class RedeemConfirmDialog extends BaseDialogFragment {
    /**
     * This field is static, so it keeps the code from the last dialog that showed reward data.
     * RedeemStatusObserver reads it to build the reward detail model.
     */
    public static String rewardCode = "";
    public PaymentTypeAdapter paymentMethodAdapter;
    /**
     * Must be set before the dialog is shown. initViews reads it once and shows an error message
     * when it is null.
     */
    public RedemptionModel rewardData;
    public RedeemViewModel redemptionViewModel;
    /**
     * Logs the clicked item by its type, then stores its position as the adapter's selected index
     * and redraws every row so the selection mark moves.
     */
    public final PaymentTypeAdapter.OnPaymentClickListener paymentMethodClickListener = new PaymentTypeAdapter.OnPaymentClickListener() {
        @Override
        public void onItemClick(ListItem items, int position) {
            if (items instanceof PaymentChannel) {
                Timber.d(Strings.newBuilder("tag_activities_dialog_confirm 1 -> ").append(((PaymentChannel) items).getName()).toString());
            }

            if (items instanceof PaymentItem) {
                Timber.d("tag_activities_dialog_confirm 2 -> " + items);
            }

            Timber.d("tag_activities_dialog_confirm 3 -> " + items);
            PaymentTypeAdapter adapter = paymentMethodAdapter;
            adapter.selectedIndex = position;
            adapter.notifyDataSetChanged();
        }
    };

    public final View.OnClickListener buttonClickListener;

    /**
     * Maps view ids to views already found under the dialog's root, and is filled lazily by
     * findCachedView.
     */
    public Map<Integer, View> viewCache;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_mgen_redeem_confirm;
    }

    @Override
    public void initViews() {
        // Progress is shown while setup runs and is hidden again before the observers are
        // registered, so it does not wait for the payment request launched below.
        showProgress(true);
        // ViewModelProvider(this) ties the view model to this dialog's ViewModelStore rather than
        // the activity's.
        ViewModel viewModel = new ViewModelProvider(this).get(RedeemViewModel.class);
        RedeemViewModel redeemViewModel = (RedeemViewModel) viewModel;
        this.redemptionViewModel = redeemViewModel;
        RedeemViewModel currentViewModel = getRedemptionViewModel();
        CoroutineScope scope = ViewModelKt.getViewModelScope(currentViewModel);
        // getPayment runs in the view model's scope, so it is cancelled when the view model is
        // cleared.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (coroutineScope, continuation) -> RedeemPaymentContinuationKt.getPayment(currentViewModel, continuation));
        ((Button) findCachedView(R.id.inc_bottom_redeem).findViewById(R.id.btn_confirm)).setOnClickListener(buttonClickListener);
        ((Button) findCachedView(R.id.inc_bottom_redeem).findViewById(R.id.btn_cancel)).setOnClickListener(buttonClickListener);
        ((ImageView) findCachedView(R.id.ic_close)).setOnClickListener(buttonClickListener);
        findCachedView(R.id.inc_payment_my_point).setOnClickListener(buttonClickListener);
        findCachedView(R.id.inc_payment_chanel).setOnClickListener(buttonClickListener);
        findCachedView(R.id.inc_bottom_redeem).findViewById(R.id.btnRedeem).setVisibility(View.GONE);
        findCachedView(R.id.llPayment).setVisibility(View.GONE);
        PaymentTypeAdapter paymentTypeAdapter = new PaymentTypeAdapter();
        PaymentTypeAdapter.OnPaymentClickListener onPaymentClickListener = paymentMethodClickListener;
        paymentTypeAdapter.onPaymentClickListener = onPaymentClickListener;
        paymentMethodAdapter = paymentTypeAdapter;
        ((RecyclerView) findCachedView(R.id.inc_payment_chanel).findViewById(R.id.rl_payment_method)).setLayoutManager(new LinearLayoutManager(Objects.requireNonNull(getContext()), LinearLayoutManager.VERTICAL, false));
        // The payment-method list, given a vertical layout manager just above, uses the adapter
        // that carries the selection listener.
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.inc_payment_chanel).findViewById(R.id.rl_payment_method);
        PaymentTypeAdapter paymentTypeAdapter2 = paymentMethodAdapter;
        recyclerView.setAdapter(paymentTypeAdapter2);
        final RedemptionModel redemptionModel = rewardData;
        showProgress(false);
        // With reward data present, the views are filled in. The total shown in tv_point is point
        // times qty; for example, 150 and 2 give 300. Both Integer fields are unboxed, so a null
        // in either throws NullPointerException.
        if (redemptionModel != null) {
            // The code is copied into the static field before any redeem result can arrive,
            // because RedeemStatusObserver reads it from there.
            rewardCode = redemptionModel.rewardCode;
            ((TextView) findCachedView(R.id.inc_redeem_confirm).findViewById(R.id.tv_title)).setText(redemptionModel.title);
            Context requireContext = requireContext();
            String str = redemptionModel.image;
            // icon_major_default serves as both the placeholder and the error image, so a failed
            // or missing image still shows a cover.
            BaseRequestOptions errorOptions = ((RequestOptions) Strings.placeholderOptions(R.drawable.icon_major_default)).error(R.drawable.icon_major_default);
            RequestOptions requestOptions = (RequestOptions) errorOptions;
            ImageView imageView = (ImageView) findCachedView(R.id.inc_redeem_confirm).findViewById(R.id.imvRewardCover);
            if (requireContext != null) {
                RequestBuilder requestBuilder = Glide.with(requireContext).as(Drawable.class);
                requestBuilder.load(str);
                ((RequestBuilder) Strings.applyOptions((RequestOptions) Strings.placeholderOptions(R.drawable.icon_major_default), R.drawable.icon_major_default, requestBuilder, requestOptions, 0.5F).diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
            }

            ((TextView) findCachedView(R.id.inc_bottom_redeem).findViewById(R.id.tv_quality_count)).setText(Strings.newBuilder("x").append(redemptionModel.qty).toString());
            ((TextView) findCachedView(R.id.inc_bottom_redeem).findViewById(R.id.tv_point)).setText(AppUtils.formatPoints(Integer.valueOf(redemptionModel.point * redemptionModel.qty)));
            ((TextView) findCachedView(R.id.inc_bottom_redeem).findViewById(R.id.tv_your_point)).setText(AppUtils.formatMoney(redemptionModel.yourPoint));
            ((TextView) findCachedView(R.id.inc_bottom_redeem).findViewById(R.id.tv_remaining)).setText(AppUtils.formatMoney(redemptionModel.remaining));
            TextView textView = (TextView) findCachedView(R.id.inc_payment_my_point).findViewById(R.id.tv_my_point);
            DecryptionMGenCardModel mgenCard = AppConfig.cardModel;
            // When no card is loaded the point value is null and the text is left as it is.
            Double mgenPoint = mgenCard != null ? mgenCard.getMgenPoint() : null;
            if (mgenPoint != null) {
                // The number is formatted with US grouping whatever the device locale; for
                // example, 12345.5 becomes 12,345.5.
                textView.setText(NumberFormat.getNumberInstance(Locale.US).format(mgenPoint));
            }
        } else {
            // Without reward data no details are filled in, but the observers below are still
            // registered.
            String string2 = getString(R.string.title_error_message);
            showError(string2);
        }
        // These four observers follow this dialog's lifecycle and stop receiving once it is
        // destroyed.
        getRedemptionViewModel().getDigitalRedeemLiveData().observe(this, new RedeemStatusObserver(this));
        getRedemptionViewModel().getErrorLiveData().observe(this, new RedeemErrorObserver(this));
        getRedemptionViewModel().getPaymentChannelsLiveData().observe(this, new PaymentMethodsObserver(this));
        getRedemptionViewModel().getCheckRedeemLiveData().observe(this, new RedeemResultObserver(this));
        // The redeem-error LiveData is observed against the host activity instead, so this
        // observer stays registered for the activity's lifetime, even after the dialog goes away.
        MutableLiveData singleLiveEvent = getRedemptionViewModel().getRedeemErrorLiveData();
        FragmentActivity requireActivity = requireActivity();
        singleLiveEvent.observe(requireActivity, new RedeemMessageObserver(this));
    }

    public RedeemConfirmDialog() {
        viewCache = new LinkedHashMap<>();
        // The listener is created here rather than in initViews so it exists before any view is
        // bound to it.
        buttonClickListener = new RedeemButtonClickListener(this);
    }

    /**
     * Returns the cached view for the id, or looks it up under the current root view and caches
     * it. It returns null without caching when the view is not created yet or the id is absent, so
     * a later call can still find it.
     */
    public View findCachedView(int id) {
        Map<Integer, View> map = viewCache;
        View view = map.get(id);
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    map.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here and in onPause closes the dialog whenever the screen leaves the
        // foreground, and hides any progress left showing.
        dismiss();
        showProgress(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared so views from a destroyed hierarchy are not returned after the view
        // is recreated.
        viewCache.clear();
    }

    @Override
    public void onPause() {
        super.onPause();
        dismiss();
        showProgress(false);
    }

    @Override
    public void releaseViews() {
        // Drops the cached views so none of them outlive the hierarchy they came from.
        viewCache.clear();
    }

    /**
     * Null until initViews has run.
     */
    public final RedeemViewModel getRedemptionViewModel() {
        return redemptionViewModel;
    }
}
