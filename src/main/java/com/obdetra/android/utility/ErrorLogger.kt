package com.obdetra.android.utility

import android.content.Context
import android.util.Log
import app.context.AppContextHolder
import app.util.AnalyticsTracker
import app.util.DataLakeLogger

/**
 * Error logging used by catch blocks across the app. log and logError write to the device log;
 * logException and sendExceptionToServer also hand the exception to DataLakeLogger, which queues
 * it for the server. The Context forms are the DataLakeLogger calls under this name.
 */
object ErrorLogger {

    @JvmStatic
    fun log(e: Throwable, tag: String?) {
        Log.e(tag ?: "ErrorLogger", e.message, e)
    }

    @JvmStatic
    fun logError(e: Throwable, tag: String?) {
        Log.e(tag ?: "ErrorLogger", e.message, e)
    }

    @JvmStatic
    fun logException(e: Throwable, tag: String?) {
        log(e, tag)
        // Reporting must not throw out of the caller's catch block (no context or WorkManager yet).
        runCatching {
            val context = AppContextHolder.context
            if (e is Exception) DataLakeLogger.logException(context, e, tag)
            else DataLakeLogger.logThrowable(context, e)
        }
    }

    @JvmStatic
    fun sendExceptionToServer(e: Throwable, tag: String?) {
        logException(e, tag)
    }

    @JvmStatic
    fun logException(context: Context, e: Exception) {
        DataLakeLogger.logException(context, e)
    }

    @JvmStatic
    fun logException(context: Context, e: Exception, eventValue: String?) {
        DataLakeLogger.logException(context, e, eventValue)
    }

    /** An event seen on a screen; the screen and api names are not part of an event record. */
    @JvmStatic
    fun logEvent(context: Context, eventName: String, screenName: String, apiName: String, eventValue: String?) {
        DataLakeLogger.logEvent(context, eventName, eventValue)
    }

    @JvmStatic
    fun logApiError(context: Context, error: String, screenName: String, apiName: String, eventValue: String?) {
        DataLakeLogger.logScreenError(context, error, screenName, apiName, eventValue)
    }

    // The same calls under the names of the files that import this logger as ErrorReporter,
    // AnalyticsLogger or AnalyticsHelper.
    @JvmStatic
    fun reportApiError(context: Context, error: String, screenName: String, apiName: String, eventValue: String?) =
        logApiError(context, error, screenName, apiName, eventValue)

    @JvmStatic
    fun logError(context: Context, error: String, screenName: String, apiName: String, eventValue: String?) =
        logApiError(context, error, screenName, apiName, eventValue)

    @JvmStatic
    fun reportException(context: Context, e: Exception) = logException(context, e)

    @JvmStatic
    @JvmOverloads
    fun logEvent(context: Context, eventName: String, eventValue: String? = null) {
        DataLakeLogger.logEvent(context, eventName, eventValue)
    }

    @JvmStatic
    fun logEvent(eventName: String, sendToAppsFlyer: Boolean) {
        AnalyticsTracker.logEvent(eventName, sendToAppsFlyer)
    }
}
