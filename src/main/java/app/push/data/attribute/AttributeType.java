package app.push.data.attribute;

/** Kind of a tracked attribute. */
public enum AttributeType {
    /**
     * The kind is carried by DeviceAttribute.type beside the name and value.
     */
    USER,
    DEVICE
}
