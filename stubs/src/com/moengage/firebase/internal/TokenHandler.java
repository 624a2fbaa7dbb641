// Stand-in for the MoEngage SDK (FCM module 5.1.01), which is not served: the token handler.
package com.moengage.firebase.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.moengage.core.internal.AppModules;

/**
 * Keeps a new push token in the app's token repository (app.firebase.tasks.RepositoryProvider)
 * and, when it differs from the stored one, tells the token listeners through the app's
 * TokenNotifyTask on the main thread.
 */
public final class TokenHandler {

    private static final String TAG = "MoEngageStandIn";

    private TokenHandler() {
    }

    public static void processToken(Context context, String token, String source) {
        Log.i(TAG, "FCM_5.1.01_TokenHandler processToken() : source: " + source + " token: " + token);
        Object provider = AppModules.kotlinObject("app.firebase.tasks.RepositoryProvider");
        Object repository = provider != null
                ? AppModules.call(provider, "getRepository", context.getApplicationContext()) : null;
        if (repository != null) {
            Object saved = AppModules.call(repository, "getToken");
            if (token.equals(saved)) {
                Log.i(TAG, "FCM_5.1.01_TokenHandler processToken() : token unchanged");
                return;
            }
            AppModules.call(repository, "saveToken", token);
        }
        final Object notifyTask = AppModules.create("app.firebase.tasks.TokenNotifyTask", token);
        if (notifyTask instanceof Runnable) {
            new Handler(Looper.getMainLooper()).post((Runnable) notifyTask);
        }
    }
}
