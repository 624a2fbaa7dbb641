/*
 * Gives Gson the EncryptionDecodeJWTModel type through this subclass's generic superclass for
 * parsing.
 */
package app.core.util;

import app.encrypt.model.EncryptionDecodeJWTModel;

import com.google.gson.reflect.TypeToken;

public final class EncryptionDecodeJWTModelTypeToken extends TypeToken<EncryptionDecodeJWTModel> {

    public EncryptionDecodeJWTModelTypeToken() {
        super();
    }
}
