/*
 * Handles the response to an action started from an open dialog. On success it opens
 * CouponDigitalActivity with a key built from the fragment's current item. On failure it shows the
 * error message.
 */
package app.coupon;

import androidx.lifecycle.Observer;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import app.core.base.selectable.BaseResponse;

import com.valvaria.mgen.ui.coupon.CouponDigitalActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CouponDialogConsumer implements Observer {
    public final MyRewardFragment fragment;
    public final AlertDialog alertDialog;

    public CouponDialogConsumer(MyRewardFragment myRewardFragment, AlertDialog alertDialog) {
        this.fragment = myRewardFragment;
        this.alertDialog = alertDialog;
    }

    @Override
    public final void onChanged(Object obj) {
        MyRewardFragment this$0 = this.fragment;
        AlertDialog $alertDialog = this.alertDialog;
        BaseResponse baseResponse = (BaseResponse) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($alertDialog, "$alertDialog");
        if (baseResponse.isSuccess()) {
            Context context = this$0.getContext();
            // The fragment must still be attached; a null context throws here, and the activity is
            // not started.
            Intrinsics.checkNotNull(context);
            CouponDigitalActivity.start(context, 0, MyRewardFragment.buildRequestKey(this$0, this$0.getItemModel()));
        } else {
            this$0.showError(baseResponse.getErrMsg());
        }
        // The dialog is dismissed in both branches, so it closes whether the request succeeded or
        // failed.
        $alertDialog.dismiss();
    }
}
