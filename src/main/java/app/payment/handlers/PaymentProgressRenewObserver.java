/*
 * Observer for the order response on the payment progress screen in the renew flow. On success it
 * parses the data into an OrderPaymentModel and stores it in AppConfig.orderPayment. A by-pass
 * order then sends an encoded device model to RenewViewModel.getRenewActiveExpire; any other
 * order, including a null one, opens the card payment screen with the activity's order number and
 * payment type, and this screen finishes. On failure it shows a message dialog whose positive
 * button closes the screen.
 */
package app.payment.handlers;

import android.provider.Settings;

import androidx.lifecycle.Observer;

import app.core.base.selectable.BaseResponseDataModel;
import app.common.AppConfig;
import app.common.DialogHelper;
import app.encrypt.model.EncryptionGenerateAndActiveExpiredModel;
import app.encrypt.model.OrderPaymentModel;
import app.login.viewmodel.RenewViewModel;
import app.core.util.AppUtils;
import app.core.util.ModelEncodeKt;
import com.valvaria.mgen.ui.payment.PaymentProgressActivity;
import com.valvaria.mgen.ui.payment.PaymentsCreditDebitActivity;
import timber.log.Timber;

public final class PaymentProgressRenewObserver implements Observer {
    public final PaymentProgressActivity activity;

    public PaymentProgressRenewObserver(PaymentProgressActivity paymentProgressActivity) {
        this.activity = paymentProgressActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        PaymentProgressActivity activity = this.activity;
        BaseResponseDataModel response = (BaseResponseDataModel) obj;
        Timber.d(activity.getSimpleName() + " 1-> " + response);
        if (response.isSuccess()) {
            String data = response.getData();
            OrderPaymentModel orderPayment;
            // Null data skips parsing and leaves a null order, which is stored and then takes the
            // card payment branch.
            if (data != null) {
                orderPayment = AppUtils.parseOrderPayment(data);
            } else {
                orderPayment = null;
            }
            AppConfig.orderPayment = orderPayment;
            Timber.d(activity.getSimpleName() + " 2-> " + orderPayment);
            if (orderPayment != null && orderPayment.isByPass()) {
                String storedReferenceId = AppConfig.paymentNumber;
                // A missing payment number is sent as "0".
                String referenceId = storedReferenceId == null ? "0" : storedReferenceId;
                String transactionId = orderPayment.getOrderNumber();
                String androidId;
                // Reading the secure setting can throw, and any exception is treated like a
                // missing value, so the request still goes out with an empty device id.
                try {
                    androidId = Settings.Secure.getString(activity.getContentResolver(), "android_id");
                    // A missing id falls back to an empty string
                    if (androidId == null) {
                        androidId = "";
                    }
                } catch (Exception e) {
                    androidId = "";
                }
                // Of the fourteen fields, only the reference id, the order number and the device
                // id are filled; all the others are empty strings.
                EncryptionGenerateAndActiveExpiredModel model = new EncryptionGenerateAndActiveExpiredModel("", "", "",
                        referenceId, transactionId, "", "", "", "", "", androidId, "", "", "");
                RenewViewModel renewViewModel = activity.renewViewModel;
                String encoded = ModelEncodeKt.encodeDeviceModel(model);
                renewViewModel.getRenewActiveExpire(encoded);
            } else {
                String orderNumber = activity.extraParam;
                Integer paymentTypeId = activity.extraType;
                // A null payment type is passed as 0, and the progress activity finishes after
                // starting the card screen so it is not left beneath it.
                PaymentsCreditDebitActivity.start(activity, orderNumber, paymentTypeId != null ? paymentTypeId.intValue() : 0);
                activity.finish();
            }
        } else {
            // The dialog shows the response's error message, and its positive button finishes this
            // activity through PaymentProgressDialogListener.
            DialogHelper.Dialogs.showMessageDialog(DialogHelper.dialogs, activity, response.getErrMsg(),
                    new PaymentProgressDialogListener(activity), false, false, "", false, false, 128);
        }
    }
}
