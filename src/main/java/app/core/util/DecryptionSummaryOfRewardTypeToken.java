/*
 * Gives Gson the DecryptionSummaryOfReward type through this subclass's generic superclass for
 * parsing.
 */
package app.core.util;

import app.encrypt.model.DecryptionSummaryOfReward;

import com.google.gson.reflect.TypeToken;

public final class DecryptionSummaryOfRewardTypeToken extends TypeToken<DecryptionSummaryOfReward> {
    public DecryptionSummaryOfRewardTypeToken() {
        super();
    }
}
