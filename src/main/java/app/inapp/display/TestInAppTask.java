/*
 * When run with shouldShow true, queues a ShowTestInAppTask for the given context and campaign id
 * as a job on the shared TaskManager; with false it does nothing.
 */
package app.inapp.display;

import android.content.Context;

import app.task.Job;
import app.task.TaskManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable class to execute test-inapp tasks.
 */
public final class TestInAppTask implements Runnable {

    public final boolean shouldShow;
    public final Context context;
    public final String campaignId;

    public TestInAppTask(boolean shouldShow, Context context, String campaignId) {
        this.shouldShow = shouldShow;
        this.context = context;
        this.campaignId = campaignId;
    }

    @Override
    public final void run() {
        if (shouldShow) {
            TaskManager instance = TaskManager.getInstance();
            // Both values must be non-null before the job is built, or run throws and nothing is
            // queued.
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(campaignId, "campaignId");
            instance.executeJob(new Job("INAPP_SHOW_TEST_INAPP_TASK", true,
                    new ShowTestInAppTask(context, campaignId)));
        }
    }
}
