package app.payment.handlers;

import app.encrypt.model.PaymentRedeemModel;
import com.google.gson.reflect.TypeToken;

/** Gson type token for PaymentRedeemModel. */
public final class PaymentInfoMapTypeToken extends TypeToken<PaymentRedeemModel> {
}
