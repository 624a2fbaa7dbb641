/*
 * Calls the AlertDialogFragment's OnConfirmListener on click, but only while its enabled flag is
 * true; the dialog is left open either way.
 */
package app.core.data;

import android.view.View;

public final class ConditionalCallbackClickListener implements View.OnClickListener{
    
    public ConditionalCallbackClickListener(AlertDialogFragment fragment) {
        this.fragment = fragment;
    }

    public final AlertDialogFragment fragment;

    public final void onClick(View view) {
        AlertDialogFragment fragment = this.fragment;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        Boolean bool = fragment.enabled;
        // A null enabled flag throws a NullPointerException here, and so does a null listener when
        // the flag is true.
        kotlin.jvm.internal.Intrinsics.checkNotNull(bool);
        if (bool) {
            AlertDialogFragment.OnConfirmListener onConfirmListener = fragment.listener;
            kotlin.jvm.internal.Intrinsics.checkNotNull(onConfirmListener);
            onConfirmListener.onConfirm();
        }
    }
}
