package app.core.data;

import android.view.View;

/**
 * Closes the info dialog.
 */
public final class DialogCloseClickListener implements View.OnClickListener {
    
    public DialogCloseClickListener(InfoDialogFragment infoDialogFragment) {
        this.dialog = infoDialogFragment;
    }

    public final InfoDialogFragment dialog;

    public final void onClick(View view) {
        f.o.b.c dialog = this.dialog;

        k.r.b.g_2.g(dialog, "this$0");
        dialog.dismiss();
    }
}
