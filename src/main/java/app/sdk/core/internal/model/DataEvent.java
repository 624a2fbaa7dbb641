package app.sdk.core.internal.model;

import com.moengage.core.internal.model.Event;

import org.json.JSONObject;

/** An event of the marketing SDK: its name and attributes (an interactive event). */
public class DataEvent extends Event {

    public DataEvent(String name, JSONObject attributes) {
        // Name and attributes go to Event unchanged; this class adds no state.
        super(name, attributes);
    }
}
