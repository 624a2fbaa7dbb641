/*
 * Decides when and whether an RTT campaign becomes a notification. A campaign with a positive
 * delay gets an exact wake-up alarm aimed at a receiver intent that carries the campaign id, the
 * payload string and the offline flag. handleCampaignPayload takes those same three values,
 * reloads the stored campaign and drops it if it has expired. Campaigns shown at once, or marked
 * offline, go through showOfflineNotification, which checks the stored do-not-disturb window in
 * GMT. Every display passes through displayNotification, which hands the payload to PushHelper and
 * then updates the shared last-shown time and the campaign's stats in the local repository.
 */
package rtt.processor

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.push.config.EventProperties
import app.log.queue.Logger
import app.internal.utils.MoEUtils
import com.moe.pushlibrary.MoEHelper
import com.moengage.rtt.internal.RttReceiver
import common.utils.createPendingIntent
import push.helper.PushHelper
import app.sdk.rtt.internal.model.Campaign
import java.util.Calendar
import java.util.TimeZone
import org.json.JSONException
import org.json.JSONObject

internal class RttPushProcessor {
    /**
     * Shows the notification for the campaign, or schedules it if it has a delay.
     */
    fun showNotification(context: Context, campaign: Campaign, isOffline: Boolean = false) {
        Logger.d("$LOG_TAG showNotification() : $campaign")
        if (campaign.payload == null) {
            Logger.e("$LOG_TAG showNotification() : Campaign payload is null or empty")
            return
        }
        // A delayed campaign is scheduled; the alarm shows it when the delay is over.
        if (campaign.schedule.delay > 0)
            scheduleNotification(context, campaign, isOffline)
        else displayNotification(context, campaign)
    }

    /**
     * Processes an offline campaign. Schedules or shows the notification based on provided delay.
     */
    fun processOfflineNotification(context: Context, campaign: Campaign) {
        try {
            if (campaign.schedule.delay > 0)
                // Offline campaigns with no delay go through the do-not-disturb check, unlike
                // showNotification, which displays them directly.
                scheduleNotification(context, campaign, true)
            else showOfflineNotification(context, campaign = campaign)
        } catch (e: Exception) {
            Logger.e("$LOG_TAG processOfflineNotification() : ", e)
        }
    }

    /**
     * Schedules the campaign to show in future at the end of the provided delay
     *
     * @param context    Android Context
     * @param campaign   Delayed notification campaign
     * @param isOffline flag passed along with the scheduled intent
     */
    fun scheduleNotification(context: Context, campaign: Campaign, isOffline: Boolean) {
        try {
            Logger.d("$LOG_TAG scheduleNotification() : Scheduling Notification $campaign")
            campaign.payload ?: return  // if payload is null, silently return
            val properties = EventProperties()
            properties.addProperty("campaign_id", campaign.id)
            properties.build()
            // The scheduled event is tracked before the alarm is set, so it is recorded even if
            // creating the intent or the alarm fails afterwards.
            MoEHelper.getInstance(context).trackEvent("DT_CAMPAIGN_SCHEDULED", properties)
            val notifyIntent = Intent(context, RttReceiver::class.java)
            notifyIntent.action = "MOE_ACTION_SHOW_NOTIFICATION"
            notifyIntent.putExtra("MOE_CAMPAIGN_ID", campaign.id)
                .putExtra("MOE_NOTIFICATION_PAYLOAD", campaign.payload.toString())
                .putExtra("isOffline", isOffline)
            // Using the current millis as the request code usually gives each scheduled campaign
            // its own PendingIntent, so one alarm does not overwrite another.
            val pendingIntent: PendingIntent = createPendingIntent(
                context, System.currentTimeMillis()
                    .toInt(), notifyIntent
            )
            val alarmManager =
                context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // RTC_WAKEUP fires on wall-clock time, now plus the delay in ms, and wakes the device
            // if it is asleep.
            alarmManager[AlarmManager.RTC_WAKEUP, System.currentTimeMillis() +
                    campaign.schedule.delay] = pendingIntent
        } catch (e: Exception) {
            Logger.e("$LOG_TAG scheduleNotification() : ", e)
        }
    }

    /**
     * Shows the notification in the Notification Tray
     *
     * @param context  Android Context
     * @param campaign Campaign to be shown as a notification
     */
    fun displayNotification(context: Context, campaign: Campaign) {
        // The stats below change only after the payload has been handed to PushHelper, so a
        // payload that cannot be converted is not counted.
        val payloadBundle = MoEUtils.convertJsonToBundle(campaign.payload) ?: return //safe guard
        val handler = PushHelper.getInstance()
        handler.handlePushPayload(context, payloadBundle)
        val campaignRepository = CampaignStore.getRepository(context)
        val currentTime = System.currentTimeMillis()
        // The last-shown time is stored for the whole repository and also in this campaign's own
        // stats.
        campaignRepository.localRepository.setLastShownTime(currentTime)
        campaign.stats.lastShownTime = currentTime
        campaign.stats.impressionCount = campaign.stats.impressionCount + 1
        campaignRepository.localRepository.updateCampaignStats(campaign)
    }

