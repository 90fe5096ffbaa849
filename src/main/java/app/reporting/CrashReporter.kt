package app.reporting

import android.util.Log

/**
 * Reports failures the app catches and carries on from: to the log, with any extra values.
 */
object CrashReporter {
    fun report(tag: String, throwable: Throwable, extras: Map<String, String>? = null) {
        Log.e(tag, if (extras == null) throwable.toString() else "$throwable $extras", throwable)
    }
}
