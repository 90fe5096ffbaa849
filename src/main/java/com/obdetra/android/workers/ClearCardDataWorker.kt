package com.obdetra.android.workers

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters

class ClearCardDataWorker(private val appContext:Context,private val workerParameters: WorkerParameters):CoroutineWorker(appContext,workerParameters) {
    private fun clearClipboardCard(){
        val clipboard = appContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Overwrites the clip when one exists, or always on Android 10+ where background reads
        // report no clip, replacing it with an empty text clip labelled "card_no".
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || (clipboard.hasPrimaryClip() && clipboard.primaryClip != null)){
            val clip = ClipData.newPlainText("card_no", null)
            clipboard.setPrimaryClip(clip)
        }

    }
    override suspend fun doWork(): Result {
        return try {
            clearClipboardCard()
            Result.success()
        }catch (e: Exception){
            e.printStackTrace()
            Result.failure()
        }
    }
}
