/*
 * Delayed task that repeats the callback check. It wraps the card payment screen's static
 * transaction result in a request model, serialises that model with Gson and posts it through
 * RenewViewModel. It then observes the renew check state with a new WebViewCheckObserver, which
 * may schedule this task again on code 66.
 */
package app.payment.handlers;

import app.model.RequestCallBack2c2pData;
import app.login.viewmodel.RenewViewModel;
import com.google.gson.Gson;
import com.valvaria.mgen.ui.payment.PaymentsCreditDebitActivity;
import com.valvaria.mgen.ui.payment.WebViewPaymentActivity;

public final class WebViewRenewObserveTask implements Runnable {
    public final WebViewPaymentActivity activity;

    public WebViewRenewObserveTask(WebViewPaymentActivity webViewPaymentActivity) {
        this.activity = webViewPaymentActivity;
    }

    @Override
    public final void run() {
        WebViewPaymentActivity activity = this.activity;
        RenewViewModel renewViewModel = activity.renewViewModel;
        Gson gson = new Gson();
        String transactionResult = PaymentsCreditDebitActivity.transactionResult;
        // A null result is sent as the text "null" and not as a JSON null.
        String result = transactionResult == null ? "null" : transactionResult;
        String json = gson.toJson(new RequestCallBack2c2pData(result));
        renewViewModel.postCheckCallback2c2p(json);
        RenewViewModel observedViewModel = activity.renewViewModel;
        // Each run registers one more WebViewCheckObserver on the same LiveData, tied to the
        // activity's lifecycle.
        observedViewModel.getRenewCheckState().observe(activity, new WebViewCheckObserver(activity));
    }
}
