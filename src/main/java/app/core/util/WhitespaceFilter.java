/*
 * Input filter, shared through the single INSTANCE, that strips whitespace characters from
 * inserted text. Spaces, tabs and line breaks in typed or pasted input are dropped, and the other
 * characters are kept.
 */
package app.core.util;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.jvm.internal.Intrinsics;

import java.util.regex.Pattern;

public final class WhitespaceFilter implements InputFilter {

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result;
        // An empty range, as with a deletion, returns null, and the edit passes through unchanged.
        if (start < end) {
            Intrinsics.checkNotNullExpressionValue(source, "source");
            result = "";
            if (source.length() > 0) {
                // strips every whitespace character from the input
                Pattern pattern = Pattern.compile("\\s");
                Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
                Intrinsics.checkNotNullParameter(source, "input");
                // Typing "a b\t c" inserts "abc", and an insert made only of whitespace becomes an
                // empty string.
                result = pattern.matcher(source).replaceAll("");
                Intrinsics.checkNotNullExpressionValue(result, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
            }
        } else {
            result = null;
        }

        return result;
    }
    public static final WhitespaceFilter INSTANCE = new WhitespaceFilter();
}
