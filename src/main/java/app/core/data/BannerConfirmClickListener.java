/*
 * Confirms a card choice: a click forwards the dialog's title, subtitle, imageUrl, description and
 * index to its OnCardSelectedListener, then dismisses the dialog.
 */
package app.core.data;

import android.view.View;

public final class BannerConfirmClickListener implements View.OnClickListener{
    
    public BannerConfirmClickListener(CardDetailDialogFragment dialogFragment) {
        this.dialog = dialogFragment;
    }

    public final CardDetailDialogFragment dialog;

    public final void onClick(View view) {
        CardDetailDialogFragment dialog = this.dialog;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "this$0");
        CardDetailDialogFragment.OnCardSelectedListener onCardSelectedListener = dialog.listener;
        // With no listener set, this throws an UninitializedPropertyAccessException naming
        // onClickBannerListener before dismiss is reached, so the dialog stays open.
        if (onCardSelectedListener == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("onClickBannerListener");
            throw null;
        }
        onCardSelectedListener.onCardSelected(dialog.title, dialog.subtitle, dialog.imageUrl, dialog.description, dialog.index);
        dialog.dismiss();
    }


}
