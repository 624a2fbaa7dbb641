package app.core.util;

import app.encrypt.model.DecryptionRedeemRewardModel;

import h.d.d.b0.TypeToken;

/**
 * Keeps the full generic type so Gson can deserialize DecryptionRedeemRewardModel.
 */
public final class DecryptionRedeemRewardTypeToken extends TypeToken<DecryptionRedeemRewardModel> {
    public DecryptionRedeemRewardTypeToken() {
        super();
    }
}
