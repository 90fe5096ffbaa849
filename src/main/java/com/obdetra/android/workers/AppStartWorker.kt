/*
 * On app start, saves the Firebase Analytics app instance id and opens an install referrer
 * connection unless the stored version marker already matches. ReferrerStateListener stores the
 * referrer result. Both calls only register asynchronous callbacks, so doWork reports success
 * before either result is saved, and failures inside the callbacks leave that result unchanged.
 */
package com.obdetra.android.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.context.AppContextHolder
import app.di.PrefManager
import com.android.installreferrer.api.InstallReferrerClient
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppStartWorker(private val appContext: Context, private val workerParameters: WorkerParameters) : CoroutineWorker(appContext, workerParameters) {
    private fun saveAppInstanceId(task: Task<String>) {
        try {
            // A failed lookup stores an empty string, so the key is still written.
            if (task.isSuccessful) PrefManager.putString("afii", task.result)
            else PrefManager.putString("afii", "")
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
    /**
     * The connection is skipped once ReferrerStateListener has written the matching utmsrcver
     * value after a successful read.
     */
    private fun startReferrerConnection(){
        // Read the install referrer only once per app version
        if(PrefManager.getString("utmsrcver") != "3.2.7"){
            val refClient = InstallReferrerClient.newBuilder(appContext).build()
            refClient.startConnection(ReferrerStateListener(refClient))
        }
    }
    private fun requestAppInstanceId() {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(AppContextHolder.context)
        firebaseAnalytics.appInstanceId.addOnCompleteListener {
            saveAppInstanceId(it)
        }
    }
    override suspend fun doWork(): Result {
        return try {
            withContext(Dispatchers.IO){
                requestAppInstanceId()
                startReferrerConnection()
            }
            Result.success()
        } catch (e: Exception) {
            e.printStackTrace()
            // Only exceptions thrown while registering the callbacks reach this branch.
            Result.failure()
        }
    }
}
