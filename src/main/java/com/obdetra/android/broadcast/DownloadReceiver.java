package com.obdetra.android.broadcast;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hears DownloadManager's "download complete" broadcast (the document screens register it while
 * shown) and hands the finished download's id to the screen set as its callback.
 */
public class DownloadReceiver extends BroadcastReceiver {

    /** Gets the id of a finished download; screens override the form they were written with. */
    public interface UploadCallback {
        default void onDownloadComplete(long downloadId) { onImageDownloaded(downloadId); }
        default void onImageDownloaded(long downloadId) { }
    }

    private static UploadCallback callback;

    public static void setListener(UploadCallback listener) {
        callback = listener;
    }

    public static void setCallback(UploadCallback listener) {
        callback = listener;
    }

    public static void register(UploadCallback listener) {
        callback = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
            return;
        }
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
        UploadCallback listener = callback;
        if (id != -1L && listener != null) {
            listener.onDownloadComplete(id);
        }
    }
}
