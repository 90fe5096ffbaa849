/*
 * Opens one device camera, shows its live feed inside a layout container, and saves photos as
 * timestamped JPEG files in a folder on external storage. onCreate first calls openCamera, which
 * sets the static camera and the picture callback. It then hands that camera to a CameraPreview,
 * and the capture button's listener uses both afterwards. The preview's isSafeToTakePicture flag
 * gates capture so that only one takePicture call runs at a time. onDestroy releases the shared
 * camera and clears it, so the next activity instance opens it again.
 */
package com.obdetra.android.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.obdetra.android.R;
import com.obdetra.android.utility.ErrorLogger;
import com.obdetra.android.widget.CameraPreview;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ESCameraActivity extends Activity {

    /**
     * Fixed when the class loads, from the external storage root; createImageFile builds every
     * photo path inside it.
     */
    private static final File storageDir = new File(Environment.getExternalStorageDirectory(), "ExampleApp");
    /**
     * Static, so every instance of this activity shares it. It stays null when openCamera finds no
     * camera to open, and the preview then receives null.
     */
    private static Camera camera;
    CameraPreview cameraPreview;
    private Context context;
    private Camera.PictureCallback pictureCallback;
    static final String TAG = ESCameraActivity.class.getSimpleName();

    /**
     * Chooses which facing openCamera searches for. openCamera flips it after each successful
     * open, so false means the front camera is tried first.
     */
    boolean preferBackCamera = false;

    private final View.OnClickListener captureClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                // The flag is cleared right after takePicture. A second tap before it is set true
                // again shows the toast instead of starting another capture.
                if (cameraPreview.isSafeToTakePicture) {
                    camera.takePicture(null, null, pictureCallback);
                    cameraPreview.isSafeToTakePicture = false;
                } else
                    Toast.makeText(context, "Camera is not initialized. Please try again..!!", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                ErrorLogger.logException(e, TAG);
                e.printStackTrace();
            }
        }
    };

    /**
     * Returns the target file for a new photo, named IMG_ plus a yyyyMMdd_HHmmss timestamp and
     * .jpg. It returns null when the folder is missing and cannot be created, or when any step
     * throws. Names have one-second resolution, so two calls in the same second return the same
     * path. The file itself is not created here.
     */
    static File createImageFile() {
        File image = null;
        try {

            if (!storageDir.exists()) {

                // create folder structure
                if (!storageDir.mkdirs())
                    return image;
            }
            @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH);
            String timeStamp = dateFormatter.format(new Date());
            image = new File(storageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
        } catch (Exception e) {
            ErrorLogger.logException(e, TAG);
            e.printStackTrace();
        }

        return image;
    }

    private void openCamera() {
        try {
            // Back branch: scans cameras in index order and opens the first back-facing one,
            // setting the flag to false so the next open would prefer the front.
            if (preferBackCamera) {
                int cameraToOpen = -1;
                try {
                    final int numberOfCameras = android.hardware.Camera.getNumberOfCameras();
                    for (int i = 0; i < numberOfCameras; i++) {
                        android.hardware.Camera.CameraInfo info =
                                new android.hardware.Camera.CameraInfo();
                        android.hardware.Camera.getCameraInfo(i, info);
                        if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                            cameraToOpen = i;
                            preferBackCamera = false;
                            break;
                        }
                    }
                } catch (Exception e) {
                    ErrorLogger.logException(e, TAG);
                    e.printStackTrace();
                }

                // With no back camera, nothing is opened and camera keeps its previous value.
                if (cameraToOpen >= 0) {
                    //Open camera
                    camera = Camera.open(cameraToOpen);
                    pictureCallback = new ImageCaptureCallback(this);
                }

            } else {
                // Front branch: opens the first front-facing camera and flips the flag to true.
                // With no front camera it sets the flag and recurses once into the back branch,
                // which never recurses. A device with neither facing therefore ends with no camera
                // opened.
                int cameraToOpen = -1;
                try {
                    final int numberOfCameras = android.hardware.Camera.getNumberOfCameras();
                    for (int i = 0; i < numberOfCameras; i++) {
                        android.hardware.Camera.CameraInfo info =
                                new android.hardware.Camera.CameraInfo();
                        android.hardware.Camera.getCameraInfo(i, info);
                        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                            cameraToOpen = i;
                            preferBackCamera = true;
                            break;
                        }
                    }
                } catch (Exception e) {
                    ErrorLogger.logException(e, TAG);
                    e.printStackTrace();
                }

                if (cameraToOpen >= 0) {
                    //Open camera
                    camera = Camera.open(cameraToOpen);
                    pictureCallback = new ImageCaptureCallback(this);
                } else {
                    // no front camera available, fall back to the back camera
                    preferBackCamera = true;
                    openCamera();
                }

            }
        } catch (Exception e) {
            ErrorLogger.logException(e, TAG);
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_camera);
        //keeps the screen illuminated
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        context = ESCameraActivity.this;

        try {

            //to access camera
            openCamera();

            //linear layout for displaying preview
            LinearLayout liner = findViewById(R.id.lin_lay_camera_preview);
            // openCamera must run before this, since the preview is built with whatever camera it
            // left, possibly null.
            cameraPreview = new CameraPreview(context, camera);
            //to prevent touch screen hijacking attack
            cameraPreview.setFilterTouchesWhenObscured(true);
            liner.addView(cameraPreview);

            //Find capture button by id
            Button captureButton = findViewById(R.id.button_capture);
            captureButton.setOnClickListener(captureClickListener);
        } catch (Exception e) {
            ErrorLogger.logException(e, TAG);
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing the static camera frees the device for other apps. Nulling it keeps a later
        // instance from using a released object.
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }
}
