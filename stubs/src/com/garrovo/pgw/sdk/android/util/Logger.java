// Stand-in for the payment gateway SDK (com.garrovo.pgw.sdk.android, not served here). The SDK's calls
// are answered locally, by the gateway stand-in of the backend stand-in on this machine (stubs/server),
// never by a remote gateway; a transaction is unpaid (declined) unless a test sets the answer for it.
package com.garrovo.pgw.sdk.android.util;

import android.util.Log;

/** The SDK's log; it prints only when enabled (set from the params' log flag). */
public final class Logger {
    public static boolean enabled;

    private Logger() {
    }

    public static void log(String tag, String message) {
        if (enabled) {
            Log.d(tag, String.valueOf(message));
        }
    }

    public static void logError(String message) {
        if (enabled) {
            Log.e("PGWSDK", String.valueOf(message));
        }
    }
}
