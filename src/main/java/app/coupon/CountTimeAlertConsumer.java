/*
 * Reacts to a count-time response in one of three ways. On success it shows a confirm dialog. On
 * error code 11 it opens the digital coupon screen. On any other failure it shows the error
 * message. The fragment it holds supplies the context, strings, request key and error display.
 */
package app.coupon;

import androidx.lifecycle.Observer;

import android.content.Context;

import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.coupon.CouponDigitalActivity;

import app.core.base.selectable.BaseResponse;
import app.common.DialogHelper;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

/**
 * Observer bound to one MyRewardFragment; each emitted BaseResponse is handled once in onChanged.
 */
public final class CountTimeAlertConsumer implements Observer {
    public final MyRewardFragment fragment;

    public CountTimeAlertConsumer(MyRewardFragment myRewardFragment) {
        this.fragment = myRewardFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        MyRewardFragment this$0 = this.fragment;
        BaseResponse baseResponse = (BaseResponse) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Timber.d(MyRewardFragment.TAG + " -> " + baseResponse);
        // On success, the title and message come from resources and ConfirmDialogListener is
        // handed the fragment. The return keeps this case from falling through to the error
        // display.
        if (baseResponse.isSuccess()) {
            DialogHelper.Dialogs dialogHelper = DialogHelper.dialogs;
            Context requireContext = this$0.requireContext();
            String string = this$0.getString(R.string.mgen_alert_count_time);
            ConfirmDialogListener confirmDialogListener = new ConfirmDialogListener(this$0);
            String title = this$0.getString(R.string.mgen_alert_count_time_title);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.mgen_alert_count_time_title)");
            dialogHelper.showConfirm(requireContext, string, confirmDialogListener, true, title, false);
            return;
        }
        if (!baseResponse.isSuccess()) {
            // Error code 11 is not shown as an error. It starts CouponDigitalActivity in mode 0
            // with a key built from the current item. The fragment must be attached, or the
            // context check throws.
            if (baseResponse.getErrCode() == 11) {
                Context context = this$0.getContext();
                Intrinsics.checkNotNull(context);
                CouponDigitalActivity.start(context, 0, MyRewardFragment.buildRequestKey(this$0, this$0.getItemModel()));
                return;
            }
        }
        // Reached for every failure other than code 11.
        this$0.showError(baseResponse.getErrMsg());
    }
}
