/*
 * Gives Gson the DecryptionRedeemRewardModel type through this subclass's generic superclass for
 * parsing.
 */
package app.core.util;

import app.encrypt.model.DecryptionRedeemRewardModel;

import com.google.gson.reflect.TypeToken;

public final class DecryptionRedeemRewardTypeToken extends TypeToken<DecryptionRedeemRewardModel> {
    public DecryptionRedeemRewardTypeToken() {
        super();
    }
}
