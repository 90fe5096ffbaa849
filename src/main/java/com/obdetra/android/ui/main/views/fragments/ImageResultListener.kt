package com.obdetra.android.ui.main.views.fragments

import app.util.AppLogger
import app.util.BackgroundTaskRunner

/**
 * Implementation of ResultCallback to handle the result of an image processing operation.
 * This class stores the result on the fragment and uploads the processed image.
 */
class ImageResultListener(private val fragment: AutoDebitFragment) :
    BackgroundTaskRunner.ResultCallback<String> {
    
    override fun onResult(result: String) {
        AppLogger.instance.logDebug("Image: ", result)

        // The path is stored on the fragment before the upload starts, so it is already set when
        // uploadFile runs.
        fragment.setImagePath(result)

        // Upload the processed image
        fragment.uploadFile(result)
    }
}
