package com.obdetra.android.workers

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters

class ClearCardDataWorker(private val appContext:Context,private val workerParameters: WorkerParameters):CoroutineWorker(appContext,workerParameters) {
    private fun clearClipboardCard(){
        val clipboard = appContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Overwrites the clip only when one exists, replacing it with an empty text clip labelled
        // "card_no".
        if(clipboard.hasPrimaryClip() && clipboard.primaryClip != null){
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
