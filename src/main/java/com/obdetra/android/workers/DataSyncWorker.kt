package com.obdetra.android.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.util.DeviceInfo

/**
 * The data sync that screens schedule after a login, a permission grant or a payment: it hands the
 * device data upload to DataLakeWorker under the name of the step that asked for it.
 */
class DataSyncWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        DeviceInfo.scheduleDataLakeUpload(applicationContext, inputData.getString(KEY_SOURCE) ?: "SYNC")
        return Result.success()
    }

    companion object {
        /** Input key: the step that scheduled the sync, e.g. "LOGIN". */
        const val KEY_SOURCE = "source"
    }
}
