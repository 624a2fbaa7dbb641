// Stand-in for the payment gateway SDK (com.garrovo.pgw.sdk.android, not served here). The SDK's calls
// are answered locally, by the gateway stand-in of the backend stand-in on this machine (stubs/server),
// never by a remote gateway; a transaction is unpaid (declined) unless a test sets the answer for it.
package com.garrovo.pgw.sdk.android.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.ref.WeakReference;

/**
 * The SDK's own values (the client id) in the app's SharedPreferences. With no context nothing is
 * stored: get answers the default and put throws.
 */
public final class ClientStorage {
    private static final String FILE = "pgw_sdk";

    private final WeakReference<Context> context;

    public ClientStorage(WeakReference<Context> context) {
        this.context = context;
    }

    private SharedPreferences preferences() {
        Context c = context == null ? null : context.get();
        return c == null ? null : c.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public void put(String key, Object value) {
        SharedPreferences preferences = preferences();
        if (preferences == null) {
            throw new IllegalStateException("No context to store " + key);
        }
        preferences.edit().putString(key, StringUtils.asString(value)).apply();
    }

    public Object get(String key, Object fallback) {
        SharedPreferences preferences = preferences();
        if (preferences == null || !preferences.contains(key)) {
            return fallback;
        }
        return preferences.getString(key, StringUtils.asString(fallback));
    }
}
