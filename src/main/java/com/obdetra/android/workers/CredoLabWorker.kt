/*
 * Runs runCredoLab on the IO dispatcher and reports success when it returns, while any exception
 * yields failure without being logged.
 */
package com.obdetra.android.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.obdetra.android.ui.base.FibeApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext

/**
 * Because of the extra FibeApplication parameter, the default reflective worker factory cannot
 * create this class.
 */
class CredoLabWorker(appContext: Context,private val workerParameters: WorkerParameters,private val application: FibeApplication) : CoroutineWorker(appContext, workerParameters) {
    private val events = MutableSharedFlow<Any>(replay = 1)
    private suspend fun runCredoLab(){
    }
    override suspend fun doWork(): Result {
        return try {
            // withContext suspends until runCredoLab finishes, so success is reported only after
            // it completes.
            withContext(Dispatchers.IO) {
                runCredoLab()
            }
            Result.success()
        }catch (e:Exception){
            Result.failure()
        }
    }
}
