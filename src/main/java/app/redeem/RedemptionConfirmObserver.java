/*
 * Reacts to the redeem check. On success it asks the member to confirm through a message dialog
 * whose callback is RedemptionDialogListener. On failure it shows the error message in a dialog
 * without a callback.
 */
package app.redeem;

import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.redeem.RedemptionActivity;

import app.common.DialogHelper;
import app.core.base.selectable.BaseResponse;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class RedemptionConfirmObserver implements Observer {
    public final RedemptionActivity activity;

    public RedemptionConfirmObserver(RedemptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        RedemptionActivity activity = this.activity;
        BaseResponse it = (BaseResponse) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // No error code is checked here, so every failure goes to showErrorDialog.
        if (it.isSuccess()) {
            DialogHelper.Dialogs.showMessageDialog(DialogHelper.dialogs, activity, activity.getString(R.string.mgen_alert_confirm_redeem), new RedemptionDialogListener(activity), true, true, null, false, false, 224);
        } else {
            activity.showErrorDialog(it.getErrMsg(), null);
        }
    }
}
