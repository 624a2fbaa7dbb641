/*
 * Gives Gson the RegisterEncryptionModel type through this subclass's generic superclass for
 * parsing.
 */
package app.core.util;

import app.encrypt.model.RegisterEncryptionModel;

import com.google.gson.reflect.TypeToken;

public final class RegisterEncryptionModelTypeToken extends TypeToken<RegisterEncryptionModel> {
    public RegisterEncryptionModelTypeToken() {
        super();
    }
}
