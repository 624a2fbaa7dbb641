// Stand-in for the MoEngage SDK (PushAmp module 3.2.00), which is not served: the push amplification sync job.
package com.moengage.pushamp.internal;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.util.Log;

import com.moengage.core.internal.AppModules;

/**
 * The JobService that app.push.controller.PushAmpController schedules its server sync on (job id
 * 20002). The module's fetch is the app's own PushAmpController: the job asks it for the pushes
 * missed since the last sync (loaded by name, as the SDK loads its modules) and finishes.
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
        Object holder = AppModules.call("app.push.controller.PushAmpControllerHolder", "getInstance");
        Object controller = holder == null ? null : AppModules.call(holder, "getController", context);
        if (controller == null) {
            return;
        }
        try {
            Object repository = controller.getClass().getField("repository").get(controller);
            Object lastSyncTime = AppModules.call(repository, "getLastSyncTime");
            Object baseRequest = AppModules.call("app.common.network.rest.RestUtils", "getBaseRequest", context);
            Object request = AppModules.create("app.push.repository.model.CampaignRequest", baseRequest, lastSyncTime, true);
            AppModules.call(controller, "fetchAndShow", context, request);
        } catch (ReflectiveOperationException e) {
            Log.w("MoEngageStandIn", "PushAmpSyncJob sync() : " + e);
        }
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
