package app.core.util;

import app.encrypt.model.EncryptionDecodeJWTModel;

import h.d.d.b0.TypeToken;

/**
 * Keeps the full generic type so Gson can deserialize EncryptionDecodeJWTModel.
 */
public final class EncryptionDecodeJWTModelTypeToken extends TypeToken<EncryptionDecodeJWTModel> {

    public EncryptionDecodeJWTModelTypeToken() {
        super();
    }
}
