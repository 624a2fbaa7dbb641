package app.lifecycle;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import app.push.config.EventProperties;
import app.push.config.SdkConfig;
import app.session.SessionManager;
import app.task.Task;
import app.task.TaskResult;

import com.moe.pushlibrary.MoEHelper;

/**
 * Sends an activity start to the marketing SDK: the session's traffic source (SessionManager),
 * and the screen view event with the activity's name unless the activity is opted out of
 * tracking.
 */
public final class ActivityStartTask implements Task {

    private final Activity activity;

    private final TaskResult result = new TaskResult();

    public ActivityStartTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public String getTaskTag() {
        return "START_ACTIVITY";
    }

    @Override
    public boolean isUnique() {
        return false;
    }

    @NonNull
    @Override
    public TaskResult getResult() {
        Context context = activity.getApplicationContext();
        // The session is updated before the event, for every activity including opted-out ones.
        SessionManager.getInstance(context).onActivityStart(activity);
        String activityName = activity.getClass().getName();
        // Matched on the fully qualified class name, so opted-out names must use that form too.
        if (!SdkConfig.getInstance().trackingConfig.optedOutActivityNames.contains(activityName)) {
            EventProperties properties = new EventProperties();
            properties.addAttribute("ACTIVITY_NAME", activityName);
            properties.setNonInteractive();
            MoEHelper.getInstance(context).trackEvent("EVENT_ACTION_ACTIVITY_START", properties);
        }
        // Always reported as success; nothing here catches failures of the calls above.
        result.success = true;
        return result;
    }
}
