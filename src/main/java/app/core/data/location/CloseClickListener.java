/*
 * Closes the payment dialog when its cancel button is tapped, without notifying the dialog's
 * confirm listener.
 */
package app.core.data.location;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class CloseClickListener implements View.OnClickListener {
    @NotNull
    public final PaymentDialog dialog;

    public CloseClickListener(@NotNull PaymentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        PaymentDialog this$0 = dialog;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Nothing about the current selection is read or cleared here.
        this$0.dismiss();
    }
}
