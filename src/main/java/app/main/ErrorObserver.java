/*
 * Watches token responses on the main screen and, for one failure code, shows an error dialog
 * whose confirm button logs the user out through LogoutDialogCallback.
 */
package app.main;

import androidx.lifecycle.Observer;

import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.main.MainActivity;

import app.core.base.selectable.BaseResponseDataModel;
import app.common.DialogHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorObserver implements Observer {

    public final MainActivity activity;

    public ErrorObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        MainActivity mainActivity = this.activity;
        BaseResponseDataModel baseResponseDataModel = (BaseResponseDataModel) obj;
        String str = MainActivity.Companion.getTAG();
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // Error code 111: show the message and send the user back to the login screen
        if (!baseResponseDataModel.isSuccess() && baseResponseDataModel.getErrCode() == 111) {
            // The server's message is shown under the localized error title. Successful responses
            // and failures with any other code pass through with no dialog.
            String errMsg = baseResponseDataModel.getErrMsg();
            Intrinsics.checkNotNullParameter(errMsg, "msg");
            DialogHelper.Dialogs.showErrorDefaults(DialogHelper.dialogs, mainActivity, mainActivity.getString(R.string.error), errMsg, new LogoutDialogCallback(mainActivity), false, false, 32);
        }
    }
}
