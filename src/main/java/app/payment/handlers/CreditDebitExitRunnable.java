/*
 * Runnable that closes the card payment screen: it posts a MainPosition event built from the value
 * 3 and two empty strings on the app event bus, then finishes the held activity.
 */
package app.payment.handlers;

import android.app.Activity;

import app.common.EventBus;
import app.encrypt.model.MainPosition;
import com.valvaria.mgen.ui.payment.PaymentsCreditDebitActivity;

public final class CreditDebitExitRunnable implements Runnable {
    public final PaymentsCreditDebitActivity activity;

    public CreditDebitExitRunnable(PaymentsCreditDebitActivity paymentsCreditDebitActivity) {
        this.activity = paymentsCreditDebitActivity;
    }

    @Override
    public final void run() {
        Activity activity = this.activity;
        // The event is posted before finish is called, while the activity is still running.
        EventBus.post(new MainPosition(Integer.valueOf(3), "", ""));
        activity.finish();
    }
}
