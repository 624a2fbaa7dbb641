/*
 * Handles the response that carries a card token. On success it turns the response data into a
 * string with AppUtils.toDataString, strips its escaping and outer quotes, and parses the rest
 * with Gson into a DecryptPaymentTokenModel. It then passes that model's payment token to the
 * activity's submitCardToken. On failure it shows the response's error message in the activity's
 * error dialog.
 */
package app.payment.handlers;

import androidx.lifecycle.Observer;

import app.core.base.selectable.BaseResponseDataModel;
import app.core.util.AppUtils;
import app.encrypt.model.DecryptPaymentTokenModel;
import com.google.gson.Gson;
import com.valvaria.mgen.ui.payment.PaymentsCreditDebitActivity;
import kotlin.jvm.internal.Intrinsics;

public final class CardTokenObserver implements Observer {
    public final PaymentsCreditDebitActivity activity;

    public CardTokenObserver(PaymentsCreditDebitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        PaymentsCreditDebitActivity paymentsCreditDebitActivity = this.activity;
        BaseResponseDataModel $this$onSuccess$iv = (BaseResponseDataModel) it;
        // Throws NullPointerException if the observer was built with a null activity, before the
        // response is read.
        Intrinsics.checkNotNullParameter(paymentsCreditDebitActivity, "this$0");
        if ($this$onSuccess$iv.isSuccess()) {
            String stringToEncrypt = AppUtils.toDataString($this$onSuccess$iv.getData());
            Intrinsics.checkNotNull(stringToEncrypt);
            Intrinsics.checkNotNullParameter(stringToEncrypt, "data");
            // Drop escape backslashes and the surrounding quotes before parsing the JSON.
            String clean = stringToEncrypt.replace("\\", "");
            // Example: the raw data "{\"a\":1}" becomes "{"a":1}" after the replace and {"a":1}
            // after this substring. A string shorter than two characters makes substring throw.
            String substring = clean.substring(1, clean.length() - 1);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
            // Gson maps the JSON object onto DecryptPaymentTokenModel through the type token, and
            // malformed JSON makes fromJson throw.
            Object fromJson = new Gson().fromJson(substring, new JwtTokenModelTypeToken().getType());
            Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson(cleanStr…entTokenModel>() {}.type)");
            paymentsCreditDebitActivity.submitCardToken(((DecryptPaymentTokenModel) fromJson).getPaymentToken());
            return;
        }
        paymentsCreditDebitActivity.showErrorDialog($this$onSuccess$iv.getErrMsg(), null);
    }
}
