package app.payment.handlers;

import app.core.base.BaseActivity;
import com.valvaria.mgen.ui.payment.PaymentsCreditDebitActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer that shows each incoming message string in an error dialog.
 */
public final class ShowMessageObserver implements f.r.s {
    public final PaymentsCreditDebitActivity activity;

    public ShowMessageObserver(PaymentsCreditDebitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object it) {
        PaymentsCreditDebitActivity paymentsCreditDebitActivity = this.activity;
        String msg = (String) it;
        PaymentsCreditDebitActivity companion = PaymentsCreditDebitActivity.Companion;
        Intrinsics.checkNotNullParameter(paymentsCreditDebitActivity, "this$0");
        // A null message fails this check with an exception before any dialog appears.
        Intrinsics.checkNotNullExpressionValue(msg, "it");
        BaseActivity.showErrorDialog$default(paymentsCreditDebitActivity, msg, null, 2, (Object) null);
    }
}
