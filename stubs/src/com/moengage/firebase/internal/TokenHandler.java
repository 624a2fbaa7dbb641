// Stand-in for the MoEngage SDK (FCM module 5.1.01), which is not served: the token handler.
package com.moengage.firebase.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.firebase.tasks.RepositoryProvider;
import app.firebase.tasks.TokenNotifyTask;

import push.token.DelegatingRepository;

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
        DelegatingRepository repository = RepositoryProvider.INSTANCE.getRepository(context.getApplicationContext());
        if (token.equals(savedToken(repository))) {
            Log.i(TAG, "FCM_5.1.01_TokenHandler processToken() : token unchanged");
            return;
        }
        repository.saveToken(token);
        new Handler(Looper.getMainLooper()).post(new TokenNotifyTask(token));
    }

    /** The stored token, or null: the repository's getToken throws while no token is stored. */
    private static String savedToken(DelegatingRepository repository) {
        try {
            return repository.getToken();
        } catch (NullPointerException e) {
            return null;
        }
    }
}
