package app.payload.attributes;

import org.json.JSONException;
import org.json.JSONObject;

/** JSON checks for the attribute parser. */
public final class JsonUtils {

    private JsonUtils() {
    }

    /** True when the text is a JSON object. */
    public static boolean isValidJson(String text) {
        try {
            // Only a JSON object passes; an array or a bare value throws JSONException here.
            new JSONObject(text);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }
}
