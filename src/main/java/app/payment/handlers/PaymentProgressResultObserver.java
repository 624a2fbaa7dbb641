/*
 * Observer for the order response on the payment progress screen in the payment flow. On success
 * it parses the order and stores it globally. A by-pass order is then sent to
 * PaymentViewModel.inQueryAndActive as an encoded EncryptionGenerateInqueryAndActiveModel. Any
 * other order opens the card payment screen and finishes this activity. A failed response shows a
 * message dialog that closes the screen when its positive button is pressed.
 */
package app.payment.handlers;

import androidx.lifecycle.Observer;

import app.core.base.selectable.BaseResponseDataModel;
import app.common.AppConfig;
import app.common.DialogHelper;
import app.encrypt.model.EncryptionGenerateInqueryAndActiveModel;
import app.encrypt.model.OrderPaymentModel;
import payment.viewmodel.PaymentViewModel;
import app.core.util.AppUtils;
import app.core.util.ModelEncodeKt;
import com.valvaria.mgen.ui.payment.PaymentProgressActivity;
import com.valvaria.mgen.ui.payment.PaymentsCreditDebitActivity;
import timber.log.Timber;

public final class PaymentProgressResultObserver implements Observer {
    public final PaymentProgressActivity activity;

    public PaymentProgressResultObserver(PaymentProgressActivity paymentProgressActivity) {
        this.activity = paymentProgressActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        PaymentProgressActivity activity = this.activity;
        BaseResponseDataModel response = (BaseResponseDataModel) obj;
        // Progress is hidden before the branch, so it is cleared on success and on failure alike.
        activity.showProgress(false, false);
        if (response.isSuccess()) {
            String data = response.getData();
            OrderPaymentModel orderPayment;
            if (data != null) {
                orderPayment = AppUtils.parseOrderPayment(data);
            } else {
                orderPayment = null;
            }
            // The parsed order is stored globally before it is used, so later screens can read it.
            // If the data is null, a null is stored and card entry is opened.
            AppConfig.orderPayment = orderPayment;
            if (orderPayment != null && orderPayment.isByPass()) {
                String referenceId = AppConfig.paymentNumber;
                // The model carries the payment number, or "0" when that is null, together with
                // the order number; the other eight fields are empty strings.
                EncryptionGenerateInqueryAndActiveModel model = new EncryptionGenerateInqueryAndActiveModel("", "", "",
                        referenceId == null ? "0" : referenceId, orderPayment.getOrderNumber(), "", "", "", "", "");
                PaymentViewModel paymentViewModel = activity.paymentViewModel;
                String encoded = ModelEncodeKt.encodeUserModel(model);
                // The activity is passed with the encoded model and is not finished here, so it
                // stays open while the inquiry runs.
                paymentViewModel.inQueryAndActive(activity, encoded);
            } else {
                Timber.d("orderNumber >" + activity.extraParam);
                String orderNumber = activity.extraParam;
                Integer paymentTypeId = activity.extraType;
                // A null payment type becomes 0.
                PaymentsCreditDebitActivity.start(activity, orderNumber, paymentTypeId != null ? paymentTypeId.intValue() : 0);
                activity.finish();
            }
        } else {
            DialogHelper.Dialogs.showMessageDialog(DialogHelper.dialogs, activity, response.getErrMsg(),
                    new PaymentProgressDialogListener(activity), false, false, "", false, false, 128);
        }
    }
}
