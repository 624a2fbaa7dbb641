package app.payment.handlers;

import com.valvaria.mgen.ui.payment.PaymentsCreditDebitActivity;

import app.encrypt.model.RxBusFinishRenewInMyCard;
import io.reactivex.functions.Consumer;

/**
 * An Rx consumer for the finish-renew event on the card screen. The screen closes only when the
 * event's flag is set, like WebViewCloseObserver on the web view.
 */
public final class PaymentFinishConsumer implements Consumer<RxBusFinishRenewInMyCard> {
    public final PaymentsCreditDebitActivity activity;

    public PaymentFinishConsumer(PaymentsCreditDebitActivity paymentsCreditDebitActivity) {
        this.activity = paymentsCreditDebitActivity;
    }

    @Override
    public final void accept(RxBusFinishRenewInMyCard event) {
        // An event with isFinish false is ignored, leaving this screen open for later events.
        if (event.isFinish) {
            this.activity.finish();
        }
    }
}
