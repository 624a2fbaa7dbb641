/*
 * Observes the view model's payment-channel LiveData for PaymentDialog. Each emission replaces the
 * dialog adapter's items with the list converted by AppUtils.toItemList.
 */
package app.core.data.location;

import androidx.lifecycle.Observer;

import app.list.adapter.PresenterRecyclerAdapter;
import app.core.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class PaymentListObserver implements Observer {
    @NotNull
    public final PaymentDialog dialog;

    public PaymentListObserver(@NotNull PaymentDialog dialog) {
        this.dialog = dialog;
    }

    // Puts the loaded payment channels into the dialog's list
    @Override
    public final void onChanged(Object it) {
        PaymentDialog this$0 = dialog;
        List list = (List) it;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        PresenterRecyclerAdapter adapter = this$0.paymentMethodAdapter;
        // The adapter is assigned in onActivityCreated before this observer is registered, so this
        // branch fires only if that order changes.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("paymentMethodAdapter");
            throw null;
        } else {
            // A null emission throws here instead of clearing the list.
            Intrinsics.checkNotNullExpressionValue(list, "it");
            adapter.setItems(AppUtils.toItemList(list));
        }
    }
}
