// Stand-in for the payment gateway SDK (com.garrovo.pgw.sdk.android, not served here). The SDK's calls
// are answered locally, by the gateway stand-in of the backend stand-in on this machine (stubs/server),
// never by a remote gateway; a transaction is unpaid (declined) unless a test sets the answer for it.
package com.garrovo.pgw.sdk.android.parser;

import com.garrovo.pgw.sdk.android.core.api.retrofit.converter.JsonParser;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

public class ListParser {
    public ListParser() {
    }

    /**
     * Parses each object of the array with a new instance of the type and adds it to the target
     * (a new list when the target is null). A null array gives an empty list.
     */
    @SuppressWarnings("unchecked")
    public static <T extends JsonParser> ArrayList<T> parseList(JSONArray array, ArrayList<T> target, Class<T> type)
            throws JSONException, ReflectiveOperationException {
        ArrayList<T> list = target != null ? target : new ArrayList<>();
        if (array == null) {
            return list;
        }
        for (int i = 0; i < array.length(); i++) {
            T parser = type.getDeclaredConstructor().newInstance();
            list.add((T) parser.parseJson(array.getJSONObject(i).toString()));
        }
        return list;
    }
}
