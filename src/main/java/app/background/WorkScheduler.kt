/*
 * Each public call builds a request and hands it to WorkManager. scheduleSync and schedule each
 * queue one DataSyncWorker run per call; scheduleSync passes the source under
 * DataSyncWorker.KEY_SOURCE, and schedule passes no input. The daily sync is unique work named
 * PERIODIC_SYNC, and cancelPeriodicSync stops it by that name.
 */
package app.background

import android.content.Context
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.obdetra.android.workers.DataSyncWorker
import java.util.concurrent.TimeUnit

/**
 * Schedules DataSyncWorker: once when a screen asks (the source names the step), and as one daily
 * periodic sync that logging in starts again.
 */
object WorkScheduler {

    private const val PERIODIC_SYNC = "periodic_data_sync"

    fun scheduleSync(context: Context, source: String) {
        WorkManager.getInstance(context).enqueue(
            OneTimeWorkRequest.Builder(DataSyncWorker::class.java).setInputData(input(source)).build()
        )
    }

    fun schedule(context: Context) {
        WorkManager.getInstance(context).enqueue(OneTimeWorkRequest.Builder(DataSyncWorker::class.java).build())
    }

    fun schedulePeriodicSync(context: Context, source: String) {
        // With KEEP, a call made while the daily work exists leaves the existing schedule and its
        // original source in place, and the new source is dropped.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            PERIODIC_SYNC, ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequest.Builder(DataSyncWorker::class.java, 1, TimeUnit.DAYS).setInputData(input(source)).build()
        )
    }

    fun cancelPeriodicSync(context: Context) {
        WorkManager.getInstance(context).cancelUniqueWork(PERIODIC_SYNC)
    }

    private fun input(source: String): Data = Data.Builder().putString(DataSyncWorker.KEY_SOURCE, source).build()
}
