/*
 * Handles taps on a payment item row's container in PaymentMethodSubAdapter. It forwards the item
 * and its position to the sub adapter's onSubPaymentClickListener, which PaymentTypeAdapter sets,
 * and then logs the adapter's selectedIndex and the item's checked flag.
 */
package app.redeem.payment_list;

import android.view.View;

import app.model.PaymentItem;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public final class SubPaymentClickListener implements View.OnClickListener {
    @NotNull
    public final PaymentMethodSubAdapter subAdapter;
    @NotNull
    public final PaymentItem item;
    public final int position;

    public SubPaymentClickListener(@NotNull PaymentMethodSubAdapter subAdapter, @NotNull PaymentItem item, int position) {
        this.subAdapter = subAdapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        PaymentMethodSubAdapter this$0 = subAdapter;
        PaymentItem itemList = item;
        int position = this.position;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(itemList, "$itemList");

        PaymentMethodSubAdapter.OnSubPaymentClickListener listener = this$0.onSubPaymentClickListener;
        // Throws if PaymentTypeAdapter has not yet set the listener on this sub adapter.
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onClickSubPaymentListener");
            throw null;
        }

        listener.onItemClick(itemList, position);
        // Logged after the callback, so it shows the state PaymentTypeAdapter's listener left. For
        // example, the first tap with the channel selectedIndex still 0 logs "0 , true".
        Timber.d("PaymentMethodSubItemAdapter-> " + this$0.selectedIndex + " , " + itemList.getChecked());
    }
}
