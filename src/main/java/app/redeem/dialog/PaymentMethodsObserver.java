/*
 * Pushes each list emitted by the view model's payment-channels LiveData into the confirm dialog's
 * payment adapter, after converting it with AppUtils.toAdapterItems.
 */
package app.redeem.dialog;

import androidx.lifecycle.Observer;

import java.util.List;

import app.list.adapter.PresenterRecyclerAdapter;
import app.core.util.AppUtils;

public final class PaymentMethodsObserver implements Observer<List> {
    public final RedeemConfirmDialog dialog;

    public PaymentMethodsObserver(RedeemConfirmDialog redeemConfirmDialog) {
        this.dialog = redeemConfirmDialog;
    }

    @Override
    public final void onChanged(List list) {
        RedeemConfirmDialog redeemConfirmDialog = this.dialog;
        // The adapter is assigned in initViews before this observer is registered, so it is
        // already set when changes arrive.
        PresenterRecyclerAdapter presenterRecyclerAdapter = redeemConfirmDialog.paymentMethodAdapter;
        presenterRecyclerAdapter.setItems(AppUtils.toAdapterItems(list));
    }
}
