package com.obdetra.android.broadcast

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Receives DownloadManager's ACTION_DOWNLOAD_COMPLETE and hands the finished download's id to the
 * listener (the KYC journey waits for the OCR image this way).
 */
class DownloadReceiver : BroadcastReceiver() {

    interface DownloadListener {
        fun onDownloadComplete(downloadId: Long)
    }

    private var listener: DownloadListener? = null

    fun setListener(listener: DownloadListener?) {
        this.listener = listener
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
            val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
            if (downloadId != -1L) {
                listener?.onDownloadComplete(downloadId)
            }
        }
    }
}
