/*
 * Drives the Push Amp message sync. fetchAndShow pulls campaigns when syncing is allowed, records
 * the sync time on success and hands each returned message to PushHelper for display. The
 * constructor registers the controller with ListenerRegistry, so app-background events reach
 * onAppBackground. That handler schedules a JobScheduler job for PushAmpSyncJob after the
 * configured interval. The repository's canSync gate is checked both before fetching and before
 * scheduling.
 */
package app.push.controller;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import com.moengage.pushamp.internal.PushAmpSyncJob;

import app.push.config.ListenerRegistry;
import app.log.queue.Logger;
import app.core.util.AppUtils;
import app.push.config.listeners.AppBackgroundListener;
import push.helper.PushHelper;
import app.push.repository.PushAmpRepository;
import app.push.repository.model.CampaignRequest;
import app.push.repository.model.CampaignResponse;

import java.util.Map;

public class PushAmpController implements AppBackgroundListener {

    public final PushAmpRepository repository;

    /**
     * Result of the latest fetchAndShow call; stays false until a fetch succeeds and goes back to
     * false after any later failure or disallowed sync.
     */
    public boolean synced = false;

    public PushAmpController(PushAmpRepository repository) {
        this.repository = repository;
        ListenerRegistry.getInstance().addListener(this);
    }

    public void fetchAndShow(Context context, CampaignRequest request) {
        CampaignResponse response;
        // Every failure path, whether sync is disallowed or the fetch throws, collapses into an
        // unsuccessful response, so the code below handles one shape.
        try {
            if (!repository.canSync()) {
                response = new CampaignResponse(false);
            } else {
                response = repository.remoteRepository.fetchCampaigns(request);
                // The last sync time is stored only for successful fetches, so a failed attempt
                // leaves the previous timestamp in place.
                if (response.success) {
                    repository.localRepository.setLastSyncTime(System.currentTimeMillis());
                }
            }
        } catch (Exception e) {
            Logger.logError(repository.tag + " fetchCampaigns() : ", e);
            response = new CampaignResponse(false);
        }

        this.synced = response.success;

        // A successful response built with the one-argument constructor has null messages; this
        // check skips the loop instead of throwing.
        if (this.synced && response.messages != null) {
            Logger.logInfo("PushAmp_3.2.00_PushAmpController showPush() : Push Amp synced. Will try to show messages.");
            for (Map<String, String> message : response.messages) {
                PushHelper.getInstance().handlePushPayload(context, message);
            }
        }
    }

    /**
     * Schedules the Push Amp sync job to run after the sync interval.
     */
    public void scheduleServerSync(Context context) {
        Logger.logInfo("PushAmp_3.2.00_PushAmpController scheduleServerSync() : Will schedule server sync.");
        if (!repository.canSync()) return;
        long syncInterval = repository.getSyncInterval();
        Logger.logInfo("PushAmp_3.2.00_PushAmpController scheduleSyncJob() : scheduling sync job");

        ComponentName jobService = new ComponentName(context, PushAmpSyncJob.class);
        JobInfo.Builder builder = new JobInfo.Builder(20002, jobService);

        // the deadline is a delay relative to scheduling, at most one hour past the interval
        builder.setOverrideDeadline(syncInterval + 60 * 60 * 1000);

        // Example: an interval of 3,600,000 ms lets the job run no sooner than one hour and no
        // later than two hours after scheduling.
        builder.setMinimumLatency(syncInterval);
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);

        // Persisting the job across reboots needs the boot permission, so persistence is requested
        // only when the app holds it.
        if (AppUtils.hasPermission(context, "android.permission.RECEIVE_BOOT_COMPLETED")) {
            builder.setPersisted(true);
        }

        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        int result;
        if (jobScheduler != null) {
            result = jobScheduler.schedule(builder.build());
            Logger.logInfo("PushAmp_3.2.00_PushAmpController scheduleSyncJob() : Scheduling result: " + result);
        }
    }

    @Override
    public void onAppBackground(Context context) {
        try {
            Logger.logInfo("PushAmp_3.2.00_PushAmpController onAppBackground() : ");
            scheduleServerSync(context);
        } catch (Exception e) {
            Logger.logError("PushAmp_3.2.00_PushAmpController onAppBackground() : ", e);
        }
    }

}
