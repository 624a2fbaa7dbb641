package app.redeem;

import com.valvaria.mgen.ui.redeem.RedeemDetailActivity;

import app.core.base.BaseActivity;
import app.core.base.selectable.BaseResponse;
import app.core.util.AppUtils;
import app.core.util.ModelEncodeKt;
import app.redeem.viewmodel.GetMyCardCoroutine;
import app.redeem.viewmodel.RedeemViewModel;

import f.j.b.e_2;
import f.r.Observer;

import k.r.b.Intrinsics;

import java.util.Objects;

/**
 * Handles the redeem request result. On success it refetches the member's card with a
 * token-encrypted member id and shows progress. On failure it shows the error.
 */
public final class RedeemStatusObserver implements Observer {
    public final RedeemDetailActivity activity;

    public RedeemStatusObserver(RedeemDetailActivity activity) {
        this.activity = activity;
    }

    @Override // f.r.Observer
    public final void a(Object obj) {
        RedeemDetailActivity activity = this.activity;
        BaseResponse it = (BaseResponse) obj;
        RedeemDetailActivity.Launcher launcher = RedeemDetailActivity.Companion;
        Intrinsics.g(activity, "this$0");
        if (it.isSuccess()) {
            RedeemViewModel viewModel = activity.getViewModel();
            String encryptWithToken = ModelEncodeKt.encryptWithToken(activity.getService().getMemberId());
            // Encryption must yield a non-null value, otherwise this throws before any request
            // starts.
            Intrinsics.d(encryptWithToken);
            Objects.requireNonNull(viewModel);
            Intrinsics.g(encryptWithToken, "encrypt");
            AppUtils.launch(e_2.J(viewModel), null, null, new GetMyCardCoroutine(viewModel, encryptWithToken, null), 3, null);
            BaseActivity.showProgressWithDefaults$default(activity, true, false, 2, null);
            return;
        }
        int errCode = it.getErrCode();
        String errMsg = it.getErrMsg();
        // Error code 111 takes the reset path instead of a plain error dialog.
        if (errCode == 111) {
            activity.showErrorAndReset(errMsg);
        } else {
            BaseActivity.showErrorDialog$default(activity, errMsg, null, 2, null);
        }
    }
}
