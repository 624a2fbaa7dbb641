// Stand-in for the MoEngage SDK (PushAmp module 3.2.00), which is not served: the push amplification sync job.
package com.moengage.pushamp.internal;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.util.Log;

import app.common.network.rest.RestUtils;
import app.push.controller.PushAmpController;
import app.push.controller.PushAmpControllerHolder;
import app.push.repository.model.CampaignRequest;

/**
 * The JobService that app.push.controller.PushAmpController schedules its server sync on (job id
 * 20002). The module's fetch is the app's own PushAmpController: the job asks it for the pushes
 * missed since the last sync and finishes.
 */
public class PushAmpSyncJob extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        Log.i("MoEngageStandIn", "PushAmpSyncJob onStartJob() : job " + params.getJobId());
        sync(getApplicationContext());
        return false;
    }

    /** Fetches and shows the pushes missed since the last sync, through the app's controller. */
    public static void sync(Context context) {
        PushAmpController controller = PushAmpControllerHolder.getInstance().getController(context);
        long lastSyncTime = controller.repository.getLastSyncTime();
        controller.fetchAndShow(context, new CampaignRequest(RestUtils.getBaseRequest(context), lastSyncTime, true));
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
