/*
 * Turns a tap on the confirm button into a PaymentItemsModel built from the dialog's current
 * selection. It hands that model to the dialog's confirm listener and then dismisses the dialog.
 */
package app.core.data.location;

import android.view.View;

import app.encrypt.model.PaymentItemsModel;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ConfirmClickListener implements View.OnClickListener {
    @NotNull
    public final PaymentDialog dialog;

    public ConfirmClickListener(@NotNull PaymentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        PaymentDialog this$0 = dialog;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        PaymentDialog.OnConfirmListener listener = this$0.onConfirmListener;
        // While no confirm listener is set, the tap does nothing and the dialog stays open.
        if (listener != null) {
            // Unset selections become empty strings, so a confirm before any pick sends a model
            // whose three arguments are all empty.
            PaymentItemsModel model = new PaymentItemsModel("", (this$0.selectedMethodName != null ? this$0.selectedMethodName : ""), (this$0.selectedMethodCode != null ? this$0.selectedMethodCode : ""));
            listener.onConfirm(model);
            this$0.dismiss();
        }
    }
}
