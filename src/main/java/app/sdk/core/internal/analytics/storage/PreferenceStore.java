/*
 * Wraps one private SharedPreferences file, named by NAME, behind typed get and put methods that
 * all share it. Every write opens its own editor and applies it, so each put is saved on its own.
 */
package app.sdk.core.internal.analytics.storage;

import android.content.Context;
import android.content.SharedPreferences;

import app.push.config.SdkConfig;

/**
 * The marketing SDK's key-value store on the device (one SharedPreferences file for all of its
 * parts).
 */
public final class PreferenceStore {

    public static final String NAME = "pref_marketing_sdk";

    private final SharedPreferences preferences;

    public PreferenceStore(Context context, SdkConfig config) {
        // Opening through the application context gives every instance the same file, whichever
        // component supplied the context.
        this.preferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following get sees the value even before it is on disk.
        preferences.edit().putLong(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Returns defaultValue when the key is absent; a key stored with another type makes
     * SharedPreferences throw ClassCastException.
     */
    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
