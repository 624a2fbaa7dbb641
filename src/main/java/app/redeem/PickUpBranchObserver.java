/*
 * Fills the pick-up branch list of RedemptionActivity from each RedeemResult it receives, copying
 * the result data into a mutable list for the adapter.
 */
package app.redeem;

import com.valvaria.mgen.ui.redeem.RedemptionActivity;

import app.list.adapter.PresenterRecyclerAdapter;
import app.core.util.AppUtils;
import app.model.RedeemResult;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class PickUpBranchObserver implements Observer {
    public final RedemptionActivity activity;

    public PickUpBranchObserver(RedemptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        RedemptionActivity activity = this.activity;
        RedeemResult it = (RedeemResult) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        PresenterRecyclerAdapter presenterRecyclerAdapter = activity.pickUpBranchAdapter;
        // pickUpBranchAdapter must be assigned before this observer fires. If it is still null,
        // the call ends in an uninitialized-property exception rather than a silent skip.
        if (presenterRecyclerAdapter != null) {
            presenterRecyclerAdapter.setItems(AppUtils.toMutableList(it.getData()));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("pickUpBranchAdapter");
        throw null;
    }
}
