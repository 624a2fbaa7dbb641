/*
 * Gives Gson the RedeemOrderRequest type through this subclass's generic superclass for parsing.
 */
package app.core.util;

import app.encrypt.model.RedeemOrderRequest;

import com.google.gson.reflect.TypeToken;

public final class RedeemOrderRequestTypeToken extends TypeToken<RedeemOrderRequest> {

    public RedeemOrderRequestTypeToken() {
        super();
    }
}