    /**
     * Shows the notification offline unless the current GMT time falls within the
     * do-not-disturb window.
     *
     * @param context Android Context
     * @param campaign campaign to be shown.
     */
    @Throws(JSONException::class)
    fun showOfflineNotification(context: Context, campaign: Campaign) {
        Logger.d("$LOG_TAG showOfflineNotification() : Will try to show notification offline. $campaign")
        campaign.payload ?: return // if payload is null, silently return
        val cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
        val repository = CampaignStore.getRepository(context)

        val dndTime = repository.localRepository.dndTime
        val currentHour = cal[Calendar.HOUR_OF_DAY]
        val currentMinute = cal[Calendar.MINUTE]

        var showNow = false

        val payload = campaign.payload
        // showNow stays false, and nothing is shown, unless the payload is non-empty and the
        // schedule allows offline display.
        if (payload != null && payload.length() != 0 && campaign.schedule.shouldShowOffline) {
            var isInDnd = false
            // start and end times are stored as HHMM
            val startFrom = dndTime.startTime
            val endAt = dndTime.endTime
            // The check is skipped, so the campaign is shown, when either bound is -1, both are 0,
            // or the two are equal.
            if (!(endAt == -1L || startFrom == -1L || startFrom == 0L && endAt == 0L || endAt == startFrom)) {
                var startHour = 0
                var startMinute = 0
                if (startFrom != 0L) {
                    // A value such as 2230 splits into hour 22 and minute 30.
                    startHour = startFrom.toInt() / 100
                    startMinute = startFrom.toInt() % 100
                }
                var endHour = 0
                var endMinutes = 0
                if (endAt != 0L) {
                    endHour = endAt.toInt() / 100
                    endMinutes = endAt.toInt() % 100
                }
                // For an overnight window such as 22:30–07:00, 23:10 is inside (22 < 23), while
                // 22:15 is outside because the hour matches and 15 < 30.
                isInDnd = if (startHour > endHour) {
                    startHour < currentHour || endHour > currentHour ||
                            if (startHour == currentHour) currentMinute >= startMinute else endHour == currentHour && currentMinute <= endMinutes
                } else if (startHour < endHour) {
                    // For a same-day window such as 09:00–17:00, 12:00 is inside through the else
                    // branch, while 17:20 is outside because the hour matches the end hour and 20
                    // > 0.
                    if (currentHour <= startHour || currentHour >= endHour) {
                        if (startHour == currentHour) currentMinute >= startMinute else if (endHour == currentHour) currentMinute <= endMinutes else false
                    } else true
                } else if (startHour == endHour && (currentHour == startHour && currentMinute >= startMinute) && currentMinute <= endMinutes) {
                    true
                } else {
                    false
                }
            }
            showNow = !isInDnd
        }

        if (!showNow) return

        campaign.payload?.put("shownOffline", true)
        // getString throws JSONException when the key is missing, and that exception propagates to
        // the caller.
        val campaignId = campaign.payload?.getString("gcm_campaign_id") ?: return

        // The payload's id becomes, for example, "abc" plus "DTSDK" plus the current millis, so
        // each offline display has its own id, while the tracked event keeps the original id.
        campaign.payload?.put("gcm_campaign_id", "$campaignId" + "DTSDK"
                + System.currentTimeMillis())

        val properties = EventProperties()
        properties.addProperty(
            "gcm_campaign_id", campaignId
        )
        properties.build()
        MoEHelper.getInstance(context)
            .trackEvent("NOTIFICATION_OFFLINE_MOE", properties)

        displayNotification(context, campaign)
    }

    @Throws(JSONException::class)
    fun handleCampaignPayload(
        context: Context, campaignId: String, campaignPayload: String,
        isOffline: Boolean
    ) {
        // Nothing happens when the id or payload is empty, when no stored campaign matches the id,
        // or when the campaign's expiry time has already passed.
        if (MoEUtils.isNullOrEmpty(campaignId) || MoEUtils.isNullOrEmpty(campaignPayload)) return
        val campaignRepository = CampaignStore.getRepository(context)
        val campaign = campaignRepository.localRepository.getCampaignById(campaignId)
        if (campaign != null) {
            if (campaign.expiryTime < System.currentTimeMillis()) {
                return
            }
            // The stored payload is replaced by the one passed in, and JSONObject throws
            // JSONException if that string is not valid JSON.
            campaign.payload = JSONObject(campaignPayload)
            if (isOffline) showOfflineNotification(context, campaign)
            else displayNotification(context, campaign)
        }
    }

    companion object {
        private const val LOG_TAG = "RTT_1.2.00_PushProcessor"
    }
}
