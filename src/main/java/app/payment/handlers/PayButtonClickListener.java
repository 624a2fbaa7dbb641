/*
 * Handles a click by asking the user to confirm leaving the payment process. Each of the three
 * branches first hides progress and the keyboard, then shows a message dialog with the same
 * exit-process message and notice title, and only the button callback differs. When extraType is 1
 * the callback is BackPressCallback. Otherwise, when the service reports no logged-in user, it is
 * LoginIntentCallback. In every other case it is ExitDialogCallback, which finishes the activity
 * on confirm.
 */
package app.payment.handlers;

import android.view.View;

import app.common.DialogHelper;
import app.core.base.BackPressCallback;
import app.core.base.LoginIntentCallback;
import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.payment.PaymentsCreditDebitActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PayButtonClickListener implements View.OnClickListener {
    public final PaymentsCreditDebitActivity activity;

    public PayButtonClickListener(PaymentsCreditDebitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        PaymentsCreditDebitActivity paymentsCreditDebitActivity = this.activity;
        Intrinsics.checkNotNullParameter(paymentsCreditDebitActivity, "this$0");
        Integer num = paymentsCreditDebitActivity.extraType;
        // A null extraType fails this test and falls through to the login check, so only the exact
        // value 1 selects BackPressCallback.
        if (num != null && num.intValue() == 1) {
            String msg = paymentsCreditDebitActivity.getString(R.string.main_do_you_want_to_exit_process);
            Intrinsics.checkNotNullExpressionValue(msg, "getString(R.string.main_…you_want_to_exit_process)");
            Intrinsics.checkNotNullParameter(msg, "msg");
            // Progress is turned off before the dialog appears, so no loading indicator stays over
            // the confirmation.
            paymentsCreditDebitActivity.showProgress(false, false);
            paymentsCreditDebitActivity.hideKeyboard();
            app.common.DialogHelper.Dialogs dialogs = DialogHelper.dialogs;
            BackPressCallback invoke = new BackPressCallback(paymentsCreditDebitActivity);
            String string = paymentsCreditDebitActivity.getString(R.string.notice_title);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.notice_title)");
            // The final argument 128 is a defaults mask passed to showMessageDialog; keep it
            // consistent with the arguments given.
            DialogHelper.Dialogs.showMessageDialog(dialogs, paymentsCreditDebitActivity, msg, invoke, true, true, string, false, false, 128);
        } else if (!paymentsCreditDebitActivity.getService().isLoggedIn()) {
            // Reached when extraType is null or not 1 and getService().isLoggedIn() returns false,
            // so this dialog's callback is LoginIntentCallback.
            String msg2 = paymentsCreditDebitActivity.getString(R.string.main_do_you_want_to_exit_process);
            Intrinsics.checkNotNullExpressionValue(msg2, "getString(R.string.main_…you_want_to_exit_process)");
            Intrinsics.checkNotNullParameter(msg2, "msg");
            paymentsCreditDebitActivity.showProgress(false, false);
            paymentsCreditDebitActivity.hideKeyboard();
            app.common.DialogHelper.Dialogs dialogs2 = DialogHelper.dialogs;
            LoginIntentCallback invoke2 = new LoginIntentCallback(paymentsCreditDebitActivity);
            String string2 = paymentsCreditDebitActivity.getString(R.string.notice_title);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.notice_title)");
            DialogHelper.Dialogs.showMessageDialog(dialogs2, paymentsCreditDebitActivity, msg2, invoke2, true, true, string2, false, false, 128);
        } else {
            // Reached when extraType is null or not 1 and a user is logged in. ExitDialogCallback
            // finishes the activity on confirm and only dismisses the dialog on decline.
            paymentsCreditDebitActivity.showProgress(false, false);
            paymentsCreditDebitActivity.hideKeyboard();
            app.common.DialogHelper.Dialogs dialogs3 = DialogHelper.dialogs;
            String string3 = paymentsCreditDebitActivity.getString(R.string.main_do_you_want_to_exit_process);
            ExitDialogCallback exitDialogCallback = new ExitDialogCallback(paymentsCreditDebitActivity);
            String string4 = paymentsCreditDebitActivity.getString(R.string.notice_title);
            Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.notice_title)");
            // Passes the same flags and defaults mask as the other two branches, so all three
            // dialogs behave alike apart from their callback.
            DialogHelper.Dialogs.showMessageDialog(dialogs3, paymentsCreditDebitActivity, string3, exitDialogCallback, true, true, string4, false, false, 128);
        }
    }
}
