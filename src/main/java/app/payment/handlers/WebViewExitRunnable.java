/*
 * Runnable that leaves the web payment screen by posting a MainPosition event built from 3 and two
 * empty strings on the event bus and then finishing the held activity.
 */
package app.payment.handlers;

import android.app.Activity;

import app.common.EventBus;
import app.encrypt.model.MainPosition;
import com.valvaria.mgen.ui.payment.WebViewPaymentActivity;

public final class WebViewExitRunnable implements Runnable {
    public final WebViewPaymentActivity activity;

    public WebViewExitRunnable(WebViewPaymentActivity webViewPaymentActivity) {
        this.activity = webViewPaymentActivity;
    }

    @Override
    public final void run() {
        Activity activity = this.activity;
        EventBus.post(new MainPosition(Integer.valueOf(3), "", ""));
        activity.finish();
    }
}
