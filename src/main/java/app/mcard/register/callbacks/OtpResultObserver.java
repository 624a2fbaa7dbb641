/*
 * Turns a BaseResponse into feedback. Success and most failures pick a message resource and share
 * one auto-dismiss dialog call under the notice title, while error code 111 hands its message to
 * the activity and returns before any dialog.
 */
package app.mcard.register.callbacks;

import androidx.lifecycle.Observer;

import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.register.OtpMCardActivity;

import app.common.DialogHelper;
import app.core.base.selectable.BaseResponse;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observer for the OTP result. It shows an auto-dismissing success or failure notice;
 * for the error code 111 it shows the error and resets the OTP view instead
 */
public final class OtpResultObserver implements Observer {
    
    public OtpResultObserver(OtpMCardActivity activity) {
        super();
        this.activity = activity;
    }

    public final OtpMCardActivity activity;
    
    @Override
    public final void onChanged(Object obj) {
        OtpMCardActivity activity = this.activity;
        BaseResponse it = (BaseResponse) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        DialogHelper.Dialogs dialogs;
        int messageRes;
        if (it.isSuccess()) {
            dialogs = DialogHelper.dialogs;
            messageRes = R.string.mgen_alert_success;
        } else {
            // Only the exact code 111 takes this path; code 112, for instance, gets the generic
            // unsuccessful message.
            if (it.getErrCode() == 111) {
                activity.showErrorAndReset(it.getErrMsg());
                return;
            }
            dialogs = DialogHelper.dialogs;
            messageRes = R.string.mgen_alert_unsuccess;
        }
        String message = activity.getString(messageRes);
        String titleError =
                activity.getString(R.string.notice_title);
        Intrinsics.checkNotNullExpressionValue(titleError, "getString(R.string.notice_title)");

        // The dialog closes after 2000 ms and receives activity.exitCallback on both success and
        // failure.
        dialogs.showAutoDismiss(activity, message, titleError, 2000L, activity.exitCallback);
    }
}
