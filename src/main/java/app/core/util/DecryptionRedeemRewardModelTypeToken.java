/*
 * Gives Gson the DecryptionRedeemRewardModel type through this subclass's generic superclass, for
 * JSON parsing.
 */
package app.core.util;

import app.encrypt.model.DecryptionRedeemRewardModel;

import com.google.gson.reflect.TypeToken;

public final class DecryptionRedeemRewardModelTypeToken extends TypeToken<DecryptionRedeemRewardModel> {

    public DecryptionRedeemRewardModelTypeToken() {
        super();
    }
}
