package push.listener;

import app.log.queue.Logger;

import com.google.firebase.messaging.RemoteMessage;

import kotlin.jvm.internal.Intrinsics;

/**
 * Default listener whose handlers only log what they receive; the token and message contents are
 * written to the log.
 */
public class FirebaseEventListener {

    public FirebaseEventListener() {

    }

    /**
     * Called when a push token is available; logs it.
     *
     * @param token String representing the token available in FCM service
     */
    public void handleTokenAvailable(String token) {
        // A null token fails here before it is logged.
        Intrinsics.checkNotNullParameter(token, "token");
        Logger.e("FCM_5.1.01_FirebaseEventListener onTokenAvailable() : token: " + token);
    }

    /**
     * Called for a remote message that the SDK does not handle itself; logs it.
     *
     * @param remoteMessage Instance of the Firebase {RemoteMessage}
     */
    public void handleRemoteMessage(RemoteMessage remoteMessage) {
        // A null message fails here before it is logged.
        Intrinsics.checkNotNullParameter(remoteMessage, "remoteMessage");
        Logger.e("FCM_5.1.01_FirebaseEventListener onNonMoEngageMessageReceived() : remoteMessage: " + remoteMessage );
    }

}
