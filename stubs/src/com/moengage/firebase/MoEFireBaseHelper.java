// Stand-in for the MoEngage SDK (FCM module 5.1.01), which is not served: com.moengage.firebase.MoEFireBaseHelper.
package com.moengage.firebase;

import android.content.Context;
import android.util.Log;

import com.moe.pushlibrary.MoEHelper;
import com.moengage.firebase.internal.TokenHandler;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import push.listener.FirebaseEventListener;

/**
 * Entry point of the FCM module: takes the push token from the app and keeps the listeners told
 * of new tokens and of pushes that are not the SDK's.
 */
public final class MoEFireBaseHelper {

    private static MoEFireBaseHelper instance;

    public final String tag = "FCM_5.1.01_MoEFireBaseHelper";

    public final Set<FirebaseEventListener> listeners = new CopyOnWriteArraySet<>();

    private MoEFireBaseHelper() {
    }

    public static synchronized MoEFireBaseHelper getInstance() {
        if (instance == null) {
            instance = new MoEFireBaseHelper();
        }
        return instance;
    }

    public void addListener(FirebaseEventListener listener) {
        listeners.add(listener);
    }

    /** Hands a push token to the SDK; an empty one is logged and dropped. */
    public void passPushToken(Context context, String token) {
        if (context == null || token == null || token.trim().isEmpty()) {
            Log.w("MoEngageStandIn", tag + " passPushToken() : Either Context is null or Token is empty/null.");
            return;
        }
        MoEHelper.record.pushToken = token;
        Log.i("MoEngageStandIn", tag + " passPushToken() : " + token);
        TokenHandler.processToken(context, token, "App");
    }
}
