/*
 * Full-screen dialog that loads payment channels through a RedeemViewModel, lists them with a
 * PaymentTypeAdapter, records what the user taps and hands that selection to an OnConfirmListener.
 * All wiring happens in onActivityCreated: the view model starts the fetch, the adapter is created
 * and given paymentClickListener, and PaymentListObserver fills the adapter when channel data
 * arrives. Taps on sub items travel up through PaymentTypeAdapter into paymentClickListener, which
 * stores selectedMethodName or selectedMethodCode. ConfirmClickListener and CloseClickListener
 * read this state and dismiss the dialog.
 */
package app.core.data.location;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.base.BaseDialogFragment;
import app.core.base.selectable.ListItem;
import app.redeem.payment_list.PaymentTypeAdapter;
import app.model.PaymentChannel;
import app.model.PaymentItem;
import app.encrypt.model.PaymentItemsModel;
import app.redeem.viewmodel.RedeemPaymentContinuationKt;
import app.redeem.viewmodel.RedeemViewModel;
import app.core.util.AppUtils;
import com.valvaria.mgen.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.LinkedHashMap;
import java.util.Map;

import timber.log.Timber;

public final class PaymentDialog extends BaseDialogFragment {
    /**
     * Read by ConfirmClickListener; while it is null, confirm taps neither report nor close the
     * dialog.
     */
    public OnConfirmListener onConfirmListener;
    public RedeemViewModel viewModel;
    /**
     * Code of the last PaymentItem passed to paymentClickListener; null until then, and sent as an
     * empty string on confirm.
     */
    public String selectedMethodCode;
    /**
     * Name of the last PaymentChannel passed to paymentClickListener; it stays null if only
     * PaymentItem objects arrive.
     */
    public String selectedMethodName;
    /**
     * Created in onActivityCreated; code that reads it earlier hits the uninitialized-property
     * exception seen below.
     */
    public PaymentTypeAdapter paymentMethodAdapter;
    /**
     * Keyed by view id; it is cleared in onDestroyView and releaseViews so lookups for a new view
     * hierarchy don't return views from an old one.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();
    /**
     * Receives taps forwarded by PaymentTypeAdapter; depending on the item's type, it updates the
     * name, the code, or neither.
     */
    public final PaymentTypeAdapter.OnPaymentClickListener paymentClickListener = new PaymentTypeAdapter.OnPaymentClickListener() {
        @Override
        public void onItemClick(@NotNull ListItem item, int position) {
            Intrinsics.checkNotNullParameter(item, "items");
            if (item instanceof PaymentChannel) {
                Timber.d("tag_activities_dialog_confirm 1 -> " + ((PaymentChannel) item).getItems());
                PaymentDialog.this.selectedMethodName = ((PaymentChannel) item).getName();
            }

            if (item instanceof PaymentItem) {
                Timber.d("tag_activities_dialog_confirm 2 -> " + item);
                PaymentDialog.this.selectedMethodCode = ((PaymentItem) item).getCode();
            }

            Timber.d("tag_activities_dialog_confirm 3 -> " + item);
            // The highlight is moved even when the item matched neither type.
            PaymentTypeAdapter adapter = PaymentDialog.this.paymentMethodAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("paymentMethodAdapter");
                throw null;
            } else {
                // The position is the index that PaymentTypeAdapter forwards from the tapped sub
                // list row. notifyDataSetChanged then rebinds every channel row.
                adapter.selectedIndex = position;
                adapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Provided by BaseDialogFragment and called before any view is looked up.
        this.setFullScreen();

        // The provider is scoped to this fragment, so the view model lives as long as the dialog
        // rather than the activity.
        ViewModel model = new ViewModelProvider(this).get(RedeemViewModel.class);
        Intrinsics.checkNotNullExpressionValue(model, "of(this).get(RedeemViewModel::class.java)");
        RedeemViewModel paymentViewModel = (RedeemViewModel) model;
        Intrinsics.checkNotNullParameter(paymentViewModel, "<set-?>");
        this.viewModel = paymentViewModel;
        // Starts the payment fetch in the view model's scope. Results arrive later through
        // getPaymentChannelsLiveData, which is observed below.
        AppUtils.launch(ViewModelKt.getViewModelScope(paymentViewModel), null, null, (scope, continuation) -> RedeemPaymentContinuationKt.getPayment(paymentViewModel, continuation), 3, null);
        // The adapter must exist before the observer is registered, because PaymentListObserver
        // writes straight into it.
        PaymentTypeAdapter newAdapter = new PaymentTypeAdapter();
        this.paymentMethodAdapter = newAdapter;
        PaymentTypeAdapter.OnPaymentClickListener listener = this.paymentClickListener;
        Intrinsics.checkNotNullParameter(listener, "<set-?>");
        newAdapter.onPaymentClickListener = listener;
        // The lookup relies on getView() being non-null; by onActivityCreated the fragment's view
        // exists, so these calls fill the cache.
        RecyclerView paymentList = (RecyclerView) this._$_findCachedViewById(R.id.rl_payment_method);
        Context context = this.getContext();
        // Throws if the dialog is no longer attached to a context.
        Intrinsics.checkNotNull(context);
        paymentList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        RecyclerView paymentListView = (RecyclerView) this._$_findCachedViewById(R.id.rl_payment_method);
        PaymentTypeAdapter adapter = this.paymentMethodAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("paymentMethodAdapter");
            throw null;
        }

        // The same adapter instance is kept in paymentMethodAdapter, so click handling and the
        // observer both update what the list shows.
        paymentListView.setAdapter(adapter);
        RedeemViewModel redeemViewModel = this.viewModel;
        if (redeemViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("redemptionViewModel");
            throw null;
        }
        // Observed with this dialog's view as owner, so updates stop when the view is destroyed.
        redeemViewModel.getPaymentChannelsLiveData().observe(this.getViewLifecycleOwner(), new PaymentListObserver(this));
        ((Button) this._$_findCachedViewById(R.id.btnCancel)).setOnClickListener(new CloseClickListener(this));
        ((Button) this._$_findCachedViewById(R.id.btnConfirm)).setOnClickListener(new ConfirmClickListener(this));
    }

    @Override
    public void onDestroyView() {
        // Clearing the cache here keeps views from a destroyed hierarchy from being returned if
        // the dialog creates its view again.
        super.onDestroyView();
        this._$_findViewCache.clear();
    }

    @Override
    public void releaseViews() {
        this._$_findViewCache.clear();
    }

    @Override
    public int getLayoutId() {
        // BaseDialogFragment inflates this layout; every id looked up in this class comes from it.
        return R.layout.dialog_mgen_payment;
    }

    /**
     * Left empty; all view setup is done in onActivityCreated.
     */
    @Override
    public void initViews() {
    }

    // Looks a view up by id and caches it once found
    public View _$_findCachedViewById(int id) {
        Map<Integer, View> cache = this._$_findViewCache;
        View view = cache.get(id);
        // A cache miss falls through to a real lookup.
        if (view == null) {
            View root = this.getView();
            // Without a root view, null is returned and nothing is cached, so a later call tries
            // again.
            if (root != null) {
                view = root.findViewById(id);
                // Only views that were found are cached; a missing id is looked up again on every
                // call.
                if (view != null) {
                    cache.put(id, view);
                    return view;
                }
            }
            view = null;
        }

        return view;
    }

    /**
     * Receives the confirmed selection, once per confirm tap, just before the dialog is dismissed.
     */
    public interface OnConfirmListener {
        void onConfirm(@NotNull PaymentItemsModel data);
    }
}
