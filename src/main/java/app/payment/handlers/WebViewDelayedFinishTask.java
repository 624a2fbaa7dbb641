/*
 * Runnable that the confirm-order observer posts with a delay: it sends a MainPosition event built
 * from the value 3 and two empty strings on the event bus, then finishes the web payment activity.
 */
package app.payment.handlers;

import android.app.Activity;

import app.common.EventBus;
import app.encrypt.model.MainPosition;
import com.valvaria.mgen.ui.payment.WebViewPaymentActivity;

public final class WebViewDelayedFinishTask implements Runnable {
    public final WebViewPaymentActivity activity;

    public WebViewDelayedFinishTask(WebViewPaymentActivity webViewPaymentActivity) {
        this.activity = webViewPaymentActivity;
    }

    @Override
    public final void run() {
        Activity activity = this.activity;
        EventBus.post(new MainPosition(Integer.valueOf(3), "", ""));
        activity.finish();
    }
}
