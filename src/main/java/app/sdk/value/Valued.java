package app.sdk.value;

/** A filter operand: the value as given, and its value for comparison. */
public interface Valued<T> {

    Object getRawValue();

    /**
     * May be null when the raw value cannot be converted, as in FilterValue.
     */
    T getValue();
}
