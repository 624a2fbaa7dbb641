package app.core.data;

import android.view.View;

/**
 * Like ConditionalCallbackClickListener, but always dismisses the fragment afterward, whether or
 * not the callback ran.
 */
public final class ConditionalCallbackDismissClickListener implements View.OnClickListener {
   
    public ConditionalCallbackDismissClickListener(AlertDialogFragment fragment) {
        this.fragment = fragment;
    }

    public final AlertDialogFragment fragment;

    public final void onClick(View view) {
        AlertDialogFragment fragment = this.fragment;

        k.r.b.g_2.g(fragment, "this$0");
        Boolean bool = fragment.enabled;
        k.r.b.g_2.d(bool);
        if (bool) {
            AlertDialogFragment.OnConfirmListener onConfirmListener = fragment.listener;
            k.r.b.g_2.d(onConfirmListener);
            onConfirmListener.onConfirm();
        }
        fragment.dismiss();
    }
}
