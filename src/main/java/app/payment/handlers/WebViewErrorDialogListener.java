package app.payment.handlers;

import com.valvaria.mgen.ui.payment.WebViewPaymentActivity;

import app.common.ActionListener;

/**
 * Runs when the confirm-order error dialog of the web view has closed itself: the web view closes,
 * back to the card screen.
 */
public final class WebViewErrorDialogListener implements ActionListener {
    public final WebViewPaymentActivity activity;

    public WebViewErrorDialogListener(WebViewPaymentActivity webViewPaymentActivity) {
        this.activity = webViewPaymentActivity;
    }

    @Override
    public final void onAction() {
        // The dialog has already dismissed itself, so closing this activity is the only step left.
        this.activity.finish();
    }
}
