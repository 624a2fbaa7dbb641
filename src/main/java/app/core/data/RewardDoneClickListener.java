/*
 * Forwards a done-button click in a RewardDialog to its OnRewardDoneListener. The dialog is not
 * dismissed here, and a null listener throws.
 */
package app.core.data;

import android.view.View;

public final class RewardDoneClickListener implements View.OnClickListener {
   
    public RewardDoneClickListener(RewardDialog dialog) {
        this.dialog = dialog;
    }

    public final RewardDialog dialog;
    
    public final void onClick(View view) {
        RewardDialog dialog = this.dialog;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "this$0");
        RewardDialog.OnRewardDoneListener onRewardDoneListener = dialog.doneListener;
        kotlin.jvm.internal.Intrinsics.checkNotNull(onRewardDoneListener);
        onRewardDoneListener.onDone();
    }
}
