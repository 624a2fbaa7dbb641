/*
 * Formats and parses ISO-8601 timestamps in UTC. Each call builds its own SimpleDateFormat, which
 * is not thread-safe, so no formatter is shared between threads. formatDate and parseDate use the
 * single millisecond pattern, while parse tries several in turn.
 */
package app.sdk.core.internal.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** ISO-8601 (UTC, milliseconds) dates of the marketing SDK. */
public final class DateUtils {

    private DateUtils() {
    }

    private static SimpleDateFormat isoFormat() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    public static String formatDate(Date date) {
        return isoFormat().format(date);
    }

    /**
     * Parses an ISO-8601 date: "yyyy-MM-dd'T'HH:mm:ss" with optional milliseconds and a "Z" or
     * offset zone (no zone: UTC), or a plain "yyyy-MM-dd".
     */
    public static Date parse(String isoDate) throws ParseException {
        // Patterns run from most to least specific; input with seconds and a Z zone but no
        // milliseconds fails the first pattern and matches the second.
        String[] patterns = {"yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX",
                "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            // Non-lenient parsing rejects out-of-range fields such as month 13 instead of rolling
            // them into the next year.
            format.setLenient(false);
            java.text.ParsePosition position = new java.text.ParsePosition(0);
            Date date = format.parse(isoDate, position);
            // Requiring the position at the end rejects trailing text, which a prefix match on a
            // shorter pattern would otherwise accept.
            if (date != null && position.getIndex() == isoDate.length()) {
                return date;
            }
        }
        throw new ParseException("Not an ISO date: " + isoDate, 0);
    }

    public static Date parseDate(String isoDate) {
        try {
            // Accepts only the millisecond Z form, leniently and ignoring trailing text; failure
            // becomes an unchecked IllegalArgumentException carrying the cause.
            return isoFormat().parse(isoDate);
        } catch (ParseException e) {
            throw new IllegalArgumentException("Not an ISO date: " + isoDate, e);
        }
    }
}
