/*
 * On click, runs the AlertDialogFragment's OnConfirmListener when its enabled flag is true, then
 * dismisses the dialog whether or not the listener ran.
 */
package app.core.data;

import android.view.View;

public final class ConditionalCallbackDismissClickListener implements View.OnClickListener {
   
    public ConditionalCallbackDismissClickListener(AlertDialogFragment fragment) {
        this.fragment = fragment;
    }

    public final AlertDialogFragment fragment;

    public final void onClick(View view) {
        AlertDialogFragment fragment = this.fragment;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        Boolean bool = fragment.enabled;
        // A null flag, or a null listener while enabled, throws before dismiss, leaving the dialog
        // open.
        kotlin.jvm.internal.Intrinsics.checkNotNull(bool);
        if (bool) {
            AlertDialogFragment.OnConfirmListener onConfirmListener = fragment.listener;
            kotlin.jvm.internal.Intrinsics.checkNotNull(onConfirmListener);
            onConfirmListener.onConfirm();
        }
        fragment.dismiss();
    }
}
