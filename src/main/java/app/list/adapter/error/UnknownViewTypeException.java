/*
 * Unchecked error raised when the adapter meets a view type it has no holder for; the message
 * carries that type.
 */
package app.list.adapter.error;

public final class UnknownViewTypeException extends NullPointerException {
    public UnknownViewTypeException(int type) {
        super("Type is not match : " + type);
    }
}
