/*
 * Gives Gson the DeMyRewardsDetailModel type through this subclass's generic superclass, for JSON
 * parsing.
 */
package app.core.util;

import app.encrypt.model.DeMyRewardsDetailModel;

import com.google.gson.reflect.TypeToken;

public final class DeMyRewardsDetailModelTypeToken extends TypeToken<DeMyRewardsDetailModel> {

    public DeMyRewardsDetailModelTypeToken() {
        super();
    }
}
