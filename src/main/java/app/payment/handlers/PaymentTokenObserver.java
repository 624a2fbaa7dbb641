package app.payment.handlers;

import app.core.base.selectable.BaseResponseDataModel;
import app.core.util.AppUtils;
import com.valvaria.mgen.ui.payment.PaymentsCreditDebitActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer that stores the response data as the activity's mgenModel. It does not check isSuccess,
 * so failed responses overwrite it too.
 */
public final class PaymentTokenObserver implements f.r.s {
    public final PaymentsCreditDebitActivity activity;

    public PaymentTokenObserver(PaymentsCreditDebitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object it) {
        PaymentsCreditDebitActivity paymentsCreditDebitActivity = this.activity;
        BaseResponseDataModel $this$onSuccess$iv = (BaseResponseDataModel) it;
        PaymentsCreditDebitActivity companion = PaymentsCreditDebitActivity.Companion;
        Intrinsics.checkNotNullParameter(paymentsCreditDebitActivity, "this$0");
        paymentsCreditDebitActivity.mgenModel = AppUtils.toMgenModel($this$onSuccess$iv.getData());
    }
}
