/*
 * Sends one device attribute to the server only when it differs from the copy kept in local
 * storage. execute stops early if the SDK status is disabled or the attribute is not of DEVICE
 * type. Otherwise it loads the stored value by name and compares it with the current one. A new or
 * changed value is wrapped in a device-attribute data event and handed to a shared tracking
 * handler, which is created on first use. The value is then saved locally, so a later call with
 * the same value is skipped.
 */
package app.sdk.core.internal.tasks;

import android.content.Context;

import com.moengage.core.internal.data.DataTrackingHandler;
import com.moengage.core.internal.executor.SDKTask;

import app.push.config.SdkConfig;
import app.push.data.DataTrackingProvider;
import app.log.queue.Logger;
import app.push.data.attribute.AttributeType;
import app.sdk.core.internal.model.DataEvent;
import app.push.data.attribute.DeviceAttribute;
import app.push.data.attribute.DeviceAttributeValue;
import app.data.ComponentHolder;
import app.data.repository.AnalyticsComponent;
import app.task.TaskResult;
import app.core.util.Strings;

import org.json.JSONObject;

public final class TrackDeviceAttributeTask extends SDKTask {
    public final String tag = "Core_TrackDeviceAttributeTask";
    public final DeviceAttribute deviceAttribute;

    @Override
    public TaskResult execute() {
        try {
            Logger.debug(tag + " execute() : Executing task.");
            if (!ComponentHolder.getComponent(context, SdkConfig.getInstance()).getSdkStatus().isEnabled) {
                Logger.debug(tag + " execute() : Sdk disabled.");
                return taskResult;
            } else if (deviceAttribute.type != AttributeType.DEVICE) {
                return taskResult;
            } else {
                // The value is turned into a string for the compared and stored copy, so an
                // Integer 5 and a String "5" both become "5" here, while the event payload below
                // still carries the raw value.
                DeviceAttributeValue currentAttribute = new DeviceAttributeValue(this.deviceAttribute.name,
                        this.deviceAttribute.value.toString());
                AnalyticsComponent component = ComponentHolder.getComponent(context, SdkConfig.getInstance());
                String attributeName = currentAttribute.name;
                DeviceAttributeValue savedAttribute = component.localStore.getDeviceAttribute(attributeName);
                // only send when nothing was stored yet or the stored value differs
                boolean shouldSend = savedAttribute == null || !savedAttribute.equals(currentAttribute);
                if (shouldSend) {
                    Logger.debug(tag + " execute() : Device attribute will be sent to server " + this.deviceAttribute);
                    JSONObject attributeJson = new JSONObject();
                    DeviceAttribute attribute = this.deviceAttribute;
                    attributeJson.put(attribute.name, attribute.value);
                    DataEvent dataEvent = new DataEvent("EVENT_ACTION_DEVICE_ATTRIBUTE", attributeJson);
                    // lazily creates the shared tracking handler
                    DataTrackingHandler handler = DataTrackingProvider.handler;
                    if (handler == null) {
                        synchronized (DataTrackingProvider.class) {
                            // Reading the field again inside the lock lets a thread that lost the
                            // race reuse the handler another thread just created, instead of
                            // building a second one.
                            handler = DataTrackingProvider.handler;
                            if (handler == null) {
                                handler = new DataTrackingHandler(context);
                            }
                            DataTrackingProvider.handler = handler;
                        }
                    }
                    handler.trackEvent(dataEvent);
                    // Saving only after trackEvent returns means an exception leaves the old
                    // stored value in place, so a later run tries again.
                    component.localStore.storeDeviceAttribute(currentAttribute);
                    this.taskResult.success = true;
                } else {
                    Logger.debug(tag + " execute() : Device attribute already sent once will not be sent again.");
                    // An unchanged value reports failure rather than success, so the result shows
                    // that no event was sent.
                    this.taskResult.success = false;
                }
                Logger.debug(tag + " execute() : Completed Task.");
            }
        } catch (Exception e) {
            // Errors are logged and swallowed, and the task result keeps whatever success flag it
            // already had.
            Strings.logError(new StringBuilder(), tag, " execute() : ", e);
        }
        return taskResult;
    }

    @Override
    public String getTaskTag() {
        return "SET_DEVICE_ATTRIBUTES";
    }

    @Override
    public boolean isUnique() {
        return false;
    }

    public TrackDeviceAttributeTask(Context context, DeviceAttribute deviceAttribute) {
        super(context);
        this.deviceAttribute = deviceAttribute;
    }
}
