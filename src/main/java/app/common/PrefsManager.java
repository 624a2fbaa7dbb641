/*
 * Reads and writes the member id, login token, logged-in flag and language in the default
 * SharedPreferences through one lazily created instance. Setters save asynchronously with apply,
 * while clearMemberData commits synchronously. Getters fall back to "0" for the id, an empty
 * token, false for the login flag and the configured default language.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class PrefsManager {

    public final SharedPreferences prefs;

    public static PrefsManager instance;

    private PrefsManager(final Context ctx) {
        super();
        SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(ctx);
        this.prefs = defaultPreferences;
    }

    /**
     * The one shared instance, made on the first call.
     */
    public static PrefsManager getInstance(Context ctx) {
        // The check is not synchronized, and the context passed on any later call is ignored.
        if (instance == null) {
            instance = new PrefsManager(ctx);
        }
        return instance;
    }

    public final void setMemberId(String value) {
        prefs.edit()
                .putString("SharePrfUtils.MGEN_MEMBER_ID", value)
                .apply();
    }

    public final String getMemberId() {
        String value = prefs.getString("SharePrfUtils.MGEN_MEMBER_ID", "0");
        return value != null ? value : "0";
    }

    public final void setMemberToken(String value) {
        prefs.edit()
                .putString("SharePrfUtils.MGEN_MEMBER_TOKEN_LOGIN", value)
                .apply();
    }

    public final String getMemberToken() {
        String value = prefs.getString("SharePrfUtils.MGEN_MEMBER_TOKEN_LOGIN", "");
        return value != null ? value : "";
    }

    public final void setLoggedIn(boolean value) {
        prefs.edit()
                .putBoolean("SharePrfUtils.MGEN_MEMBER_LOGIN", value)
                .apply();
    }

    /**
     * Reads false until setLoggedIn(true) has been saved, and again after clearMemberData.
     */
    public final boolean isLoggedIn() {
        return prefs.getBoolean("SharePrfUtils.MGEN_MEMBER_LOGIN", false);
    }

    /**
     * A missing key yields AppConfig.DEFAULT_LANGUAGE; only a stored null reaches the "th"
     * fallback.
     */
    public final String getLanguage() {
        String language = prefs.getString("SharePrfUtils.MGEN_LANGUAGE", AppConfig.DEFAULT_LANGUAGE);
        return language != null ? language : "th";
    }

    /**
     * Only the id, token and login flag are removed; the language stays. The commit is
     * synchronous so the removal is saved before this returns.
     */
    public final void clearMemberData() {
        // All removals go into one editor and are saved together by the single commit; removing a
        // key that is already removed in the same editor has no further effect.
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove("SharePrfUtils.MGEN_MEMBER_ID");
        editor.remove("SharePrfUtils.MGEN_MEMBER_TOKEN_LOGIN");
        editor.remove("SharePrfUtils.MGEN_MEMBER_LOGIN");
        editor.remove("SharePrfUtils.MGEN_MEMBER_ID");
        editor.remove("SharePrfUtils.MGEN_MEMBER_ID");
        editor.commit();
    }
}
