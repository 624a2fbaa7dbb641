/*
 * Observer for the renew-active-expire response on the payment progress screen. It hides the
 * progress indicator, finishes the progress activity and opens TransactionResultActivity, with the
 * response data converted by AppUtils.toTransactionResult stored under "extra_param".
 */
package app.payment.handlers;

import android.content.Intent;

import androidx.lifecycle.Observer;

import app.core.base.selectable.BaseResponseDataModel;
import app.core.util.AppUtils;
import com.valvaria.mgen.ui.payment.PaymentProgressActivity;
import com.valvaria.mgen.ui.payment.TransactionResultActivity;
import timber.log.Timber;

public final class PaymentProgressRenewExpireObserver implements Observer {
    public final PaymentProgressActivity activity;

    public PaymentProgressRenewExpireObserver(PaymentProgressActivity paymentProgressActivity) {
        this.activity = paymentProgressActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        PaymentProgressActivity activity = this.activity;
        BaseResponseDataModel response = (BaseResponseDataModel) obj;
        activity.showProgress(false, false);
        String result;
        Intent intent;
        // Both branches do the same work apart from the log text, so a failed response also leads
        // to the result screen.
        if (response.isSuccess()) {
            Timber.d(" renewViewModel.getRenewActiveExpire isSuccess -> " + response.getData());
            // finish only schedules the activity's teardown, so the activity can still serve as
            // the Context for the intent and startActivity below.
            activity.finish();
            result = AppUtils.toTransactionResult(response.getData());
            intent = new Intent(activity, TransactionResultActivity.class);
        } else {
            Timber.d(" renewViewModel.getRenewActiveExpire error -> " + response.getData());
            activity.finish();
            result = AppUtils.toTransactionResult(response.getData());
            intent = new Intent(activity, TransactionResultActivity.class);
        }
        intent.putExtra("extra_param", result);
        activity.startActivity(intent);
    }
}
