/*
 * Reparses a date string from one SimpleDateFormat pattern into another through one shared helper
 * instance. The input is always read as UTC; the output is in UTC only when isUtc is set,
 * otherwise in the device's default zone. formatDateDefaults fills chosen parameters from a bit
 * mask before calling formatDate.
 */
package app.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DateUtils {

    public static final DateUtilsHelper helper;

    public static final class DateUtilsHelper {

        public DateUtilsHelper(DefaultConstructorMarker marker) {
        }

        public final String formatDate(String str, String formatFrom, String formatTo, boolean isUtc) {
            Date date = null;
            // A null string or source pattern, or text that fails to parse, leaves date null, so
            // the method returns null rather than throwing.
            if (str != null && formatFrom != null) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatFrom, Locale.getDefault());
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                try {
                    date = simpleDateFormat.parse(str);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            if (date == null) return null;

            // The default locale decides month and day names produced by the output pattern.
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(formatTo, Locale.getDefault());
            if (isUtc) {
                simpleDateFormat2.setTimeZone(TimeZone.getTimeZone("UTC"));
            }
            return simpleDateFormat2.format(date);
        }

        // Default parameters
        public static String formatDateDefaults(DateUtilsHelper dateUtilsHelper, String str, String formatFrom, String formatTo, boolean isUtc, int maskDefaults) {
            // Mask bits: 2 defaults formatFrom, 4 defaults formatTo and 8 forces UTC output; for
            // example mask 6 uses the same ISO-style pattern on both sides and keeps the given
            // isUtc.
            if ((maskDefaults & 2) != 0) {
                formatFrom = "yyyy-MM-dd'T'HH:mm:ss";
            }
            if ((maskDefaults & 4) != 0) {
                formatTo = "yyyy-MM-dd'T'HH:mm:ss";
            }
            if ((maskDefaults & 8) != 0) {
                isUtc = true;
            }
            return dateUtilsHelper.formatDate(str, formatFrom, formatTo, isUtc);
        }

    }

    static {
        helper = new DateUtilsHelper(null);
    }
}
