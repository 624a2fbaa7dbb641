/*
 * Observer that unpacks a RedeemOrderRequest into the card payment activity. It copies the order
 * number to a static field and the email, phone and full name onto the activity. It then parses
 * the request payload as JSON into a DecryptPaymentTokenModel with Gson and submits that model's
 * payment token.
 */
package app.payment.handlers;

import androidx.lifecycle.Observer;

import app.encrypt.model.DecryptPaymentTokenModel;
import app.encrypt.model.RedeemOrderRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valvaria.mgen.ui.payment.PaymentsCreditDebitActivity;
import timber.log.Timber;

public final class CreditDebitPayloadObserver implements Observer {
    public final PaymentsCreditDebitActivity activity;

    public CreditDebitPayloadObserver(PaymentsCreditDebitActivity paymentsCreditDebitActivity) {
        this.activity = paymentsCreditDebitActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        PaymentsCreditDebitActivity activity = this.activity;
        RedeemOrderRequest request = (RedeemOrderRequest) obj;
        Timber.d(activity.getSimpleName() + " 1 -> " + request);
        // The order number is stored in a static field, so it outlives this activity instance.
        PaymentsCreditDebitActivity.merchantId = request.getOrderNumber();
        activity.email = request.getEmail();
        activity.mobileNo = request.getPhoneNo();
        activity.cardHolderName = request.getFullname();
        // The payload is first turned into text with toString and then parsed, and the TypeToken
        // gives Gson the target type; if that text is not valid JSON for the model, fromJson
        // throws, and the fields assigned above keep their new values.
        Object parsed = new Gson().fromJson(request.getPayload().toString(),
                new TypeToken<DecryptPaymentTokenModel>() {}.getType());
        DecryptPaymentTokenModel tokenModel = (DecryptPaymentTokenModel) parsed;
        Timber.d(activity.getSimpleName() + " 3 -> " + tokenModel);
        activity.submitCardToken(tokenModel.getPaymentToken());
        // Loading is hidden only after submitCardToken returns.
        activity.showProgress(false, false);
    }
}
