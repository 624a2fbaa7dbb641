/*
 * Input filter that accepts inserted text only when its trimmed form fully matches a regular
 * expression given at construction. Android calls filter on each edit: returning null keeps the
 * proposed change, and returning an empty string drops it.
 */
package app.core.util;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.regex.Pattern;

public final class AllowPatternFilter implements InputFilter {
    public AllowPatternFilter(String pattern) {
        super();
        this.pattern = pattern;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String pattern = this.pattern;
        Intrinsics.checkNotNullParameter(pattern, "$Lang");
        CharSequence result;
        // An empty range, such as a pure deletion, returns null, so the edit goes through as
        // proposed.
        if (start < end) {
            if (!source.equals("")) {
                String trimmed = StringsKt.trim(source.toString()).toString();
                Intrinsics.checkNotNullParameter(pattern, "pattern");
                // The pattern is compiled again on every call to filter.
                Pattern compiled = Pattern.compile(pattern);
                Intrinsics.checkNotNullExpressionValue(compiled, "compile(pattern)");
                Intrinsics.checkNotNullParameter(compiled, "nativePattern");
                Intrinsics.checkNotNullParameter(trimmed, "input");
                boolean matches = compiled.matcher(trimmed).matches();
                // The whole trimmed text must match; with the pattern [0-9]+, an insert of " 42 "
                // becomes "42", while "4a" becomes an empty string and is dropped.
                result = matches ? StringsKt.trim(source) : "";
            } else {
                // An empty source is passed back as it is.
                result = source;
            }
        } else {
            result = null;
        }

        return result;
    }

    public final String pattern;
}
