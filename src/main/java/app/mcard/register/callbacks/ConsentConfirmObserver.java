/*
 * Reacts to the register-confirm response on the consent form by disabling the confirm button and
 * showing a notice dialog. The title and message are the same in both branches: the notice title
 * and the registration-success text. Only the button listener differs. When the activity's
 * extraType is "renew", the response goes to ConsentDialogCallbackA, and in any other case to
 * ConsentDialogCallbackB.
 */
package app.mcard.register.callbacks;

import android.widget.Button;

import androidx.lifecycle.Observer;

import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.register.ConsentFormActivity;

import app.core.base.selectable.BaseResponseDataModel;
import app.common.DialogButtonListener;
import app.common.DialogHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentConfirmObserver implements Observer {
    /**
     * Activity whose views, strings and extraType are read on every emission.
     */
    public final ConsentFormActivity activity;

    public ConsentConfirmObserver(ConsentFormActivity consentFormActivity) {
        this.activity = consentFormActivity;
    }

    @Override
    public final void onChanged(Object p0) {
        ConsentFormActivity activity = this.activity;
        BaseResponseDataModel result = (BaseResponseDataModel) p0;
        // Throws a NullPointerException if the observer was built with a null activity, before any
        // view is touched.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ((Button) activity.findCachedView(R.id.btnConfirm)).setEnabled(false);
        DialogHelper.Dialogs dialogHelper;
        String title;
        String message;
        DialogButtonListener listener;
        // areEqual is null-safe, so a null extraType takes the else branch rather than throwing.
        if (Intrinsics.areEqual(activity.extraType, "renew")) {
            dialogHelper = DialogHelper.dialogs;
            title = activity.getString(R.string.notice_title);
            message = activity.getString(R.string.mgen_alert_register_success);
            listener = new ConsentDialogCallbackA(result, activity);
        } else {
            dialogHelper = DialogHelper.dialogs;
            title = activity.getString(R.string.notice_title);
            message = activity.getString(R.string.mgen_alert_register_success);
            listener = new ConsentDialogCallbackB(result, activity);
        }
        // The final 32 is the defaults mask of the showErrorDefaults helper.
        DialogHelper.Dialogs.showErrorDefaults(dialogHelper, activity, title, message, listener, false, false, 32);
    }
}
