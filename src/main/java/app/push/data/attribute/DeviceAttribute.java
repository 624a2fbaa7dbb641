/*
 * Holds one attribute to track as an immutable name, untyped value and kind; toString prints a
 * null name or value as the text null.
 */
package app.push.data.attribute;

/** An attribute to track: name, value and kind. */
public final class DeviceAttribute {

    public final String name;
    public final Object value;
    public final AttributeType type;

    public DeviceAttribute(String name, Object value, AttributeType type) {
        this.name = name;
        this.value = value;
        this.type = type;
    }

    @Override
    public String toString() {
        return "DeviceAttribute(" + name + "=" + value + ", " + type + ")";
    }
}
