/*
 * Extends JSONObject so that a request or response model can be turned into JSON through its
 * JsonParser implementation, and adds a null-aware optString and an indented toString.
 */
package com.garrovo.pgw.sdk.android.json;

import com.garrovo.pgw.sdk.android.util.StringUtils;
import com.garrovo.pgw.sdk.android.core.api.retrofit.converter.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonPayload extends JSONObject {
    private final int indentFactor = 4;

    private Object model;

    public JsonPayload() {
    }

    public JsonPayload(Object model) {
        this.model = model;
    }

    public JsonPayload(String json) throws JSONException {
        super(json);
    }

    /**
     * Converts the model, not this object's own entries. A model that does not implement
     * JsonParser raises a RuntimeException, and with no model the result is an empty JSONObject.
     */
    public final JSONObject toJsonObject() throws JSONException {
        if (model != null) {
            try {
                JsonParser jsonParser = (JsonParser) model;
                return new JSONObject(jsonParser.toJson());
            } catch (ClassCastException excetion) {
                throw new RuntimeException("Please make sure your request or response model are implement with JSONParser interface!");
            }
        } else {
            return new JSONObject("{}");
        }
    }

    @Override
    public final String optString(String name, String fallback) {
        String value = StringUtils.asString(opt(name));
        // Stored text "null" in any letter case, such as "NULL", counts as absent and yields
        // fallback, as does a null from asString.
        return value != null && !value.equalsIgnoreCase("null") ? value : fallback;
    }

    @Override
    public final String toString() {
        try {
            // Indents nested levels by indentFactor, four spaces each, and returns "{}" if the
            // JSON writer fails.
            return this.toString(this.indentFactor);
        } catch (JSONException e) {
            return "{}";
        }
    }
}
