package app.payment.handlers;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.lifecycle.ViewModelKt;

import com.google.gson.Gson;
import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.payment.PaymentsCreditDebitActivity;

import java.util.Calendar;
import java.util.UUID;

import app.common.AppConfig;
import app.core.util.AppUtils;
import app.core.util.ModelEncodeKt;
import app.dialog.picker.YearPickerDialog;
import app.encrypt.model.EncryptGenerateJwt2c2pModel;
import app.encrypt.model.OrderPaymentModel;
import app.encrypt.model.PaymentRedeemModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import payment.viewmodel.GetExecuteForRedeemCoroutineKt;
import payment.viewmodel.PaymentViewModel;

/**
 * Click handler of the card form. The expiry field opens the month/year picker. Pay checks the card
 * fields, disables the button for a moment (EnablePayButtonTask turns it back on) and starts the
 * token chain: for an order or a renewal (types 0 and 2) it asks the backend for the 2C2P JWT of the
 * order, which CreditDebitTokenObserver exchanges for a payment token; for a redeem (type 1) it
 * sends the redeem order.
 */
public final class PaymentFormClickListener implements View.OnClickListener {
    public final PaymentsCreditDebitActivity activity;

    public PaymentFormClickListener(PaymentsCreditDebitActivity paymentsCreditDebitActivity) {
        this.activity = paymentsCreditDebitActivity;
    }

    @Override
    public final void onClick(View view) {
        PaymentsCreditDebitActivity activity = this.activity;
        if (view.getId() == R.id.et_expiryDate) {
            YearPickerDialog picker = new YearPickerDialog();
            picker.listener = activity.expiryDatePickerListener;
            activity.cardPaymentViewHelper = picker;
            picker.show(activity.getSupportFragmentManager(), "expiry");
            return;
        }
        if (view.getId() != R.id.btnPay) {
            return;
        }
        String cvv = ((EditText) activity.findCachedView(R.id.et_cvv2)).getText().toString();
        // Validation runs before the button is disabled, so a rejected form leaves Pay usable at
        // once.
        int error = cardError(activity.getCardNumber(), activity.expiryMonth, activity.expiryYear, cvv, Calendar.getInstance());
        if (error != 0) {
            activity.showErrorDialog(activity.getString(error), null);
            return;
        }
        Button pay = (Button) activity.findCachedView(R.id.btnPay);
        // Guards against repeat taps for 2000 ms. The re-enable is timed, not tied to the request
        // finishing.
        pay.setEnabled(false);
        // Handler() binds to the current thread's looper, which here is the UI thread handling the
        // click.
        new Handler().postDelayed(new EnablePayButtonTask(activity), 2000L);
        activity.hideKeyboard();
        Integer type = activity.extraType;
        // A null type falls through to the order path and is sent as 0 below.
        if (type != null && type.intValue() == 1) {
            PaymentRedeemModel redeemModel = new Gson().fromJson(String.valueOf(activity.extraParam), new PaymentInfoTypeToken().getType());
            String encrypted = AppUtils.encrypt(new Gson().toJson(redeemModel));
            PaymentViewModel paymentViewModel = activity.paymentViewModel;
            activity.showProgress(true, false);
            BuildersKt.launch(ViewModelKt.getViewModelScope(paymentViewModel), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, (scope, continuation) -> GetExecuteForRedeemCoroutineKt.GetExecuteForRedeemCoroutine(paymentViewModel, encrypted, continuation));
            return;
        }
        OrderPaymentModel order = activity.mgenModel;
        if (order == null) {
            // The order has not arrived (or failed to load), so there is nothing to pay for yet.
            activity.showErrorDialog(activity.getString(R.string.payment_order_not_loaded), null);
            return;
        }
        // The invoice is the order number and the amount the order's price, which the backend checks
        // against the order.
        String memberId = AppConfig.paymentNumber;
        EncryptGenerateJwt2c2pModel model = new EncryptGenerateJwt2c2pModel("YOUR_SECRET_KEY", "YOUR_MERCHANT_ID",
                String.valueOf(order.getOrderNumber()), String.valueOf(order.getCardClubName()), order.getPrice(),
                "THB", "CC", UUID.randomUUID().toString(), memberId == null ? "0" : memberId, "th", "PaymentToken");
        activity.showProgress(true, false);
        activity.paymentViewModel.execute(type != null ? type.intValue() : 0, ModelEncodeKt.encodeTokenModel(model));
    }

    /**
     * The card rules: 16 digits, an expiry month and year picked and not before the current month,
     * and a 3- or 4-digit security code. Returns the message of the first rule broken, or 0.
     */
    public static int cardError(String cardNumber, String expiryMonth, String expiryYear, String cvv, Calendar today) {
        // matches needs the whole string to be 16 digits, so spaces or dashes fail. cardNumber
        // must not be null.
        if (!cardNumber.matches("\\d{16}")) {
            return R.string.payment_invalid_card_number;
        }
        // These are checked before parsing, since parseInt throws on an empty string.
        if (expiryMonth.isEmpty() || expiryYear.isEmpty()) {
            return R.string.payment_invalid_expiry;
        }
        // Both dates become a single count of months. December of year Y is 12Y+12 and January of
        // Y+1 is 12Y+13, so the year rollover compares correctly.
        int expiry = Integer.parseInt(expiryYear) * 12 + Integer.parseInt(expiryMonth);
        // Calendar.MONTH counts from 0, hence the +1. A card expiring this month scores equal to
        // now and still passes.
        int now = today.get(Calendar.YEAR) * 12 + today.get(Calendar.MONTH) + 1;
        if (expiry < now) {
            return R.string.payment_expired_card;
        }
        if (!cvv.matches("\\d{3,4}")) {
            return R.string.payment_invalid_cvv;
        }
        return 0;
    }
}
