package app.firebase.tasks

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.log.queue.Logger
import com.google.firebase.messaging.RemoteMessage
import push.helper.PushHelper

/**
 * Handles a message from the FCM service: a marketing SDK push ("push_from" = "moengage") is
 * shown through PushHelper; any other goes to the FirebaseEventListener listeners on the main
 * thread (NonMoEngagePushTask).
 */
class PushMessageHandler {

    val tag = "FCM_5.1.01_PushMessageHandler"

    fun onMessageReceived(context: Context, remoteMessage: RemoteMessage) {
        val payload = remoteMessage.data
        Logger.log("$tag onMessageReceived() : $payload")
        // Only an exact "push_from" value goes to PushHelper; a missing key takes the other
        // branch.
        if (payload["push_from"] == "moengage") {
            PushHelper.getInstance().handlePushPayload(context, payload)
        } else {
            // Posted to the main looper, so other listeners run on the main thread even when this
            // is called off it.
            Handler(Looper.getMainLooper()).post(NonMoEngagePushTask(this, remoteMessage))
        }
    }
}
