// Stand-in for the MoEngage SDK (RTT module 1.2.00), which is not served: the RTT campaign sync job.
package com.moengage.rtt.internal;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.util.Log;

/**
 * The JobService that rtt.processor.RttController schedules its background campaign fetch on
 * (job id 91001). The sync itself is the app's own RTT code; the stand-in job only logs that it
 * ran and finishes.
 */
public class RttSyncJob extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        Log.i("MoEngageStandIn", "RttSyncJob onStartJob() : job " + params.getJobId());
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
