package app.log.queue

import android.content.Context
import app.log.queue.LogEntry
import app.log.queue.LogPayload
import app.util.AppIdValidator as CoreUtils
import app.core.util.AppUtils
import java.util.Collections
import java.util.concurrent.Executors

internal class
/**
 * A buffer that queues logs and sends them in batches of ten.
 */
LogBuffer(
    private val context: Context,
    private val enabled: Boolean,
    private val logLevel: Int
) : LogQueue {

    private var pendingCount = 0
    private val logs: MutableList<LogEntry> = Collections.synchronizedList(ArrayList())
    private val lock = Object()
    private val executor = Executors.newSingleThreadExecutor()

    /**
     * Queues logs on a single thread
     * to make sure logs are registered in the same order
     */
    override fun log(level: Int, tag: String, message: String, throwable: Throwable?) {
        // The single-thread executor keeps entries in submission order and returns to the caller
        // without waiting.
        executor.submit {
            synchronized(lock) {
                try {
                    // Blank messages are dropped and do not count toward the batch.
                    if (!CoreUtils.isBlank(message)) {
                        // Levels missing from logLevelToType are recorded as "verbose".
                        logs.add(
                            LogEntry(
                                (logLevelToType[level] ?: "verbose"),
                                CoreUtils.currentIsoTime(),
                                LogPayload(
                                    message,
                                    AppUtils.getStackTraceString(
                                        throwable
                                    )
                                )
                            )
                        )
                        pendingCount += 1
                        // Exactly ten entries trigger a flush, and flush resets the counter, so
                        // batches are always ten. Fewer than ten stay buffered.
                        if (pendingCount == 10) {
                            flush()
                        }
                    }
                } catch (ignored: Exception) {
                }
            }
        }
    }

    /**
     * Copies the logs, clears the buffer and hands the copy to the log manager.
     */
    private fun flush() {
        // Copy before clearing so the list handed to sendLog keeps its entries after the buffer is
        // emptied.
        val logs = ArrayList(logs)
        pendingCount = 0
        this.logs.clear()
        LogManager.getInstance().sendLog(context, logs)
    }

    override fun isLoggable(level: Int, tag: String): Boolean {
        // Passes only when enabled and level is at most logLevel.
        return enabled && logLevel >= level
    }
}
