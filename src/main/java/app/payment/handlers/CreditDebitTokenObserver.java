/*
 * Observer that turns a decoded JWT into a payment token request. It builds an
 * EncryptionPaymentTokenModel from the global payment number, the token string and the global
 * order amount, serialises it with Gson, encrypts the JSON with AppUtils.encrypt and launches
 * GetPaymentTokenCoroutine in the payment view model's scope. It then registers a
 * CardTokenObserver on the view model's payment token LiveData, with the activity as lifecycle
 * owner.
 */
package app.payment.handlers;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import app.common.AppConfig;
import app.encrypt.model.EncryptionDecodeJWTModel;
import app.encrypt.model.EncryptionPaymentTokenModel;
import payment.viewmodel.GetPaymentTokenCoroutineKt;
import payment.viewmodel.PaymentViewModel;
import app.core.util.AppUtils;
import com.google.gson.Gson;
import com.valvaria.mgen.ui.payment.PaymentsCreditDebitActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import timber.log.Timber;

public final class CreditDebitTokenObserver implements Observer {
    public final PaymentsCreditDebitActivity activity;

    public CreditDebitTokenObserver(PaymentsCreditDebitActivity paymentsCreditDebitActivity) {
        this.activity = paymentsCreditDebitActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        PaymentsCreditDebitActivity activity = this.activity;
        EncryptionDecodeJWTModel decoded = (EncryptionDecodeJWTModel) obj;
        String payload = decoded.getToken();
        // AppConfig is read once for the log line and again for the model, and both reads use the
        // same defaults for null.
        String loggedReferenceId = AppConfig.paymentNumber;
        Integer loggedAmount = AppConfig.orderAmount;
        Timber.d("getPaymentToken > " + (loggedReferenceId == null ? "" : loggedReferenceId) + " // " + payload
                + " / " + (loggedAmount != null ? loggedAmount.intValue() : 0));
        PaymentViewModel paymentViewModel = activity.paymentViewModel;
        String referenceId = AppConfig.paymentNumber;
        Integer amount = AppConfig.orderAmount;
        // A null payment number is sent as an empty string and a null amount as 0, while
        // String.valueOf turns a null token into the text "null".
        EncryptionPaymentTokenModel model = new EncryptionPaymentTokenModel(referenceId != null ? referenceId : "",
                "YOUR_SECRET_KEY", String.valueOf(payload),
                amount != null ? amount.intValue() : 0);
        String json = new Gson().toJson(model);
        String encrypted = AppUtils.encrypt(json);
        // The coroutine runs in viewModelScope, so it is cancelled when the payment view model is
        // cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(paymentViewModel), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, continuation) -> GetPaymentTokenCoroutineKt.GetPaymentTokenCoroutine(paymentViewModel, activity, encrypted, continuation));
        Timber.d(activity.getSimpleName() + " payload || -> " + payload);
        PaymentViewModel observedViewModel = activity.paymentViewModel;
        // Each emission adds a further CardTokenObserver to the same LiveData, and every observer
        // added this way stays registered for as long as the activity's lifecycle allows.
        observedViewModel.getPaymentTokenLiveData().observe(activity, new CardTokenObserver(activity));
        Timber.d("token > " + decoded.getToken());
    }
}
