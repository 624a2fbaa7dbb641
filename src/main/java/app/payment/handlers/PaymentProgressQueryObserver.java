/*
 * Observer that turns the payment inquiry result into a result screen. It converts the response
 * data with AppUtils.toTransactionResult, puts that string under "extra_param" and starts
 * TransactionResultActivity from the progress activity.
 */
package app.payment.handlers;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Observer;

import app.core.base.selectable.BaseResponseDataModel;
import app.core.util.AppUtils;
import com.valvaria.mgen.ui.payment.PaymentProgressActivity;
import com.valvaria.mgen.ui.payment.TransactionResultActivity;
import timber.log.Timber;

public final class PaymentProgressQueryObserver implements Observer {
    public final PaymentProgressActivity activity;

    public PaymentProgressQueryObserver(PaymentProgressActivity paymentProgressActivity) {
        this.activity = paymentProgressActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Context context = this.activity;
        BaseResponseDataModel response = (BaseResponseDataModel) obj;
        String result;
        Intent intent;
        // Success and failure differ only in their log line, and both pass the converted data on,
        // so error data also reaches the result screen.
        if (response.isSuccess()) {
            Timber.d(" paymentViewModel.dataInQueryAndActive  isSuccess -> " + response.getData());
            result = AppUtils.toTransactionResult(response.getData());
            intent = new Intent(context, TransactionResultActivity.class);
        } else {
            Timber.d(" paymentViewModel.dataInQueryAndActive error -> " + response.getData());
            result = AppUtils.toTransactionResult(response.getData());
            intent = new Intent(context, TransactionResultActivity.class);
        }
        intent.putExtra("extra_param", result);
        // This observer does not finish the progress activity; it only starts the result screen.
        context.startActivity(intent);
    }
}
