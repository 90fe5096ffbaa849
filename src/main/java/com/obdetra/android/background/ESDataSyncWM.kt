/*
 * Runs a background upload for the stored customer. It reads the customer id preference: zero
 * stops all WorkManager work, and any other value builds and runs the upload task on this worker's
 * thread. It reports success after either branch. Any exception is logged to the server and
 * reported as failure.
 */
package com.obdetra.android.background

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.obdetra.android.helper.FeatureFlags
import com.obdetra.android.utility.ErrorLogger
import java.util.Objects

class ESDataSyncWM(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {
    override fun doWork(): Result {
        try {
            val customerId: Long?  = FeatureFlags.getInstance().getLongPreference("key_customer_id")
            // A zero id takes this branch and returns success, so stopping the work is not
            // reported as a failure.
            if(customerId == 0L)
            {
                // No customer id stored: stop all background work
                BackgroundSyncHelper.stopAllWorkManager(getApplicationContext())
            } else if (Objects.requireNonNull(FeatureFlags.getInstance()).getLongPreference("key_customer_id") != 0L) {
                // The upload runs on the worker's thread, so doWork returns only after the upload
                // finishes.
                val task = BuildInformationAndUploadTask(this)
                task.run()
            }
            return Result.success()
        } catch (e: Exception) {
            ErrorLogger.sendExceptionToServer(e, "OneTimeSyncWM")
            e.printStackTrace()
            return Result.failure()
        }
    }
}
