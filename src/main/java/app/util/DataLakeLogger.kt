package app.util

import android.content.Context
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.di.PrefManager
import app.ext.getStackTraceText
import com.obdetra.android.workers.DataLakeWorker
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Each call enqueues one one-time DataLakeWorker request. The "type" key tells the worker the
 * record kind: 2 event, 3 exception, 4 screen error, 5 throwable.
 */
object DataLakeLogger {

    /** The logger itself, for callers that reach it through instance. */
    val instance: DataLakeLogger get() = this

    fun logThrowable(context: Context, throwable: Throwable) {
        val workManager = WorkManager.getInstance(context)
        val builder = OneTimeWorkRequestBuilder<DataLakeWorker>()
        val data = Data.Builder().apply {
            putInt("type", 5)
            // "name" carries the whole stack trace text here, not just the message.
            putString("name", getStackTraceText(throwable))
        }.build()
        builder.setInputData(data)
        workManager.enqueue(builder.build())
    }

    fun logScreenError(context: Context, error: String, screenName: String, apiName: String, eventValue: String?) {
        val workManager = WorkManager.getInstance(context)
        val builder = OneTimeWorkRequestBuilder<DataLakeWorker>()
        val data = Data.Builder().apply {
            putInt("type", 4)
            putString("name", error)
            putString("scName", screenName)
            putString("path", apiName)
            putString("eventValue", eventValue)
        }.build()
        builder.setInputData(data)
        workManager.enqueue(builder.build())
    }

    // An API failure is recorded as a screen error; callers name the call after what it reports.
    fun logApiError(context: Context, error: String, screenName: String, apiName: String, eventValue: String?) =
        logScreenError(context, error, screenName, apiName, eventValue)

    fun logError(context: Context, error: String, screenName: String, apiName: String, eventValue: String?) =
        logScreenError(context, error, screenName, apiName, eventValue)

    fun logApiFailure(context: Context, error: String, screenName: String, apiName: String, eventValue: String?) =
        logScreenError(context, error, screenName, apiName, eventValue)

    // The form the application question calls use: the message, the request screen and the endpoint path.
    @JvmName("logScreenErrorFor")
    fun logScreenError(context: Context, exceptionMessage: String, request: String?, screenName: String, eventValue: String?) =
        logScreenError(context, exceptionMessage, request ?: "", screenName, eventValue)

    fun logException(context: Context, ex: Exception) = logException(context, ex, null)

    fun logEventDefaults(context: Context, eventName: String) = logEvent(context, eventName)
    /** An API failure logged under the event name some view models call it by. */
    fun logEvent(context: Context, error: String, screenName: String, apiName: String, eventValue: String?) =
        logApiError(context, error, screenName, apiName, eventValue)

    fun logEvent(context: Context, eventName: String, eventValue: String? = null) {
        val workManager = WorkManager.getInstance(context)
        val builder = OneTimeWorkRequestBuilder<DataLakeWorker>()
        val data = Data.Builder().apply {
            putInt("type", 2)
            putString("name", eventName)
            putString("eventValue", eventValue)
        }.build()
        builder.setInputData(data)
        workManager.enqueue(builder.build())
    }

    /** logException with no event value, under the name some screens call. */
    fun logExceptionDefaults(context: Context, exception: Exception) = logException(context, exception)

    fun logException(context: Context, exception: Exception, eventValue: String? = null) {
        val workManager = WorkManager.getInstance(context)
        val builder = OneTimeWorkRequestBuilder<DataLakeWorker>()
        val data = Data.Builder().apply {
            putInt("type", 3)
            // The exception message can be null, in which case "name" is stored as null.
            putString("name", exception.message)
            putString("eventValue", eventValue)
        }.build()
        builder.setInputData(data)
        workManager.enqueue(builder.build())

        // Only exceptions are also sent to Crashlytics. The other log methods only enqueue work.
        reportCrash(context, exception)
    }

    fun reportCrash(context: Context, exception: Exception) {
        // The stored "cid" is passed only when present. The exception is recorded either way.
        PrefManager.getString("cid")?.let {
            FirebaseCrashlytics.getInstance().setUserId(it)
        }
        FirebaseCrashlytics.getInstance().recordException(exception)
    }


    // Callers that name the calls with their defaults: two arguments log an event, five a screen error
    fun logEventDefaults(context: Context, eventName: String, eventValue: String? = null) =
        logEvent(context, eventName, eventValue)

    fun logEventDefaults(context: Context, error: String, screenName: String, apiName: String, eventValue: String?) =
        logScreenError(context, error, screenName, apiName, eventValue)

    // The form the api-call flows use: the message, the screen's drop-downs, the endpoint path and the parsed api error.
    fun logScreenError(context: Context, errorMessage: String, dropDowns: String, source: String, apiError: Any?) =
        logScreenError(context, errorMessage, dropDowns, source, apiError?.toString())
}
