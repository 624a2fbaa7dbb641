/*
 * Hides progress for each response it observes. On success it converts the response data with
 * AppUtils.toDataString and opens TransactionResultActivity with that string under "extra_param".
 * On failure it shows the error message in the activity's error dialog. Its body matches
 * TransactionResultObserver's.
 */
package app.payment.handlers;

import android.content.Intent;

import androidx.lifecycle.Observer;

import app.core.base.selectable.BaseResponseDataModel;
import app.core.util.AppUtils;
import com.valvaria.mgen.ui.payment.PaymentsCreditDebitActivity;
import com.valvaria.mgen.ui.payment.TransactionResultActivity;
import kotlin.jvm.internal.Intrinsics;

public final class TransactionResultWithTokenObserver implements Observer {
    public final PaymentsCreditDebitActivity activity;

    public TransactionResultWithTokenObserver(PaymentsCreditDebitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        PaymentsCreditDebitActivity paymentsCreditDebitActivity = this.activity;
        BaseResponseDataModel $this$onSuccess$iv = (BaseResponseDataModel) it;
        Intrinsics.checkNotNullParameter(paymentsCreditDebitActivity, "this$0");
        paymentsCreditDebitActivity.showProgress(false, false);
        if ($this$onSuccess$iv.isSuccess()) {
            // toDataString's result is passed on without a null check, so the result screen can
            // receive a null "extra_param".
            String jsonString = AppUtils.toDataString($this$onSuccess$iv.getData());
            Intrinsics.checkNotNullParameter(paymentsCreditDebitActivity, "context");
            Intent $this$intentOf$iv = new Intent(paymentsCreditDebitActivity, TransactionResultActivity.class);
            $this$intentOf$iv.putExtra("extra_param", jsonString);
            paymentsCreditDebitActivity.startActivity($this$intentOf$iv);
            return;
        }
        paymentsCreditDebitActivity.showErrorDialog($this$onSuccess$iv.getErrMsg(), null);
    }
}
