package app.core.util;

import app.model.ResponseActiveMemberExpired;

import h.d.d.b0.TypeToken;

/**
 * Keeps the full generic type so Gson can deserialize ResponseActiveMemberExpired.
 */
public final class ResponseActiveMemberExpiredTypeToken extends TypeToken<ResponseActiveMemberExpired> {
    public ResponseActiveMemberExpiredTypeToken() {
        super();
    }
}
