/*
 * Static helpers: blank-string checks, random ids, the current time, ISO time formatting, and
 * debug logging of a bundle's extras.
 */
package app.util;

import android.os.Bundle;

import app.log.queue.Logger;
import app.sdk.core.internal.utils.DateUtils;

import java.util.Date;
import java.util.UUID;

/** Small helpers of the marketing SDK: ids, times and checks. */
public final class AppIdValidator {

    private AppIdValidator() {
    }

    public static boolean isAppIdMissing(String appId) {
        return isBlank(appId);
    }

    public static boolean isBlank(String value) {
        // Null, empty and whitespace-only strings all count as blank, so "  " is blank and " a "
        // is not.
        return value == null || value.trim().isEmpty();
    }

    public static boolean isEmptyString(String value) {
        return isBlank(value);
    }

    public static String getUniqueId() {
        // A random version-4 UUID in its 36-character text form.
        return UUID.randomUUID().toString();
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    public static String currentIsoTime() {
        return formatTime(System.currentTimeMillis());
    }

    /** The time as ISO-8601 in UTC. */
    public static String formatTime(long time) {
        return DateUtils.formatDate(new Date(time));
    }

    public static void logExtras(String tag, Bundle extras) {
        // Logs nothing when there are no extras.
        if (extras == null) {
            return;
        }
        for (String key : extras.keySet()) {
            Logger.debug(tag + " " + key + " : " + extras.get(key));
        }
    }
}
