package app.redeem;

import com.valvaria.mgen.ui.redeem.RedeemDetailActivity;

import app.common.AppConfig;
import app.core.base.BaseActivity;
import app.encrypt.model.DecryptionMGenCardModel;

import f.r.Observer;

import k.r.b.Intrinsics;

/**
 * Receives the decrypted card model, publishes it globally through AppConfig, hides progress and
 * then starts observing the dialog data.
 */
public final class RedeemInfoObserver implements Observer {
    public final RedeemDetailActivity activity;

    public RedeemInfoObserver(RedeemDetailActivity activity) {
        this.activity = activity;
    }

    @Override // f.r.Observer
    public final void a(Object obj) {
        RedeemDetailActivity activity = this.activity;
        DecryptionMGenCardModel it = (DecryptionMGenCardModel) obj;
        RedeemDetailActivity.Launcher launcher = RedeemDetailActivity.Companion;
        Intrinsics.g(activity, "this$0");
        AppConfig appConfig = AppConfig.INSTANCE;
        // Stored before the dialog observer is attached, so the dialog sees the current card
        // model.
        AppConfig.cardModel = it;
        BaseActivity.showProgressWithDefaults$default(activity, false, false, 2, null);
        // A new observer is attached on every delivery, so repeated card updates add more dialog
        // observers.
        activity.getViewModel().dialogLiveData.f(activity, new RedeemDialogObserver(activity));
    }
}
