/*
 * Reacts to the outcome of the credit or debit payment call, and hides progress first in every
 * case. On success it opens MainActivity in a new task that clears the back stack. 200 ms later it
 * runs a task that posts a MainPosition event and finishes the payment screen. On failure it hides
 * the keyboard and shows an error dialog that dismisses itself, with ShowLoadingCallback as its
 * action, which calls showProgress(true, false).
 */
package app.payment.handlers;

import android.content.Intent;
import android.os.Handler;

import androidx.lifecycle.Observer;

import app.common.DialogHelper;
import app.core.base.selectable.BaseResponseDataModel;
import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.main.MainActivity;
import com.valvaria.mgen.ui.payment.PaymentsCreditDebitActivity;
import kotlin.jvm.internal.Intrinsics;

public final class CreditDebitPaymentObserver implements Observer {
    public final PaymentsCreditDebitActivity activity;

    public CreditDebitPaymentObserver(PaymentsCreditDebitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        PaymentsCreditDebitActivity paymentsCreditDebitActivity = this.activity;
        BaseResponseDataModel $this$onSuccess$iv = (BaseResponseDataModel) it;
        Intrinsics.checkNotNullParameter(paymentsCreditDebitActivity, "this$0");
        paymentsCreditDebitActivity.showProgress(false, false);
        if ($this$onSuccess$iv.isSuccess()) {
            String type = null;
            if (Intrinsics.areEqual(type, "digital")) {
                // The main screen starts in a fresh task with the back stack cleared.
                paymentsCreditDebitActivity.startActivity(new Intent(paymentsCreditDebitActivity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                // Finishing is deferred by 200 ms through a Handler on the current thread's
                // Looper, not done straight after startActivity.
                new Handler().postDelayed(new DigitalFinishTask(paymentsCreditDebitActivity), 200);
                return;
            }
            paymentsCreditDebitActivity.startActivity(new Intent(paymentsCreditDebitActivity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            new Handler().postDelayed(new FinishTask(paymentsCreditDebitActivity), 200);
            return;
        }
        paymentsCreditDebitActivity.hideKeyboard();
        app.common.DialogHelper.Dialogs dialogs = DialogHelper.dialogs;
        String errMsg = $this$onSuccess$iv.getErrMsg();
        String string = paymentsCreditDebitActivity.getString(R.string.error);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error)");
        // 3000L is the auto-dismiss duration passed to showAutoDismiss, and the title comes from
        // the localized R.string.error resource.
        dialogs.showAutoDismiss(paymentsCreditDebitActivity, errMsg, string, 3000L, new ShowLoadingCallback(paymentsCreditDebitActivity));
    }
}
