// Stand-in for the MoEngage SDK (PushAmp module 3.2.00), which is not served: the push amplification sync job.
package com.moengage.pushamp.internal;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.util.Log;

/**
 * The JobService that app.push.controller.PushAmpController schedules its server sync on (job id
 * 20002). The module's fetch is the app's own PushAmpController; the stand-in job only logs that
 * it ran and finishes.
 */
public class PushAmpSyncJob extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        Log.i("MoEngageStandIn", "PushAmpSyncJob onStartJob() : job " + params.getJobId());
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
