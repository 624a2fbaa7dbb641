/*
 * Observer that shows each emitted message, cast to a String, in the web payment screen's error
 * dialog, passing null as the dialog's second argument.
 */
package app.payment.handlers;

import androidx.lifecycle.Observer;

import com.valvaria.mgen.ui.payment.WebViewPaymentActivity;

public final class WebViewMessageObserver implements Observer {
    public final WebViewPaymentActivity activity;

    public WebViewMessageObserver(WebViewPaymentActivity webViewPaymentActivity) {
        this.activity = webViewPaymentActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        WebViewPaymentActivity activity = this.activity;
        String message = (String) obj;
        activity.showErrorDialog(message, null);
    }
}
