/*
 * Sends a device-add payload through the remote data source of the component built from the
 * context and SdkConfig, and keeps that call's boolean outcome in a volatile flag that other
 * threads can read.
 */
package app.sdk.core.internal.tasks.device;

import android.content.Context;

import app.data.ComponentHolder;
import app.log.queue.Logger;
import app.push.config.SdkConfig;
import app.push.data.payload.DeviceAddPayload;

/** Registers the device with the data tracking service through the SDK's remote data source. */
public final class DeviceAddHandler {

    /**
     * Overwritten by every addDevice call, so it reflects only the latest attempt; volatile makes
     * that write visible to threads reading the flag.
     */
    public volatile boolean deviceAdded;

    public void addDevice(Context context, DeviceAddPayload payload) {
        Logger.debug("Core_DeviceAddHandler addDevice() : " + payload);
        deviceAdded = ComponentHolder.getComponent(context, SdkConfig.getInstance()).remote.deviceAdd(payload);
    }
}
