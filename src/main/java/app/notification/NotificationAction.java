/*
 * Immutable holder for one notification action: its title, icon, id and a JSON object for the
 * action, with a JSON-like string form.
 */
package app.notification;

import org.json.JSONObject;

/**
 * Model class to hold action information for notification
 */
public class NotificationAction {

    public final String title;
    public final String icon;
    public final String actionId;
    public final JSONObject action;

    public NotificationAction(String title, String icon, String actionId, JSONObject action) {
        this.title = title;
        this.icon = icon;
        this.actionId = actionId;
        this.action = action;
    }

    @Override
    public String toString() {
        // Values are concatenated without escaping and the action is inserted through its own
        // toString, so a null field prints as null.
        return "{\n" +
                "\"title\": \"" + title + "\" ,\n" +
                " \"icon\": \"" + icon + "\" ,\n" +
                " \"actionId\": \"" + actionId + "\" ,\n" +
                " \"action\": " + action + ",\n" +
                '}';
    }
}
