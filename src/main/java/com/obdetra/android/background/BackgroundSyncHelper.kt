/*
 * Wraps WorkManager unique-work calls under two fixed names, so repeated calls do not stack
 * duplicate requests. The daily request keeps an existing schedule, while the one-time request
 * replaces a pending one. sync and start only forward to startSync, and instance hands the object
 * itself to Java callers.
 */
package com.obdetra.android.background

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

/**
 * Runs ESDataSyncWM, the older screens' device-information sync: once now (startSync and its other
 * names) or every day once scheduled; cancel stops the daily run and stopAllWorkManager both.
 */
object BackgroundSyncHelper {

    /**
     * WorkManager identifies queued work by these names. Renaming one leaves work already queued
     * under the old name in place.
     */
    private const val PERIODIC_WORK = "es_data_sync_periodic"
    private const val ONE_TIME_WORK = "es_data_sync_once"

    @JvmField
    val instance: BackgroundSyncHelper = this

    @JvmStatic
    fun schedule(context: Context) {
        val request = PeriodicWorkRequest.Builder(ESDataSyncWM::class.java, 1, TimeUnit.DAYS).build()
        // KEEP leaves an existing daily schedule as it is, so calling schedule on every launch
        // does not restart its period.
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(PERIODIC_WORK, ExistingPeriodicWorkPolicy.KEEP, request)
    }

    @JvmStatic
    fun cancel(context: Context) {
        WorkManager.getInstance(context).cancelUniqueWork(PERIODIC_WORK)
    }

    @JvmStatic
    fun startSync(context: Context) {
        WorkManager.getInstance(context)
            .enqueueUniqueWork(ONE_TIME_WORK, ExistingWorkPolicy.REPLACE, OneTimeWorkRequest.from(ESDataSyncWM::class.java))
    }

    @JvmStatic
    fun sync(context: Context) = startSync(context)

    @JvmStatic
    fun start(context: Context) = startSync(context)

    @JvmStatic
    fun stopAllWorkManager(context: Context) {
        WorkManager.getInstance(context).cancelUniqueWork(PERIODIC_WORK)
        WorkManager.getInstance(context).cancelUniqueWork(ONE_TIME_WORK)
    }
}
