/*
 * Handles the result of a redeem request on RedeemDetailActivity. On success it encrypts the
 * member id with the token helper and launches GetMyCardCoroutine in the view model's scope. It
 * then shows progress while that runs. On failure, error code 111 leads to showErrorAndReset and
 * any other code to an error dialog.
 */
package app.redeem;

import com.valvaria.mgen.ui.redeem.RedeemDetailActivity;

import app.core.base.selectable.BaseResponse;
import app.core.util.ModelEncodeKt;
import app.redeem.viewmodel.RedeemViewModel;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.redeem.viewmodel.GetMyCardCoroutineKt;

public final class RedeemStatusObserver implements Observer {
    public final RedeemDetailActivity activity;

    public RedeemStatusObserver(RedeemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        RedeemDetailActivity activity = this.activity;
        BaseResponse it = (BaseResponse) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (it.isSuccess()) {
            RedeemViewModel viewModel = activity.getViewModel();
            String encryptWithToken = ModelEncodeKt.encryptWithToken(activity.getService().getMemberId());
            // encryptWithToken can return null, and this check throws before a coroutine could be
            // launched with a null argument.
            Intrinsics.checkNotNull(encryptWithToken);
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(encryptWithToken, "encrypt");
            // viewModelScope ties the card fetch to the view model, so it is cancelled when the
            // view model is cleared. launch returns at once and the work runs in the background.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> GetMyCardCoroutineKt.GetMyCardCoroutine(viewModel, encryptWithToken, continuation));
            // Progress is switched on after the launch and stays on until something hides it;
            // RedeemInfoObserver does so when it receives card data.
            activity.showProgress(true, false);
            return;
        }
        int errCode = it.getErrCode();
        String errMsg = it.getErrMsg();
        if (errCode == 111) {
            activity.showErrorAndReset(errMsg);
        } else {
            activity.showErrorDialog(errMsg, null);
        }
    }
}
