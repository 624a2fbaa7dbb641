package app.log.queue;

import timber.log.Timber;

/**
 * The app's logging front. Messages go to Timber, so they are printed only where a tree is
 * planted.
 */
public final class Logger {

    /**
     * Static front only; it is never instantiated.
     */
    private Logger() {
    }

    /** Logs a debug message. */
    public static void log(String message) {
        // All debug variants make the same Timber.d call and differ only in name.
        Timber.d(message);
    }

    /** Logs a debug message. */
    public static void debug(String message) {
        Timber.d(message);
    }

    /** Logs a debug message. */
    public static void d(String message) {
        Timber.d(message);
    }

    /** Logs an info message. */
    public static void info(String message) {
        Timber.i(message);
    }

    /** Logs an info message. */
    public static void logInfo(String message) {
        Timber.i(message);
    }

    /** Logs a warning. */
    public static void warn(String message) {
        Timber.w(message);
    }

    /** Logs an error message. */
    public static void e(String message) {
        Timber.e(message);
    }

    /** Logs an error message with its cause. */
    public static void e(String message, Throwable throwable) {
        // Timber takes the throwable first, then the message.
        Timber.e(throwable, message);
    }

    /** Logs an error message. */
    public static void error(String message) {
        Timber.e(message);
    }

    /** Logs an error message with its cause. */
    public static void error(String message, Throwable throwable) {
        Timber.e(throwable, message);
    }

    /** Logs an error message with its cause. */
    public static void logError(String message, Throwable throwable) {
        Timber.e(throwable, message);
    }
}
