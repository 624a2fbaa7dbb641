package app.sdk.core.internal.model;

import org.json.JSONObject;

/** The device attributes sent with campaign requests, as JSON. */
public final class DeviceAttributes {

    public final JSONObject attributes;

    public DeviceAttributes(JSONObject attributes) {
        // Kept by reference; later changes to the JSONObject show here.
        this.attributes = attributes;
    }
}
