/*
 * Turns a response into the argument for the fragment's kiosk dialog. Success gives true and error
 * code -4 gives false. Any other failure shows the error message instead of the dialog.
 */
package app.coupon;

import androidx.lifecycle.Observer;

import app.core.base.selectable.BaseResponse;

import kotlin.jvm.internal.Intrinsics;

public final class ResultStateConsumer implements Observer {
    public final MyRewardFragment fragment;

    public ResultStateConsumer(MyRewardFragment myRewardFragment) {
        this.fragment = myRewardFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        boolean z;
        MyRewardFragment this$0 = this.fragment;
        BaseResponse baseResponse = (BaseResponse) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (baseResponse.isSuccess()) {
            z = true;
        } else if (baseResponse.getErrCode() == -4) {
            z = false;
        } else {
            // The return skips showKioskDialog, so only success and code -4 open it.
            this$0.showError(baseResponse.getErrMsg());
            return;
        }
        this$0.showKioskDialog(z);
    }
}
