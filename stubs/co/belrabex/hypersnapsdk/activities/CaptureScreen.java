// Part of the stand-in for the HyperSnap capture SDK (co.belrabex.hypersnapsdk, not served): the
// screen shared by the document and face capture activities. A camera is a device, so "Capture"
// writes a plain image of the document's shape to the app's files and hands its path back;
// "Cancel" or back ends the capture with error 3. What the document in front of the camera reads
// (one "field: value" a line, typed into the screen's text box) goes into the image as its JPEG
// comment, for the OCR stand-in to read back.
package co.belrabex.hypersnapsdk.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import co.belrabex.hypersnapsdk.objects.HVError;

abstract class CaptureScreen extends Activity {

    private boolean finished;
    private EditText scene;

    /** Title, sub text and description shown above the buttons; null entries are left out. */
    abstract String[] texts();

    /** Width over height of the image written. */
    abstract float aspectRatio();

    abstract int imageColor();

    /** Called with the path of the written image. */
    abstract void onCaptured(String imagePath);

    /** Called once, when the capture ends without an image. */
    abstract void onEnded(HVError error);

    static void launch(Context context, Class<? extends Activity> screen) {
        Intent intent = new Intent(context, screen);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        for (String text : texts()) {
            if (!TextUtils.isEmpty(text)) {
                TextView view = new TextView(this);
                view.setText(text);
                view.setGravity(Gravity.CENTER);
                root.addView(view);
            }
        }
        scene = new EditText(this);
        scene.setHint("What the document shows");
        root.addView(scene);
        Button capture = new Button(this);
        capture.setText("Capture");
        capture.setOnClickListener(v -> capture());
        root.addView(capture);
        Button cancel = new Button(this);
        cancel.setText("Cancel");
        cancel.setOnClickListener(v -> cancel());
        root.addView(cancel);
        setContentView(root);
    }

    @Override
    public void onBackPressed() {
        cancel();
    }

    private void cancel() {
        end(new HVError(HVError.OPERATION_CANCELLED, "Operation cancelled by user"));
    }

    void end(HVError error) {
        if (!finished) {
            finished = true;
            onEnded(error);
        }
        finish();
    }

    private void capture() {
        if (finished) {
            return;
        }
        int width = 1000;
        int height = Math.max(1, Math.round(width / aspectRatio()));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(imageColor());
        File dir = new File(getFilesDir(), "hv");
        File file = new File(dir, "capture_" + System.currentTimeMillis() + ".jpg");
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            byte[] image = jpeg.toByteArray();
            byte[] text = scene.getText().toString().getBytes(StandardCharsets.UTF_8);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(image, 0, 2); // SOI, then a COM segment holding the text
                out.write(new byte[]{(byte) 0xFF, (byte) 0xFE, (byte) ((text.length + 2) >> 8), (byte) (text.length + 2)});
                out.write(text);
                out.write(image, 2, image.length - 2);
            }
        } catch (IOException e) {
            end(new HVError(HVError.NETWORK_ERROR, e.getMessage()));
            return;
        } finally {
            bitmap.recycle();
        }
        finished = true;
        onCaptured(file.getAbsolutePath());
        finish();
    }

    static int documentColor() {
        return Color.rgb(0xDC, 0xE6, 0xF2);
    }

    static int faceColor() {
        return Color.rgb(0xF2, 0xD6, 0xC2);
    }
}
