package common.utils

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

/** True when a notification channel of this id exists (channels exist from API 26). */
fun isNotificationChannelExists(context: Context, channelId: String): Boolean {
    if (Build.VERSION.SDK_INT < 26) return false
    val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    return manager.getNotificationChannel(channelId) != null
}

/** A broadcast PendingIntent for the intent, replacing an earlier one of the same request code. */
fun createPendingIntent(context: Context, requestCode: Int, intent: Intent): PendingIntent {
    var flags = PendingIntent.FLAG_UPDATE_CURRENT
    // From API 31, Android rejects a PendingIntent that has neither FLAG_IMMUTABLE nor
    // FLAG_MUTABLE; FLAG_IMMUTABLE exists from API 23.
    if (Build.VERSION.SDK_INT >= 23) flags = flags or PendingIntent.FLAG_IMMUTABLE
    return PendingIntent.getBroadcast(context, requestCode, intent, flags)
}
