/*
 * For each RewardDetailResponse it builds a new RedeemFragment and stores it on
 * RedeemDetailActivity as mGenRedeem. It passes the response data in as redeemItem and shows the
 * fragment as a dialog under the tag tag_activities_dialog.
 */
package app.redeem;

import com.valvaria.mgen.ui.redeem.RedeemDetailActivity;

import app.redeem.dialog.RedeemFragment;
import app.model.RewardDetailResponse;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class RedeemDialogObserver implements Observer {
    public final RedeemDetailActivity activity;

    public RedeemDialogObserver(RedeemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        RedeemDetailActivity activity = this.activity;
        RewardDetailResponse it = (RewardDetailResponse) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        RedeemFragment redeemFragment = new RedeemFragment();
        // The fragment is kept on the activity so other activity code can reach the dialog in use.
        // Each emission replaces the earlier reference with a new fragment.
        activity.mGenRedeem = redeemFragment;
        redeemFragment.redeemItem = it.getData();
        DialogFragment dialog = activity.mGenRedeem;
        if (dialog != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            dialog.show(supportFragmentManager, "tag_activities_dialog");
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mGenRedeem");
        throw null;
    }
}
