/*
 * Observer for the callback check response on the web payment screen, with three outcomes. On
 * success it hides progress, finishes the screen and opens TransactionResultActivity with the
 * converted data. On error code 66 it schedules WebViewRenewObserveTask to check again. On any
 * other error it hides progress and shows the error message.
 */
package app.payment.handlers;

import android.content.Intent;
import android.os.Handler;

import androidx.lifecycle.Observer;

import app.model.ResponseCheckCallBack2C2PModel;
import app.core.util.AppUtils;
import com.valvaria.mgen.ui.payment.TransactionResultActivity;
import com.valvaria.mgen.ui.payment.WebViewPaymentActivity;
import timber.log.Timber;

public final class WebViewCheckObserver implements Observer {
    public final WebViewPaymentActivity activity;

    public WebViewCheckObserver(WebViewPaymentActivity webViewPaymentActivity) {
        this.activity = webViewPaymentActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        WebViewPaymentActivity activity = this.activity;
        ResponseCheckCallBack2C2PModel response = (ResponseCheckCallBack2C2PModel) obj;
        if (response.isSuccess()) {
            activity.showProgress(false, false);
            // toTransactionResult runs twice on the same data, once for this log line and once for
            // the intent extra.
            Timber.d("getCheckCallBack -> " + response.getData() + " // " + AppUtils.toTransactionResult(response.getData()));
            activity.finish();
            String result = AppUtils.toTransactionResult(response.getData());
            Intent intent = new Intent(activity, TransactionResultActivity.class);
            intent.putExtra("extra_param", result);
            activity.startActivity(intent);
        } else if (response.getErrCode() == 66) {
            // Code 66: check again after five seconds
            new Handler().postDelayed(new WebViewRenewObserveTask(activity), 5000L);
        } else {
            activity.showProgress(false, false);
            activity.showErrorDialog(response.getErrMsg(), null);
        }
    }
}
