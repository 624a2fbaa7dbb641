/*
 * Turns a filter operand into a double for comparison and orders operands by that number.
 */
package app.sdk.value;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * A segment filter operand: a number, or a date ("yyyy-MM-dd'T'HH:mm:ss", compared as epoch ms),
 * with its value type (e.g. "absolute") and operator (e.g. "on").
 */
public final class FilterValue implements Valued<Double>, Comparable<FilterValue> {

    public final Object value;
    public final String valueType;
    public final String operator;

    public FilterValue(Object value, String valueType, String operator) {
        this.value = value;
        this.valueType = valueType;
        this.operator = operator;
    }

    @Override
    public Object getRawValue() {
        return value;
    }

    @Override
    public Double getValue() {
        // Numbers convert directly. Any other value is read as text: first as a double, then as a
        // date in the device's default time zone, and otherwise the result is null. So 3 gives
        // 3.0, and "12.5" gives 12.5.
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        String text = String.valueOf(value);
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException notNumber) {
            try {
                return (double) new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(text).getTime();
            } catch (ParseException notDate) {
                return null;
            }
        }
    }

    @Override
    public int compareTo(FilterValue other) {
        // Orders two operands numerically by their converted doubles.
        return getValue().compareTo(other.getValue());
    }
}
