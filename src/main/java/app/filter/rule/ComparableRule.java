/*
 * Base rule checks: equal when compareTo returns zero, present when the raw value is non-null.
 */
package app.filter.rule;

import app.sdk.value.Valued;

public abstract class ComparableRule<T extends Valued<T> & Comparable<T>> {

    public boolean isSame(T a, T b) {
        return a.compareTo(b) == 0;
    }

    public boolean hasValue(T a) {
        return a.getRawValue() != null;
    }

}
