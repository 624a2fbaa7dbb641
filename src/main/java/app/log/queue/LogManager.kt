/*
 * Process-wide singleton that uploads a list of log entries through LogUploadApi, using the base
 * request built from the given context.
 */
package app.log.queue

import android.content.Context
import app.common.network.rest.RestUtils
import app.log.remote.LogUploadApi

/** Uploads batches of SDK log lines to the marketing service's log endpoint. */
class LogManager private constructor() {

    private val api = LogUploadApi()

    fun sendLog(context: Context, logs: List<LogEntry>) {
        // Any upload failure is caught and written straight to the platform log, so sendLog never
        // throws to its caller.
        try {
            api.upload(RestUtils.getBaseRequest(context), logs)
        } catch (e: Exception) {
            android.util.Log.e("Core_LogManager", "sendLog() : ", e)
        }
    }

    companion object {
        @Volatile
        private var instance: LogManager? = null

        /**
         * Double-checked locking on the volatile field creates at most one instance.
         */
        @JvmStatic
        fun getInstance(): LogManager =
            instance ?: synchronized(this) { instance ?: LogManager().also { instance = it } }
    }
}
