// Stand-in for the MoEngage SDK (RTT module 1.2.00), which is not served: the RTT campaign sync job.
package com.moengage.rtt.internal;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.util.Log;

import rtt.processor.RttController;

/**
 * The JobService that rtt.processor.RttController schedules its background campaign fetch on
 * (job id 91001). The sync itself is the app's own RTT code (RttController.submitSyncTask); the
 * job finishes when the sync task reports it complete.
 */
public class RttSyncJob extends JobService {

    @Override
    public boolean onStartJob(final JobParameters params) {
        Log.i("MoEngageStandIn", "RttSyncJob onStartJob() : job " + params.getJobId());
        RttController.instance.submitSyncTask(getApplicationContext(), new app.sdk.core.internal.model.JobParameters(
                params, parameters -> jobFinished(params, false)));
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
