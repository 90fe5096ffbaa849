package app.util

import android.util.Log

object AppLogger {

    // Logging is switched off in this build
    private val isDebugEnabled = false

    fun logDebug(logTag: String = "ACME_3.2.7", message: String) {
        try {
            if (isDebugEnabled) {
                // Log lines are capped, so long messages go out in 4000-character chunks through
                // recursion. For example, 9000 characters are logged as 4000, 4000 and 1000.
                if (message.length > 4000) {
                    Log.d(logTag, message.substring(0, 4000))
                    logDebug(logTag, message.substring(4000))
                } else {
                    Log.d(logTag, message)
                }
            }
        } catch (e: Exception) {

        }
    }

    // Most callers pass the message alone.
    fun logDebug(message: String) = logDebug(message = message, logTag = "ACME_3.2.7")

    // The name most call sites use: a debug line.
    fun log(logTag: String = "ACME_3.2.7", message: String) = logDebug(logTag, message)

    fun logError(message: String) = logError(message = message, logTag = "ACME_3.2.7")

    fun logError(logTag: String = "ACME_3.2.7", message: String) {
        if (isDebugEnabled) Log.e(logTag, message)
    }

    fun logWarning(logTag: String, message: String) {
        if (isDebugEnabled) Log.w(logTag, message)
    }

    /** The logger itself, for callers that reach it through instance. */
    val instance: AppLogger get() = this

    /** logDebug under the names the rewards view models call; a null tag takes the default. */
    fun debugMessage(message: String) = logDebug(message = message)

    fun showLog(logTag: String?, message: String) = logDebug(logTag ?: "ACME_3.2.7", message)

    @JvmName("logDebugOrDefaultTag")
    fun logDebug(logTag: String?, message: String) = logDebug(logTag ?: "ACME_3.2.7", message)

    fun d(logTag: String = "ACME_3.2.7", message: String) = logDebug(logTag, message)

    fun i(logTag: String = "ACME_3.2.7", message: String) {
        if (isDebugEnabled) Log.i(logTag, message)
    }

    fun logDebugDefault(message: String) = logDebug(message = message)

    fun logInfo(logTag: String = "ACME_3.2.7", message: String) {
        if (isDebugEnabled) Log.i(logTag, message)
    }

    fun debug(message: String) = logDebug(message = message)

    fun debug(logTag: String, message: String) = logDebug(logTag, message)
}
