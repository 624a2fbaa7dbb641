package app.push.config;

import app.log.queue.Logger;
import app.sdk.core.internal.utils.DateUtils;

import com.moe.pushlibrary.models.GeoLocation;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The properties of one tracked event (the marketing SDK's Properties / PayloadBuilder): its
 * attributes by name, in the order they were added, and whether the event is interactive.
 */
public final class EventProperties {

    /**
     * Insertion order is kept, so build() emits attributes in the order they were added. Replacing
     * a value keeps the key's first position.
     */
    public final Map<String, Object> attributes = new LinkedHashMap<>();

    /**
     * An interactive event counts as user activity for the session; setNonInteractive clears it.
     */
    public boolean isInteractive = true;

    /**
     * Direct access to the attributes, for values stored in another form (dates as epoch ms).
     */
    public final AttributeEditor attributeEditor = new AttributeEditor();

    public EventProperties() {
    }

    /**
     * Adds an attribute; a blank name is logged and dropped, a later value replaces an earlier one.
     */
    public EventProperties addAttribute(String name, Object value) {
        // Null and whitespace-only names are rejected, but names are stored untrimmed, so " a" and
        // "a" are separate keys.
        if (name == null || name.trim().isEmpty()) {
            Logger.warn("Core_Properties addAttribute() : Attribute name cannot be empty");
            return this;
        }
        attributes.put(name, value);
        return this;
    }

    public EventProperties addProperty(String name, Object value) {
        return addAttribute(name, value);
    }

    public EventProperties setNonInteractive() {
        isInteractive = false;
        return this;
    }

    /**
     * The attributes as JSON: dates as ISO-8601 UTC strings, locations as latitude/longitude.
     */
    public JSONObject build() {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, Object> entry : attributes.entrySet()) {
            Object value = entry.getValue();
            try {
                if (value instanceof Date) {
                    json.put(entry.getKey(), DateUtils.formatDate((Date) value));
                } else if (value instanceof GeoLocation) {
                    GeoLocation location = (GeoLocation) value;
                    json.put(entry.getKey(), new JSONObject()
                            .put("latitude", location.latitude)
                            .put("longitude", location.longitude));
                } else {
                    // wrap returns null for a value it cannot convert, and put with null removes
                    // the key. Such values, and null values, are dropped silently.
                    json.put(entry.getKey(), JSONObject.wrap(value));
                }
            } catch (JSONException e) {
                // A failing attribute, such as a NaN double, is logged and skipped; the rest are
                // still built.
                Logger.error("Core_Properties build() : ", e);
            }
        }
        return json;
    }

    @Override
    public String toString() {
        return "EventProperties(attributes=" + attributes + ", isInteractive=" + isInteractive + ")";
    }

    public final class AttributeEditor {

        public void remove(String name) {
            attributes.remove(name);
        }

        /**
         * Unlike addAttribute, these writes skip the blank-name check.
         */
        public void putLong(String name, long value) {
            attributes.put(name, value);
        }
    }
}
