package app.sdk.core.internal.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** Where a session came from: the source keys (utm_source, ...) found in the opening link or extras. */
public final class TrafficSource {

    /**
     * equals and hashCode use only this map; two sources with the same pairs are equal.
     */
    public final Map<String, String> values = new LinkedHashMap<>();

    public TrafficSource() {
    }

    /** A source from its JSON form (see {@link #toJson()}); null or bad JSON gives an empty one. */
    public TrafficSource(String json) {
        if (json == null) {
            return;
        }
        try {
            JSONObject object = new JSONObject(json);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // A JSONException part way keeps the pairs already read; the map is not emptied.
                values.put(key, object.getString(key));
            }
        } catch (JSONException ignored) {
        }
    }

    public String toJson() {
        return new JSONObject(values).toString();
    }

    public static boolean isEmpty(TrafficSource source) {
        // Null and a source with no keys both count as empty.
        return source == null || source.values.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TrafficSource && values.equals(((TrafficSource) o).values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "TrafficSource" + values;
    }
}
