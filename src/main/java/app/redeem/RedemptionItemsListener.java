/*
 * Confirmation callback for a payment dialog that only logs: it writes the activity's simple name
 * and the chosen PaymentItemsModel to Timber at debug level and has no other effect.
 */
package app.redeem;

import app.core.data.location.PaymentDialog.OnConfirmListener;
import app.encrypt.model.PaymentItemsModel;
import com.valvaria.mgen.ui.redeem.RedemptionActivity;

import timber.log.Timber;

public final class RedemptionItemsListener implements OnConfirmListener {

    public final RedemptionActivity activity;

    public RedemptionItemsListener(RedemptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(PaymentItemsModel paymentItemsModel) {
        StringBuilder sb = new StringBuilder();
        sb.append(this.activity.getSimpleName());
        sb.append(" -> ");
        // The model is appended through its toString.
        sb.append(paymentItemsModel);
        Timber.d(sb.toString());
    }
}
