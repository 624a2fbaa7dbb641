/*
 * Passes one RemoteMessage to every listener registered on MoEFireBaseHelper, on whatever thread
 * runs this task. If one listener throws, the error is logged with the handler's tag and the loop
 * moves on to the next.
 */
package app.firebase.tasks

import app.log.queue.Logger
import com.moengage.firebase.MoEFireBaseHelper
import com.google.firebase.messaging.RemoteMessage

/**
 * This task notifies the listeners about a non moengage push notification.
 */
class NonMoEngagePushTask(private val handler: PushMessageHandler, private val message: RemoteMessage) : Runnable {

    override fun run() {
        try {
            val helper = MoEFireBaseHelper.getInstance()
            for (listener in helper.listeners) {
                try {
                    listener.handleRemoteMessage(this.message)
                } catch (e: Exception) {
                    Logger.error(handler.tag + " onNonMoEngagePushReceived() : ", e)
                }
            }
        } catch (e: Exception) {
            // This outer catch covers failures outside a single listener call, such as getting the
            // helper or walking its listener list, and ends the run.
            Logger.error(handler.tag + " onNonMoEngagePushReceived() : ", e)
        }
    }
}
