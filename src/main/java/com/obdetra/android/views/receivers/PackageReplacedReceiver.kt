/*
 * After the app is updated, queues a one-off MasterKeysWorker run that waits for a network
 * connection and carries a ForceUpdate flag set to true. Other broadcast actions, or a null
 * context, do nothing.
 */
package com.obdetra.android.views.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.util.AppLogger
import com.obdetra.android.workers.MasterKeysWorker

class PackageReplacedReceiver  : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Kotlin's equals returns false for a null action, so a missing intent is ignored.
        if (intent?.action.equals("android.intent.action.MY_PACKAGE_REPLACED")){
            AppLogger.logDebug("package updated ")
            context?.also {
                val constraintB = Constraints.Builder()
                constraintB.setRequiredNetworkType(NetworkType.CONNECTED)
                val constraint = constraintB.build()
                val dataB = Data.Builder()
                dataB.putBoolean("ForceUpdate", true)
                val data = dataB.build()
                val myWorkRequest = OneTimeWorkRequest.Builder(MasterKeysWorker::class.java).setConstraints(constraint).setInputData(data).build()
                // This is a plain enqueue, not unique work, so each update broadcast adds a
                // separate request.
                WorkManager.getInstance(it).enqueue(myWorkRequest)
            }
        }
    }
}
