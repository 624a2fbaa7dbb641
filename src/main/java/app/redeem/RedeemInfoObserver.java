/*
 * When card data arrives, it stores the data globally in AppConfig.cardModel and hides the
 * progress indicator. It then starts observing the rewards LiveData, whose emissions open the
 * redeem dialog through RedeemDialogObserver.
 */
package app.redeem;

import com.valvaria.mgen.ui.redeem.RedeemDetailActivity;

import app.common.AppConfig;
import app.encrypt.model.DecryptionMGenCardModel;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class RedeemInfoObserver implements Observer {
    public final RedeemDetailActivity activity;

    public RedeemInfoObserver(RedeemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        RedeemDetailActivity activity = this.activity;
        DecryptionMGenCardModel it = (DecryptionMGenCardModel) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AppConfig.cardModel = it;
        activity.showProgress(false, false);
        // The subscription is bound to the activity's lifecycle, so LiveData stops delivering
        // rewards to it once the activity is destroyed.
        activity.getViewModel().getRewardsLiveData().observe(activity, new RedeemDialogObserver(activity));
    }
}
