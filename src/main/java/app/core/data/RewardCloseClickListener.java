/*
 * Closes a RewardDialog when its close icon is clicked, without calling the dialog's
 * OnRewardDoneListener.
 */
package app.core.data;

import android.view.View;

public final class RewardCloseClickListener implements View.OnClickListener {
    
    public RewardCloseClickListener(RewardDialog dialog) {
        this.dialog = dialog;
    }

    public final RewardDialog dialog;

    public final void onClick(View view) {
        androidx.fragment.app.DialogFragment dialog = this.dialog;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
    }
}
