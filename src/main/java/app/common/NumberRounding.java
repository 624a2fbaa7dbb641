package app.common;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class NumberRounding {
    /**
     * Example: 1.234567 becomes 1.23457. A null input returns null rather than throwing.
     */
    public static final Double roundToFiveDecimals(Double value) {
        if (value != null) {
            // Formatted with a fixed locale so that Double.valueOf can parse the result back
            String format = String.format(Locale.US, "%.5f", Arrays.copyOf(new Object[]{value}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
            return Double.valueOf(format);
        }
        return null;
    }
}
