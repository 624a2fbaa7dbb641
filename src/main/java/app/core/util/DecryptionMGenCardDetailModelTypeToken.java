package app.core.util;

import app.encrypt.model.DecryptionMGenCardDetailModel;

import h.d.d.b0.TypeToken;

/**
 * Keeps the full generic type so Gson can deserialize DecryptionMGenCardDetailModel.
 */
public final class DecryptionMGenCardDetailModelTypeToken extends TypeToken<DecryptionMGenCardDetailModel> {
    public DecryptionMGenCardDetailModelTypeToken() {
        super();
    }
}
