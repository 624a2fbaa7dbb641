/*
 * Turns incoming push payloads into notifications and creates notification channels, reached
 * through one lazily created shared instance from getInstance(). A payload given as a string map
 * is converted to a Bundle and passes through the Bundle overload. That overload then chooses by
 * thread: from the main thread it queues a background task, and from any other thread it hands the
 * Bundle straight to the dispatcher's push handler. Exceptions on both payload paths are logged
 * and not rethrown.
 */
package push.helper

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Looper
import app.log.queue.Logger
import app.task.TaskManager
import app.internal.utils.MoEUtils
import common.utils.isNotificationChannelExists
import push.PushDispatcher
import push.helper.task.PushTask

class PushHelper {
    companion object {
        private const val LOG_TAG = "PushBase_5.3.00_PushHelper"

        @JvmField
        var instance: PushHelper? = null

        /**
         * Checks the field once without a lock and again inside the lock, so the lock is taken
         * only while no instance exists yet.
         */
        @JvmStatic
        fun getInstance(): PushHelper {
            var helper = instance
            if (helper == null) {
                synchronized(PushHelper::class.java) {
                    helper = instance
                    if (helper == null) helper = PushHelper()
                    instance = helper
                }
            }
            return helper!!
        }
    }

    fun handlePushPayload(context: Context, payloadBundle: Bundle) {
        try {
            // On the main thread the payload is handed to a background task
            if (Looper.myLooper() == Looper.getMainLooper()) {
                TaskManager.getInstance()
                    .submitTask(PushTask(context, "SHOW_NOTIFICATION", payloadBundle))
            } else PushDispatcher.getInstance().pushHandler.handlePushPayloadInternal(context, payloadBundle)
        } catch (e: Exception) {
            Logger.e("$LOG_TAG handlePushPayload() : ", e)
        }
    }

    /**
     * Creates a default-importance channel. It does nothing below API 26, which has no channels,
     * or when a channel with this id already exists, so the vibration and sound settings apply
     * only on first creation.
     */
    fun createNotificationChannel(
        context: Context,
        channelId: String,
        channelName: String,
        vibrationEnabled: Boolean,
        muteAllSounds: Boolean
    ) {
        if (Build.VERSION.SDK_INT < 26 || isNotificationChannelExists(
                context,
                channelId
            )
        ) return

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val channel = NotificationChannel(
            channelId,
            channelName,
            NotificationManager.IMPORTANCE_DEFAULT
        )
        channel.enableVibration(vibrationEnabled)

        // Setting a null sound URI with null attributes leaves the channel silent.
        if (muteAllSounds) channel.setSound(null, null)

        notificationManager.createNotificationChannel(channel)
    }

    fun handlePushPayload(context: Context, pushPayload: Map<String, String>) {
        try {
            // If the map cannot be converted, the method returns without logging or notifying.
            val payloadBundle = MoEUtils.convertMapToBundle(pushPayload) ?: return
            handlePushPayload(context, payloadBundle)
        } catch (e: Exception) {
            Logger.e("$LOG_TAG handlePushPayload() : ", e)
        }
    }
}
