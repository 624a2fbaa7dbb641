// Stand-in for the MoEngage SDK (core 11.4.0), which is not served: the core's Event model.
package com.moengage.core.internal.model;

import org.json.JSONObject;

/** One tracked event: its name, its attributes and whether it counts as user interaction. */
public class Event {

    public final String name;
    public final JSONObject attributes;
    public final boolean isInteractiveEvent;
    /** The event as it is logged and sent. */
    public final String details;

    public Event(String name, JSONObject attributes, boolean isInteractiveEvent) {
        this.name = name;
        this.attributes = attributes;
        this.isInteractiveEvent = isInteractiveEvent;
        this.details = name + " " + attributes + (isInteractiveEvent ? "" : " (non-interactive)");
    }

    public Event(String name, JSONObject attributes) {
        this(name, attributes, true);
    }

    @Override
    public String toString() {
        return "Event(" + details + ")";
    }
}
