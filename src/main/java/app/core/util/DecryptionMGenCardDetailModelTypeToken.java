/*
 * Gives Gson the DecryptionMGenCardDetailModel type through this subclass's generic superclass,
 * for JSON parsing.
 */
package app.core.util;

import app.encrypt.model.DecryptionMGenCardDetailModel;

import com.google.gson.reflect.TypeToken;

public final class DecryptionMGenCardDetailModelTypeToken extends TypeToken<DecryptionMGenCardDetailModel> {
    public DecryptionMGenCardDetailModelTypeToken() {
        super();
    }
}
