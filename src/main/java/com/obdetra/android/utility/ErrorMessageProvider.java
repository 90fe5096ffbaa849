package com.obdetra.android.utility;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The document capture screens' helper: the text shown for a capture SDK error, how many
 * captures are retried before one is kept, and the download of the OCR service's output image
 * (the id it returns is matched when the download finishes, to give the saved file's path).
 * Each form is kept under the names the screens call.
 */
public final class ErrorMessageProvider {

    /** Captures retried before the next one is kept ("with a retry limit of 2"). */
    private static final int RETRY_LIMIT = 2;

    private static ErrorMessageProvider instance;

    /** Download id to the file it is saved to. */
    private final Map<Long, String> downloads = new HashMap<>();

    private ErrorMessageProvider() {
    }

    public static synchronized ErrorMessageProvider getInstance(Context context) {
        if (instance == null) {
            instance = new ErrorMessageProvider();
        }
        return instance;
    }

    /** A cancelled capture gets a fixed text; any other error shows the SDK's own message. */
    public String getErrorMessage(int code, String message) {
        if (code == 3) {
            return "Operation Cancelled by user";
        }
        return message;
    }

    public String getMessage(int code, String message) {
        return getErrorMessage(code, message);
    }

    public String getBelraBexMessage(int code, String message) {
        return getErrorMessage(code, message);
    }

    public int getRetryLimit(int proofType) {
        return RETRY_LIMIT;
    }

    public int getMaxRetries(int proofType) {
        return getRetryLimit(proofType);
    }

    /** Queues the download of url under the title given; returns the download id. */
    public long downloadImage(String url, Context context, String title) {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        String fileName = System.currentTimeMillis() + ".jpg";
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(String.valueOf(title))
                .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_PICTURES, fileName);
        long id = manager.enqueue(request);
        downloads.put(id, new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName).getAbsolutePath());
        return id;
    }

    public long getUploadError(String url, Context context, String title) {
        return downloadImage(url, context, title);
    }

    public long recordMessage(String url, Context context, int captureType) {
        return downloadImage(url, context, String.valueOf(captureType));
    }

    /** The saved file of a finished download, when it is the one expected; else null. */
    public String getDownloadedImagePath(long downloadId, Long expectedId) {
        if (expectedId == null || downloadId != expectedId) {
            return null;
        }
        return downloads.remove(downloadId);
    }

    public String getDownloadedFilePath(long downloadId, Long expectedId) {
        return getDownloadedImagePath(downloadId, expectedId);
    }

    public String getDownloadedPath(long downloadId, Long expectedId) {
        return getDownloadedImagePath(downloadId, expectedId);
    }
}
