package app.payment.handlers;

import app.encrypt.model.DecryptPaymentTokenModel;
import com.google.gson.reflect.TypeToken;

/** Gson type token for DecryptPaymentTokenModel. */
public final class JwtTokenModelTypeToken extends TypeToken<DecryptPaymentTokenModel> {
}
