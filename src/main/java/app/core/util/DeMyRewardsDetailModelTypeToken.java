package app.core.util;

import app.encrypt.model.DeMyRewardsDetailModel;

import h.d.d.b0.TypeToken;

/**
 * Keeps the full generic type so Gson can deserialize DeMyRewardsDetailModel.
 */
public final class DeMyRewardsDetailModelTypeToken extends TypeToken<DeMyRewardsDetailModel> {

    public DeMyRewardsDetailModelTypeToken() {
        super();
    }
}
