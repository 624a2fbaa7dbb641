/*
 * Half-open range test: isInRange is true when b <= a < c by compareTo, e.g. b=1, c=5 accepts 1
 * and 4 and rejects 5.
 */
package app.filter.rule;

import app.sdk.value.Valued;

public class RangeRule<T extends Comparable<T> & Valued<Double>> extends ComparableRule {

    public boolean isInRange(T a, T b, T c) {
        boolean isFirst = isSame(a, b);
        if (isFirst) {
            return isFirst;
        }

        isFirst = a.compareTo(b) > 0;
        if (!isFirst) {
            return isFirst;
        }

        return a.compareTo(c) < 0;
    }
}
