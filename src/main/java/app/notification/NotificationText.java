/*
 * Immutable holder for a notification's title, message and summary strings, with a JSON-like
 * string form.
 */
package app.notification;

/**
 * model class to hold notification text details
 */
public class NotificationText {

    public final String title;
    public final String message;
    public final String summary;

    public NotificationText(String title, String message, String summary) {
        this.title = title;
        this.message = message;
        this.summary = summary;
    }

    @Override
    public String toString() {
        // Fields are inserted unescaped, so quotes inside them or null values appear verbatim.
        return "{\n" +
                "\"title\": \"" + title + "\" ,\n" +
                " \"message\": \"" + message + "\" ,\n" +
                " \"summary\": \"" + summary + "\" ,\n" +
                '}';
    }
}
