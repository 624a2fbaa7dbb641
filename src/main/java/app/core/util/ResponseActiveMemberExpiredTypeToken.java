/*
 * Gives Gson the ResponseActiveMemberExpired type through this subclass's generic superclass for
 * parsing.
 */
package app.core.util;

import app.model.ResponseActiveMemberExpired;

import com.google.gson.reflect.TypeToken;

public final class ResponseActiveMemberExpiredTypeToken extends TypeToken<ResponseActiveMemberExpired> {
    public ResponseActiveMemberExpiredTypeToken() {
        super();
    }
}
