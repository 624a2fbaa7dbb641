/*
 * Handles a payment result by hiding progress and then branching on success. On success with an
 * extraType other than 1, null included, it opens TransactionResultActivity with a null
 * "extra_param" extra. With extraType 1 it opens MainActivity in a new task that clears the back
 * stack, and after 200 ms runs CreditDebitExitRunnable with the activity. On failure it shows the
 * response's error message.
 */
package app.payment.handlers;

import android.content.Intent;
import android.os.Handler;

import androidx.lifecycle.Observer;

import app.core.base.selectable.BaseResponseDataModel;
import com.valvaria.mgen.ui.main.MainActivity;
import com.valvaria.mgen.ui.payment.PaymentsCreditDebitActivity;
import com.valvaria.mgen.ui.payment.TransactionResultActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentResultObserver implements Observer {
    public final PaymentsCreditDebitActivity activity;

    public PaymentResultObserver(PaymentsCreditDebitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        PaymentsCreditDebitActivity paymentsCreditDebitActivity = this.activity;
        BaseResponseDataModel $this$onSuccess$iv = (BaseResponseDataModel) it;
        Intrinsics.checkNotNullParameter(paymentsCreditDebitActivity, "this$0");
        paymentsCreditDebitActivity.showProgress(false, false);
        if ($this$onSuccess$iv.isSuccess()) {
            Integer num = paymentsCreditDebitActivity.extraType;
            // Example: an extraType of null or 2 takes this branch, and only 1 goes to
            // MainActivity.
            if (num == null || num.intValue() != 1) {
                Intrinsics.checkNotNullParameter(paymentsCreditDebitActivity, "context");
                Intent $this$intentOf$iv = new Intent(paymentsCreditDebitActivity, TransactionResultActivity.class);
                // The extra is set to null, so the result screen gets no response data here,
                // unlike TransactionResultObserver.
                $this$intentOf$iv.putExtra("extra_param", (String) null);
                paymentsCreditDebitActivity.startActivity($this$intentOf$iv);
                return;
            }
            paymentsCreditDebitActivity.startActivity(new Intent(paymentsCreditDebitActivity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            new Handler().postDelayed(new CreditDebitExitRunnable(paymentsCreditDebitActivity), 200);
            return;
        }
        paymentsCreditDebitActivity.showErrorDialog($this$onSuccess$iv.getErrMsg(), null);
    }
}
