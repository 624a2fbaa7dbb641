package app.core.util;

import app.encrypt.model.DecryptionRedeemRewardModel;

import h.d.d.b0.TypeToken;

/**
 * Same target type as DecryptionRedeemRewardTypeToken.
 */
public final class DecryptionRedeemRewardModelTypeToken extends TypeToken<DecryptionRedeemRewardModel> {

    public DecryptionRedeemRewardModelTypeToken() {
        super();
    }
}
