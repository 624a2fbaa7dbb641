/*
 * Schedules a background job that fetches campaigns, and does so each time the app goes to the
 * background while the status holder reports the feature as enabled. The single instance registers
 * itself as a background listener in init, which runs when the companion's instance field is first
 * initialised. onAppBackground leads to scheduleBackgroundFetch and then to scheduleFetchJob,
 * which builds a JobScheduler request under a fixed job id. submitSyncTask is the separate entry
 * point that runs the campaign sync task, with the same enabled check.
 */
package rtt.processor

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import app.push.config.ListenerRegistry
import app.push.config.SdkConfig
import app.log.queue.Logger
import app.sdk.core.internal.model.JobParameters
import app.status.AppStatusHolder
import app.task.TaskManager
import app.internal.utils.MoEUtils
import app.push.config.listeners.AppBackgroundListener
import com.moengage.rtt.internal.RttSyncJob
import app.rtt.campaign.repository.CampaignSyncTask
import java.util.Objects

class RttController private constructor() : AppBackgroundListener {
    companion object {
        private const val LOG_TAG = "RTT_1.2.00_RttController"
        /**
         * Because the id is fixed, each new schedule() call replaces any pending fetch job instead
         * of adding another one.
         */
        private const val FETCH_CAMPAIGN_JOB_ID = 91001

        @JvmField
        var isEnabled: Boolean = false

        @JvmField
        val instance: RttController = RttController()
    }

    fun scheduleBackgroundFetch(context: Context) {
        try {
            if (!AppStatusHolder.status.isRttEnabled) return
            // Throws NullPointerException when there is no RTT config, so the job is not scheduled
            // and the catch below logs the exception.
            Objects.requireNonNull(SdkConfig.getInstance().rttConfig)
            scheduleFetchJob(context, AppStatusHolder.status.rttSyncDelay)
        } catch (e: Exception) {
            Logger.e("$LOG_TAG onAppBackground() : ", e)
        }
    }

    @SuppressLint("MissingPermission")
    @TargetApi(21)
    fun scheduleFetchJob(context: Context, delayMillis: Long) {
        val componentName = ComponentName(context, RttSyncJob::class.java)

        val builder =
            JobInfo.Builder(FETCH_CAMPAIGN_JOB_ID, componentName)

        val alarmMgr = context.getSystemService(
            Context.JOB_SCHEDULER_SERVICE
        ) as JobScheduler
        // The deadline is a delay measured from the moment the job is scheduled, at most one hour
        // past the minimum latency.
        builder.setOverrideDeadline(delayMillis + 60 * 60 * 1000)
        builder.setMinimumLatency(delayMillis)
        // NETWORK_TYPE_ANY still requires some network connection before the job runs.
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
        // JobScheduler accepts a persisted job only when RECEIVE_BOOT_COMPLETED is held, so
        // without it the job is lost on reboot.
        if (MoEUtils.hasPermission(context, Manifest.permission.RECEIVE_BOOT_COMPLETED)) {
            // mark persisted as true
            builder.setPersisted(true)
        }

        // schedule() returns JobScheduler.RESULT_SUCCESS or RESULT_FAILURE, and the result is only
        // logged.
        val result = alarmMgr.schedule(builder.build())
        Logger.d("${LOG_TAG} scheduleFetchJob() : Scheduling result: $result")
    }

    fun submitSyncTask(context: Context, jobParameters: JobParameters?) {
        if (!AppStatusHolder.status.isRttEnabled) return
        // executeTask is used here, while PushHelper uses submitTask; both go to the same
        // TaskManager.
        TaskManager.getInstance().executeTask(CampaignSyncTask(context, jobParameters))
    }

    override fun onAppBackground(context: Context) {
        try {
            Logger.d("$LOG_TAG onAppBackground() : ")
            scheduleBackgroundFetch(context)
        } catch (e: Exception) {
            Logger.e("$LOG_TAG onAppBackground() : ", e)
        }
    }

    init {
        ListenerRegistry.getInstance().addListener(this)
    }
}
