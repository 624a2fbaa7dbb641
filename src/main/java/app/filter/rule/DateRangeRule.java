/*
 * Adds a one-day window check on top of RangeRule's half-open range test.
 */
package app.filter.rule;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.sdk.value.FilterValue;
import app.sdk.value.Valued;

public class DateRangeRule<T extends Comparable<T> & Valued<Double>> extends RangeRule {

    public boolean isWithinDay(T a, T b) {
        // Treats b's value as epoch milliseconds and adds 86,400,000; the end is formatted in the
        // default time zone and wrapped as a FilterValue.
        Date newDate = new Date((long) (b.getValue() + 24 * 60 * 60 * 1000));
        T toDateTime = (T) new FilterValue(formatDate(newDate), "absolute", "on");
        return isInRange(a, b, toDateTime);
    }

    public final Object formatDate(Date date) {
        String dateFormat = "yyyy-MM-dd'T'HH:mm:ss";
        String formattedDate = new SimpleDateFormat(dateFormat).format(date);
        return formattedDate;
    }
}
