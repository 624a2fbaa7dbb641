package app.sdk.core.internal.data.event;

import org.json.JSONException;
import org.json.JSONObject;

/** The data point of an event as the marketing service takes it: name, attributes and time. */
public final class EventUtils {

    private EventUtils() {
    }

    public static JSONObject getDataPointJSON(String eventName, JSONObject attributes) {
        try {
            // Null attributes become an empty object; t is the time of this call in ms.
            return new JSONObject()
                    .put("e", eventName)
                    .put("a", attributes != null ? attributes : new JSONObject())
                    .put("t", System.currentTimeMillis());
        } catch (JSONException e) {
            // On a JSONException an empty object is returned, never null.
            return new JSONObject();
        }
    }
}
