// Stand-in for the MoEngage SDK (FCM module 5.1.01), which is not served: the module's FirebaseMessagingService.
package com.moengage.firebase;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import app.firebase.tasks.PushMessageHandler;
import app.inapp.InAppManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * The messaging service the FCM module's manifest would declare (the app's manifest declares it:
 * there is no merger). Each message goes to the app's own handler of pushes,
 * app.firebase.tasks.PushMessageHandler, and to the in-app module (a test in-app push shows its
 * campaign); each new token to MoEFireBaseHelper.passPushToken.
 */
public class MoEFireBaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        Log.i("MoEngageStandIn", "FCM_5.1.01_MoEFireBaseMessagingService onMessageReceived() : " + remoteMessage.getData());
        new PushMessageHandler().onMessageReceived(getApplicationContext(), remoteMessage);
        Bundle payload = new Bundle();
        remoteMessage.getData().forEach(payload::putString);
        InAppManager.getInstance().handler.onNotification(getApplicationContext(), payload);
    }

    @Override
    public void onNewToken(@NonNull String token) {
        MoEFireBaseHelper.getInstance().passPushToken(getApplicationContext(), token);
    }
}
