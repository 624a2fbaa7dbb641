/*
 * Background task that syncs campaigns. It takes the shared CampaignRepository from CampaignStore,
 * building it on first use from remote and local implementations. It then runs syncCampaigns and,
 * when job parameters were supplied, notifies the job's completion listener. Any exception is
 * logged rather than thrown. The inherited task result is returned whether or not the sync
 * succeeded.
 */
package app.rtt.campaign.repository;

import android.content.Context;

import app.core.util.Strings;
import app.push.config.SdkConfig;
import app.log.queue.Logger;
import app.sdk.core.internal.model.JobParameters;
import app.task.TaskResult;
import rtt.processor.CampaignStore;
import app.sdk.rtt.internal.repository.local.LocalRepositoryImpl;
import app.sdk.rtt.internal.repository.remote.ApiManager;
import app.sdk.rtt.internal.repository.remote.RemoteRepositoryImpl;

import org.jetbrains.annotations.NotNull;

/**
 * A Task abstraction to execute Sync all campaigns task.
 */

public final class CampaignSyncTask extends com.moengage.core.internal.executor.SDKTask {

    /**
     * May be null, in which case no completion listener is called.
     */
    public final JobParameters jobParameters;

    @NotNull
    public final String tag = "RTT_1.2.00_CampaignSyncTask";

    public CampaignSyncTask(Context context, JobParameters jobParameters) {
        super(context);
        this.jobParameters = jobParameters;
    }

    @Override
    public TaskResult execute() {
        try {
            Logger.e(tag + " execute() : Executing Task");
            Context context = this.context;
            CampaignRepository campaignRepository = CampaignStore.instance;
            // Lazily creates the shared repository instance.
            if (campaignRepository == null) {
                // The instance is read again under the class lock, so two tasks that both saw null
                // build only one repository.
                synchronized (CampaignStore.class) {
                    campaignRepository = CampaignStore.instance;
                    if (campaignRepository == null) {
                        ApiManager apiManager = new ApiManager();
                        RemoteRepositoryImpl remoteRepository = new RemoteRepositoryImpl(apiManager);
                        SdkConfig sdkConfig = SdkConfig.getInstance();
                        LocalRepositoryImpl localRepository = new LocalRepositoryImpl(context, sdkConfig);
                        TriggerEventCache cache = new TriggerEventCache();
                        SdkConfig config = SdkConfig.getInstance();
                        campaignRepository = new CampaignRepository(remoteRepository, localRepository, cache, config);
                    }
                    // Runs on both branches inside the lock; when another thread already set the
                    // instance, it stores that same object again.
                    CampaignStore.instance = campaignRepository;
                }
            }
            campaignRepository.syncCampaigns();
            JobParameters jobParameters = this.jobParameters;
            // Reached only when syncCampaigns returns normally. An exception skips the listener
            // and goes to the catch.
            if (jobParameters != null) {
                jobParameters.jobCompleteListener.jobComplete(jobParameters);
            }
            Logger.e(tag + " execute() : Completed Task");
        } catch (Exception e) {
            Strings.logError(new StringBuilder(), tag, " execute() : ", e);
        }
        // Inherited field, returned unchanged on both success and failure.
        TaskResult taskResult = this.taskResult;
        return taskResult;
    }

    @Override
    public String getTaskTag() {
        return "RTT_CAMPAIGN_SYNC";
    }

    @Override
    public boolean isUnique() {
        return true;
    }
}
