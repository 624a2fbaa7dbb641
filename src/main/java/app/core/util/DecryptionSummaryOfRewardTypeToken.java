package app.core.util;

import app.encrypt.model.DecryptionSummaryOfReward;

import h.d.d.b0.TypeToken;

/**
 * Keeps the full generic type so Gson can deserialize DecryptionSummaryOfReward.
 */
public final class DecryptionSummaryOfRewardTypeToken extends TypeToken<DecryptionSummaryOfReward> {
    public DecryptionSummaryOfRewardTypeToken() {
        super();
    }
}
