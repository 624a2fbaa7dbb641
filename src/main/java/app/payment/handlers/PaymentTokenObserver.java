/*
 * Converts each observed response's data with AppUtils.toMgenModel and stores the result as the
 * activity's order through setOrder.
 */
package app.payment.handlers;

import androidx.lifecycle.Observer;

import app.core.base.selectable.BaseResponseDataModel;
import app.core.util.AppUtils;
import com.valvaria.mgen.ui.payment.PaymentsCreditDebitActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentTokenObserver implements Observer {
    public final PaymentsCreditDebitActivity activity;

    public PaymentTokenObserver(PaymentsCreditDebitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        PaymentsCreditDebitActivity paymentsCreditDebitActivity = this.activity;
        BaseResponseDataModel $this$onSuccess$iv = (BaseResponseDataModel) it;
        Intrinsics.checkNotNullParameter(paymentsCreditDebitActivity, "this$0");
        // isSuccess is not checked and progress is left unchanged, so the data of a failed
        // response is converted and set as well.
        paymentsCreditDebitActivity.setOrder(AppUtils.toMgenModel($this$onSuccess$iv.getData()));
    }
}
