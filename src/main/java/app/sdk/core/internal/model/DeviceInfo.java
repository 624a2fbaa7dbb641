package app.sdk.core.internal.model;

import android.os.Build;

/** The device as campaigns are targeted on: model, manufacturer and OS level. */
public final class DeviceInfo {

    /**
     * Build values are constants of the process, so every DeviceInfo holds the same three.
     */
    public final String model = Build.MODEL;
    public final String manufacturer = Build.MANUFACTURER;
    public final int osVersion = Build.VERSION.SDK_INT;

    @Override
    public String toString() {
        return "DeviceInfo(" + manufacturer + " " + model + ", api " + osVersion + ")";
    }
}
