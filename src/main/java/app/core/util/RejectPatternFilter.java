/*
 * Input filter that drops inserted text whenever its trimmed form fully matches a regular
 * expression given at construction, and keeps every other edit. Unlike AllowPatternFilter, it
 * returns kept text untrimmed. The pattern is compiled again on each call.
 */
package app.core.util;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.regex.Pattern;

public final class RejectPatternFilter implements InputFilter {
    public RejectPatternFilter(String pattern) {
        super();
        this.pattern = pattern;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String pattern = this.pattern;
        Intrinsics.checkNotNullParameter(pattern, "$Lang");
        CharSequence result;
        // An empty range, such as a deletion, returns null and leaves the edit as Android proposed
        // it.
        if (start < end) {
            if (!Intrinsics.areEqual(source, "")) {
                String trimmed = StringsKt.trim(source.toString()).toString();
                Intrinsics.checkNotNullParameter(pattern, "pattern");
                Pattern compiled = Pattern.compile(pattern);
                Intrinsics.checkNotNullExpressionValue(compiled, "compile(pattern)");
                Intrinsics.checkNotNullParameter(compiled, "nativePattern");
                Intrinsics.checkNotNullParameter(trimmed, "input");
                // With the pattern .*[<>].*, an insert of "a<b" matches and becomes an empty
                // string, while "ab" falls through and is kept as typed.
                boolean matches = compiled.matcher(trimmed).matches();
                if (matches) {
                    result = "";
                    return result;
                }
            }

            // Reached for an empty source and for any input that does not match.
            result = source;
        } else {
            result = null;
        }

        return result;
    }

    public final String pattern;
}
