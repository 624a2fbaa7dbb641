/*
 * Gives Gson the ForgetPasswordRequest type through this subclass's generic superclass for
 * parsing.
 */
package app.core.util;

import app.encrypt.model.ForgetPasswordRequest;

import com.google.gson.reflect.TypeToken;

public final class ForgetPasswordRequestTypeToken extends TypeToken<ForgetPasswordRequest> {
    public ForgetPasswordRequestTypeToken() {
        super();
    }
}
