package app.sdk.inapp.display.model;

import org.json.JSONObject;

/** The tracked event that triggered an in-app: its name, flattened attributes and a unique id. */
public class TriggerEventData {
    public final String name;
    public final JSONObject attributes;
    public final String uniqueId;

    /**
     * Nothing is checked or copied; attributes stay the caller's JSONObject.
     */
    public TriggerEventData(String name, JSONObject attributes, String uniqueId) {
        this.name = name;
        this.attributes = attributes;
        this.uniqueId = uniqueId;
    }
}
