/*
 * RxJava consumer that finishes the web payment screen when it receives a RxBusFinishRenewInMyCard
 * event with isFinish set; events with the flag cleared are ignored.
 */
package app.payment.handlers;

import android.app.Activity;

import app.encrypt.model.RxBusFinishRenewInMyCard;
import com.valvaria.mgen.ui.payment.WebViewPaymentActivity;
import io.reactivex.functions.Consumer;

public final class WebViewCloseObserver implements Consumer {
    public final WebViewPaymentActivity activity;

    public WebViewCloseObserver(WebViewPaymentActivity webViewPaymentActivity) {
        this.activity = webViewPaymentActivity;
    }

    @Override
    public final void accept(Object obj) {
        Activity activity = this.activity;
        RxBusFinishRenewInMyCard event = (RxBusFinishRenewInMyCard) obj;
        if (event.isFinish) {
            activity.finish();
        }
    }
}
