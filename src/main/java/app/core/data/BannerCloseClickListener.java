/*
 * Closes a CardDetailDialogFragment when its close control is clicked by calling dismiss on the
 * dialog given to the constructor; the clicked view is ignored.
 */
package app.core.data;

import android.view.View;

public final class BannerCloseClickListener implements View.OnClickListener {
    
    public BannerCloseClickListener(CardDetailDialogFragment cardDetailDialogFragment) {
        this.dialog=cardDetailDialogFragment;
    }

    public final CardDetailDialogFragment dialog;

    public final void onClick(View view) {
        CardDetailDialogFragment dialog = this.dialog;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
    }
}
