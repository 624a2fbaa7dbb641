// Stand-in for the MoEngage SDK (PushBase module 5.3.00), which is not served: com.moengage.pushbase.push.PushMessageListener.
package com.moengage.pushbase.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import app.push.config.SdkConfig;
import app.push.config.settings.NotificationConfig;

/**
 * Builds and shows the notification of a push payload (title "gcm_title", text "gcm_alert"), with
 * the icons and colour of the app's NotificationConfig. A tap opens the app's launcher activity
 * with the payload as its extras. The app may extend it to change any step.
 */
public class PushMessageListener {

    public static final String CHANNEL_ID = "moe_default_channel";

    public void onMessageReceived(Context context, Bundle payload) {
        if (!isNotificationRequired(context, payload)) {
            Log.i("MoEngageStandIn", "PushMessageListener onMessageReceived() : no notification for " + payload);
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "General", NotificationManager.IMPORTANCE_DEFAULT));
        }
        String campaignId = payload.getString("gcm_campaign_id");
        int notificationId = campaignId != null ? campaignId.hashCode() : (int) System.currentTimeMillis();
        manager.notify(notificationId, onCreateNotification(context, payload).build());
        Log.i("MoEngageStandIn", "PushMessageListener onMessageReceived() : shown " + campaignId);
    }

    /** A payload with neither title nor text shows nothing. */
    public boolean isNotificationRequired(Context context, Bundle payload) {
        return payload != null && (!isEmpty(payload.getString("gcm_title")) || !isEmpty(payload.getString("gcm_alert")));
    }

    public NotificationCompat.Builder onCreateNotification(Context context, Bundle payload) {
        NotificationConfig meta = SdkConfig.getInstance().pushConfig.meta;
        int smallIcon = meta.smallIcon > 0 ? meta.smallIcon : context.getApplicationInfo().icon;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(smallIcon > 0 ? smallIcon : android.R.drawable.stat_notify_chat)
                .setContentTitle(payload.getString("gcm_title"))
                .setContentText(payload.getString("gcm_alert"))
                .setAutoCancel(true);
        if (meta.largeIcon > 0) {
            Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), meta.largeIcon);
            if (largeIcon != null) {
                builder.setLargeIcon(largeIcon);
            }
        }
        if (meta.notificationColor > 0) {
            builder.setColor(ContextCompat.getColor(context, meta.notificationColor));
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            launch.putExtras(payload);
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
            builder.setContentIntent(PendingIntent.getActivity(context, (int) System.currentTimeMillis(), launch, flags));
        }
        return builder;
    }

    private static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }
}
