/*
 * Declares a constructor that takes a campaign payload, notification builder, intent and
 * notification id.
 */
package app.notification;

import android.content.Intent;

import androidx.core.app.NotificationCompat;

import app.payload.CampaignPayload;

public class NotificationConfigurator {


    public NotificationConfigurator(CampaignPayload campaignPayload,
                             NotificationCompat.Builder builder, Intent intent, int notificationId) {
    }

}
