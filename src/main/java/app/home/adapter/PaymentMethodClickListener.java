/*
 * Forwards a tap on a payment-method row to the PaymentMethodAdapter's item click listener with
 * the Category bound to that row, ignoring the clicked view.
 */
package app.home.adapter;

import android.view.View;

import app.model.Category;

public final class PaymentMethodClickListener implements View.OnClickListener {
    public final PaymentMethodAdapter adapter;
    public final Category item;

    public PaymentMethodClickListener(PaymentMethodAdapter adapter, Category item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        PaymentMethodAdapter this$0 = adapter;
        Category it = item;

        this$0.getOnItemClickListener().onItemClick(it);
    }
}
