package com.obdetra.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;

import com.obdetra.android.utility.ErrorLogger;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Saves a picture taken on the capture screen as a new image file and returns its path to the
 * caller in the FILEPATH extra.
 */
class ImageCaptureCallback implements Camera.PictureCallback {

    private final ESCameraActivity activity;

    ImageCaptureCallback(ESCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        File file = ESCameraActivity.createImageFile();
        if (file == null) {
            activity.cameraPreview.isSafeToTakePicture = true;
            return;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (Exception e) {
            ErrorLogger.logException(e, "ImageCaptureCallback");
            activity.cameraPreview.isSafeToTakePicture = true;
            return;
        }
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("FILEPATH", file.getPath()));
        activity.finish();
    }
}
