package app.core.util;

import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import app.log.queue.Logger;
import kotlin.jvm.internal.Intrinsics;

/**
 * Small shared helpers for building strings, hash codes, Glide options and log lines.
 */
public final class Strings {

    private Strings() {
    }

    /**
     * One step of a hashCode: adds the hash of {@code value} (0 for null) to {@code hash}, then
     * multiplies by {@code factor}.
     */
    public static int hashStep(String value, int hash, int factor) {
        // Example: hashStep("a", 0, 31) gives (0 + 97) * 31 = 3007. Overflow wraps silently, as
        // Java int arithmetic does.
        return (hash + (value == null ? 0 : value.hashCode())) * factor;
    }

    /** Starts a StringBuilder holding {@code text}. */
    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    /** Checks that {@code value} is not null (reported under {@code name}), then starts an empty StringBuilder. */
    public static StringBuilder checkedBuilder(Object value, String name) {
        // The check throws before any building starts, with name in the message.
        Intrinsics.checkNotNullParameter(value, name);
        return new StringBuilder();
    }

    /** Appends {@code value} and the closing character, then returns the text (as in a data class toString). */
    public static String appendAndClose(StringBuilder builder, Object value, char close) {
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }

    /** Appends the three parts in order and returns the text. */
    public static String appendAll(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    /** Checks that {@code value} is not null (reported under {@code name}), then returns a new Gson. */
    public static Gson newGson(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
        return new Gson();
    }

    /** The length of the text of {@code view}, which must not be null ({@code name} names it in the error). */
    public static int textLength(TextView view, String name) {
        CharSequence text = view.getText();
        // A null text fails this check rather than giving a length of 0.
        Intrinsics.checkNotNullExpressionValue(text, name);
        return text.length();
    }

    /** Sets the visibility of {@code view}, then finds the view {@code childId} inside {@code container}. */
    public static View setVisibilityAndFind(View view, int visibility, View container, int childId) {
        view.setVisibility(visibility);
        // Visibility is set before the lookup. An id not found inside container gives null.
        return container.findViewById(childId);
    }

    /** {@code new RequestOptions().placeholder(resId)}. */
    public static RequestOptions placeholderOptions(int resId) {
        return new RequestOptions().placeholder(resId);
    }

    /** {@code new RequestOptions().error(resId)}. */
    public static RequestOptions errorOptions(int resId) {
        return new RequestOptions().error(resId);
    }

    /**
     * Applies {@code defaults} with the error drawable {@code errorResId}, then the caller's
     * {@code options}, and requests a thumbnail of the given size.
     */
    public static <T> RequestBuilder<T> applyOptions(RequestOptions defaults, int errorResId,
            RequestBuilder<T> builder, BaseRequestOptions<?> options, float thumbnail) {
        // Order matters: each later apply overrides options set earlier, so the caller's options
        // win over the defaults and the error drawable. Glide requires the thumbnail multiplier to
        // be between 0 and 1.
        return builder.apply(defaults.error(errorResId)).apply(options).thumbnail(thumbnail);
    }

    /** Logs {@code tag + message} as an error with its cause. */
    public static void logError(StringBuilder builder, String tag, String message, Throwable throwable) {
        // Any text already in the builder stays in front of tag. The builder keeps the full text
        // afterwards, so reusing it repeats earlier lines.
        builder.append(tag);
        builder.append(message);
        Logger.error(builder.toString(), throwable);
    }

    /** Logs {@code tag + message} as a debug message. */
    public static void logMessage(StringBuilder builder, String tag, String message) {
        builder.append(tag);
        builder.append(message);
        Logger.debug(builder.toString());
    }
}
