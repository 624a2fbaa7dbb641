package app.internal.utils;

import android.content.Context;
import android.os.Bundle;

import app.core.util.AppUtils;
import app.util.AppIdValidator;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;

/**
 * Helpers of the push and RTT code: payload conversions and plain checks.
 */
public final class MoEUtils {

    private MoEUtils() {
    }

    /** The map as a Bundle of strings, or null for a null or empty map. */
    public static Bundle convertMapToBundle(Map<String, String> map) {
        if (map == null || map.isEmpty()) {
            // Callers get null rather than an empty Bundle when there is no data.
            return null;
        }
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // Keys and values are copied as given; a null value stays null.
            bundle.putString(entry.getKey(), entry.getValue());
        }
        return bundle;
    }

    /** The JSON object's values as strings in a Bundle, or null for a null or empty object. */
    public static Bundle convertJsonToBundle(JSONObject json) {
        if (json == null || json.length() == 0) {
            return null;
        }
        Bundle bundle = new Bundle();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // Every value is stored as its string form, whatever its JSON type.
            bundle.putString(key, json.optString(key));
        }
        return bundle;
    }

    public static boolean isNullOrEmpty(String text) {
        // Same check as AppIdValidator.isBlank.
        return AppIdValidator.isBlank(text);
    }

    public static boolean hasPermission(Context context, String permission) {
        return AppUtils.hasPermission(context, permission);
    }
}
