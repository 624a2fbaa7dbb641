/*
 * Lists the top-level payment channels in PaymentDialog. Each PaymentChannel row shows its title
 * and a nested vertical RecyclerView, and bindItem gives that list a fresh PaymentMethodSubAdapter
 * holding the channel's items. A tap on a sub item marks it checked, refreshes that sub row,
 * copies this adapter's selectedIndex into the sub adapter and forwards the item and its sub-list
 * position to onPaymentClickListener. Because each bind creates a new sub adapter, a rebind such
 * as PaymentDialog's notifyDataSetChanged rebuilds every sub list from its channel's items.
 */
package app.redeem.payment_list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.list.adapter.DefaultListPresenter;
import app.list.adapter.ListAdapterApi;
import app.list.adapter.ListPresenter;
import app.list.adapter.base.ListRecyclerAdapter;
import app.core.base.selectable.ListItem;
import app.model.PaymentChannel;
import app.model.PaymentItem;
import app.core.util.AppUtils;
import com.valvaria.mgen.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PaymentTypeAdapter extends ListRecyclerAdapter<Object> implements ListAdapterApi {
    /**
     * Written by PaymentDialog's click listener; bindItem does not read it, and a tap only copies
     * it into the sub adapter.
     */
    public int selectedIndex;
    /**
     * Holds the sub adapter from the most recent bind, whichever row that was; the tap listener
     * uses its own row's adapter instead of this field.
     */
    public PaymentMethodSubAdapter adapter;
    /**
     * Must be set before any sub item is tapped, or the sub listener throws.
     */
    public PaymentTypeAdapter.OnPaymentClickListener onPaymentClickListener;

    @Override
    @NotNull
    public ListPresenter createPresenter() {
        return new DefaultListPresenter(this);
    }

    @Override
    public void bindItem(@NotNull RecyclerView.ViewHolder holder, @NotNull ListItem items, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(items, "items");
        // Rows whose item is not a PaymentChannel are left unbound.
        if (items instanceof PaymentChannel) {
            PaymentChannel channel = (PaymentChannel) items;
            View itemView = holder.itemView;
            ((TextView) itemView.findViewById(R.id.tvTitleTypePayment)).setText(channel.getTitle());
            // A new adapter on each bind, so a sub list shows only what its channel's items hold
            // at bind time.
            PaymentMethodSubAdapter newAdapter = new PaymentMethodSubAdapter();
            this.adapter = newAdapter;
            newAdapter.setItems(AppUtils.toItemList(channel.getItems()));
            PaymentMethodSubAdapter subAdapter = this.adapter;
            if (subAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            // Uses the sub adapter built for this row, so a tap refreshes and updates the row that
            // was tapped.
            PaymentMethodSubAdapter.OnSubPaymentClickListener subListener = new PaymentMethodSubAdapter.OnSubPaymentClickListener() {
                @Override
                public void onItemClick(@NotNull ListItem items, int position) {
                    Intrinsics.checkNotNullParameter(items, "items");
                    // Mark the clicked sub item as checked and refresh its row
                    ((PaymentItem) items).setChecked(Boolean.TRUE);
                    RecyclerView.Adapter changedAdapter = newAdapter;
                    if (changedAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // Passing the item as the payload rebinds just the one tapped sub row.
                    changedAdapter.notifyItemRangeChanged(position, 1, items);
                    PaymentMethodSubAdapter currentAdapter = newAdapter;
                    if (currentAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // Copies the channel-level selectedIndex before paymentListener runs, so the
                    // sub adapter gets the value from before this tap.
                    currentAdapter.selectedIndex = PaymentTypeAdapter.this.selectedIndex;
                    PaymentTypeAdapter.OnPaymentClickListener paymentListener = PaymentTypeAdapter.this.onPaymentClickListener;
                    if (paymentListener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("onClickPaymentListener");
                        throw null;
                    }
                    // The position is the index within this channel's sub list, not the index of
                    // the channel row.
                    paymentListener.onItemClick(items, position);
                }
            };
            Intrinsics.checkNotNullParameter(subListener, "<set-?>");
            subAdapter.onSubPaymentClickListener = subListener;
            RecyclerView subList = (RecyclerView) itemView.findViewById(R.id.rlSubPayment);
            // Each bind sets a new vertical layout manager on the row's nested list.
            subList.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false));
            RecyclerView subListView = (RecyclerView) itemView.findViewById(R.id.rlSubPayment);
            PaymentMethodSubAdapter boundAdapter = this.adapter;
            if (boundAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            subListView.setAdapter(boundAdapter);
        }
    }

    public PaymentTypeAdapter() {
        // Every channel row is inflated from this layout, which must contain tvTitleTypePayment
        // and rlSubPayment.
        super(R.layout.view_check_box_item_list);
    }

    public interface OnPaymentClickListener {
        void onItemClick(@NotNull ListItem items, int position);
    }
}
