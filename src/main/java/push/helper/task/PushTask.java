/*
 * Background task that, for the action SHOW_NOTIFICATION, hands its payload to the push
 * dispatcher's handler and then marks its result successful; any other action returns the result
 * untouched.
 */
package push.helper.task;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import app.task.Task;
import app.task.TaskResult;

import push.PushDispatcher;

/**
 * Runs a push action off the main thread; "SHOW_NOTIFICATION" shows the payload's notification.
 */
public final class PushTask implements Task {

    private final Context context;
    private final String action;
    private final Bundle payload;
    /**
     * Created once per task, so repeated getResult calls return the same object.
     */
    private final TaskResult result = new TaskResult();

    public PushTask(Context context, String action, Bundle payload) {
        this.context = context;
        this.action = action;
        this.payload = payload;
    }

    @Override
    public String getTaskTag() {
        return "PUSH_BASE_TASK";
    }

    @Override
    public boolean isUnique() {
        return false;
    }

    @NonNull
    @Override
    public TaskResult getResult() {
        if ("SHOW_NOTIFICATION".equals(action)) {
            PushDispatcher.getInstance().pushHandler.handlePushPayloadInternal(context, payload);
            // Set only after the handler returns; if the handler throws, success keeps its earlier
            // value.
            result.success = true;
        }
        return result;
    }
}
