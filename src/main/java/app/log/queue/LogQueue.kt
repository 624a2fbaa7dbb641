package app.log.queue

/** Where SDK log lines go: checked with isLoggable, then logged. */
interface LogQueue {
    /**
     * The throwable is null for a line logged without an exception.
     */
    fun log(level: Int, tag: String, message: String, throwable: Throwable?)
    fun isLoggable(level: Int, tag: String): Boolean
}

/** Log levels (android.util.Log values) by the type names the log upload uses. */
val logLevelToType: Map<Int, String> = mapOf(
    2 to "verbose",
    3 to "debug",
    4 to "info",
    5 to "warn",
    6 to "error"
)

/** One log line as uploaded: type, ISO time and the message with its stack trace. */
data class LogEntry(val type: String, val time: String, val payload: LogPayload)

data class LogPayload(val message: String, val stackTrace: String?)
