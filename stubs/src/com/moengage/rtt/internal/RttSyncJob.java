// Stand-in for the MoEngage SDK (RTT module 1.2.00), which is not served: the RTT campaign sync job.
package com.moengage.rtt.internal;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.util.Log;

import com.moengage.core.internal.AppModules;

/**
 * The JobService that rtt.processor.RttController schedules its background campaign fetch on
 * (job id 91001). The sync itself is the app's own RTT code (RttController.submitSyncTask, loaded
 * by name); the job finishes when the sync task reports it complete.
 */
public class RttSyncJob extends JobService {

    @Override
    public boolean onStartJob(final JobParameters params) {
        Log.i("MoEngageStandIn", "RttSyncJob onStartJob() : job " + params.getJobId());
        Object controller = controller();
        Object listener = java.lang.reflect.Proxy.newProxyInstance(getClassLoader(),
                new Class<?>[]{listenerType()}, (proxy, method, args) -> {
                    if (method.getName().equals("jobComplete")) {
                        jobFinished(params, false);
                    }
                    return null;
                });
        Object jobParameters = AppModules.create("app.sdk.core.internal.model.JobParameters", params, listener);
        if (controller == null || jobParameters == null) {
            return false;
        }
        AppModules.call(controller, "submitSyncTask", getApplicationContext(), jobParameters);
        return true;
    }

    /** The app's RttController (rtt.processor), or null. */
    public static Object controller() {
        try {
            return Class.forName("rtt.processor.RttController").getField("instance").get(null);
        } catch (ReflectiveOperationException | LinkageError e) {
            Log.w("MoEngageStandIn", "RTT module not present: " + e);
            return null;
        }
    }

    private static Class<?> listenerType() throws RuntimeException {
        try {
            return Class.forName("app.sdk.core.internal.model.JobParameters$JobCompleteListener");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
