package app.push.data.payload;

/** The device registration sent to the marketing service: app id, push token, model, OS level. */
public final class DeviceAddPayload {

    public final String appId;
    public final String pushToken;
    public final String model;
    public final int osVersion;

    /**
     * No field is checked; null strings are kept and toString prints them as "null".
     */
    public DeviceAddPayload(String appId, String pushToken, String model, int osVersion) {
        this.appId = appId;
        this.pushToken = pushToken;
        this.model = model;
        this.osVersion = osVersion;
    }

    @Override
    public String toString() {
        return "DeviceAddPayload(appId=" + appId + ", pushToken=" + pushToken + ", model=" + model + ", osVersion=" + osVersion + ")";
    }
}
