package com.obdetra.android.utilities.crash

import android.content.Intent
import app.di.PrefManager
import app.reporting.CrashReporter

/**
 * Crash reporting at start-up and login: wraps the default uncaught-exception handler so every
 * crash is also reported (to Crashlytics through CrashReporter) before the previous handler runs,
 * and hands the logged-in customer to the reports. A crash handed on to a later screen travels in
 * its intent under EXTRA_THROWABLE.
 */
object CrashHandler {
    const val EXTRA_THROWABLE = "throwable"

    private var wrapped = false

    fun wrapDefaultHandler() {
        if (wrapped) return
        wrapped = true
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            runCatching { CrashReporter.report("CrashHandler", throwable, mapOf("thread" to thread.name)) }
            previous?.uncaughtException(thread, throwable)
        }
    }

    /** The stored customer reference ("crn") goes with every later report. */
    fun reportCustomerRef() {
        PrefManager.getString("crn")?.let { CrashReporter.setCustomerRef(it) }
    }

    /** After a login the new customer id and reference go with the reports. */
    fun onUserLogin() {
        CrashReporter.setUserId(PrefManager.getString("cid"))
        reportCustomerRef()
    }

    fun getThrowableFromIntent(intent: Intent?): Throwable? =
        intent?.getSerializableExtra(EXTRA_THROWABLE) as? Throwable
}
