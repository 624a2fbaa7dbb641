/*
 * Gives Gson the RegisterMemberProfile type through this subclass's generic superclass for
 * parsing.
 */
package app.core.util;

import app.encrypt.model.RegisterMemberProfile;

import com.google.gson.reflect.TypeToken;

public final class RegisterMemberProfileTypeToken extends TypeToken<RegisterMemberProfile> {
    public RegisterMemberProfileTypeToken() {
        super();
    }
}
