/*
 * Dismisses an InfoDialogFragment on click; the dialog is held through its DialogFragment
 * supertype because only dismiss is needed.
 */
package app.core.data;

import android.view.View;

public final class DialogCloseClickListener implements View.OnClickListener {
    
    public DialogCloseClickListener(InfoDialogFragment infoDialogFragment) {
        this.dialog = infoDialogFragment;
    }

    public final InfoDialogFragment dialog;

    public final void onClick(View view) {
        androidx.fragment.app.DialogFragment dialog = this.dialog;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
    }
}
