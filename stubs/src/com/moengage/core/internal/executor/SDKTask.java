// Stand-in for the MoEngage SDK (core 11.4.0), which is not served: the base of the core's background tasks.
package com.moengage.core.internal.executor;

import android.content.Context;

import androidx.annotation.NonNull;

import app.task.Task;
import app.task.TaskResult;

/**
 * A background task the app's TaskManager runs: getResult() runs execute(). A unique task is not
 * started while another with the same tag is still running.
 */
public abstract class SDKTask implements Task {

    public final Context context;

    public final TaskResult taskResult = new TaskResult();

    public SDKTask(Context context) {
        this.context = context;
    }

    public abstract TaskResult execute();

    @NonNull
    @Override
    public TaskResult getResult() {
        return execute();
    }
}
