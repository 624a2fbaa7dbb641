/*
 * Sends a device registration payload when an app id is configured. execute checks the app id in
 * the singleton config and gets the shared analytics component, creating it from the task's own
 * config on first use. It then builds the device-add payload from the singleton config and passes
 * it to the tracker held by the core dispatcher.
 */
package app.sdk.core.internal.tasks.device;

import android.content.Context;

import com.moengage.core.internal.executor.SDKTask;

import app.push.config.SdkConfig;
import app.data.CoreDispatcher;
import app.log.queue.Logger;
import app.push.data.payload.DeviceAddPayload;
import app.data.ComponentHolder;
import app.data.repository.AnalyticsComponent;
import app.data.repository.local.LocalDataStore;
import app.data.repository.remote.DataSourceWrapper;
import app.data.repository.remote.HttpAdapter;
import app.task.TaskResult;
import app.util.AppIdValidator;
import app.core.util.Strings;

public final class AddDeviceTask extends SDKTask {
    public final String tag = "Core_DeviceAddTask";
    public final SdkConfig sdkConfig;

    @Override
    public String getTaskTag() {
        return "DEVICE_ADD";
    }

    @Override
    public boolean isUnique() {
        return false;
    }

    @Override
    public TaskResult execute() {
        Strings.logMessage(new StringBuilder(), tag, " execution started");
        try {
            // Without an app id the task returns at once, and no payload is built or sent.
            if (AppIdValidator.isAppIdMissing(SdkConfig.getInstance().appId)) {
                Logger.debug(tag + " execute: Cannot make device add call, app id not present.");
                return taskResult;
            }
            // lazily creates the shared component
            AnalyticsComponent component = ComponentHolder.component;
            if (component == null) {
                synchronized (ComponentHolder.class) {
                    component = ComponentHolder.component;
                    if (component == null) {
                        // The first creation uses the config passed to the constructor, while the
                        // app id check and the payload read SdkConfig.getInstance(), so the two
                        // sources can differ.
                        component = new AnalyticsComponent(new DataSourceWrapper(new HttpAdapter()),
                                new LocalDataStore(context, sdkConfig), sdkConfig);
                    }
                    ComponentHolder.component = component;
                }
            }
            DeviceAddPayload deviceAddPayload = component.getDeviceAddPayload(SdkConfig.getInstance());
            CoreDispatcher dispatcher = CoreDispatcher.getInstance(context);
            DeviceAddHandler tracker = dispatcher.getTracker();
            tracker.addDevice(context, deviceAddPayload);
        } catch (Exception e) {
            // Errors are logged and swallowed, and success is never set in this method, so the
            // returned result is the task's initial one.
            Strings.logError(new StringBuilder(), tag, " execute() : ", e);
        }
        Strings.logMessage(new StringBuilder(), tag, " execution completed");
        return taskResult;
    }

    public AddDeviceTask(Context context, SdkConfig sdkConfig) {
        super(context);
        this.sdkConfig = sdkConfig;
    }
}
