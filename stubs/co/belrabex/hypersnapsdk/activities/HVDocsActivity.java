// Stand-in for the HyperSnap capture SDK's HVDocsActivity (co.belrabex.hypersnapsdk, not served):
// document capture; see CaptureScreen. The handler gets the image path as imageURI and in apiResult
// under "imageUri".
package co.belrabex.hypersnapsdk.activities;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import co.belrabex.hypersnapsdk.listeners.DocCaptureCompletionHandler;
import co.belrabex.hypersnapsdk.objects.HVDocConfig;
import co.belrabex.hypersnapsdk.objects.HVError;
import co.belrabex.hypersnapsdk.objects.HVResponse;

public class HVDocsActivity extends CaptureScreen {

    private static HVDocConfig config;
    private static DocCaptureCompletionHandler handler;

    public static void start(Context context, HVDocConfig docConfig, DocCaptureCompletionHandler completionHandler) {
        config = docConfig != null ? docConfig : new HVDocConfig();
        handler = completionHandler;
        launch(context, HVDocsActivity.class);
    }

    @Override
    String[] texts() {
        return new String[]{config.getDocCaptureTitle(), config.getDocCaptureSubText(), config.getDocCaptureDescription()};
    }

    @Override
    float aspectRatio() {
        return config.getDocumentType().getAspectRatio();
    }

    @Override
    int imageColor() {
        return documentColor();
    }

    @Override
    void onCaptured(String imagePath) {
        JSONObject result = new JSONObject();
        try {
            result.put("imageUri", imagePath);
        } catch (JSONException ignored) {
            // the key is not null
        }
        if (handler != null) {
            handler.onResult(null, new HVResponse(result, imagePath));
        }
    }

    @Override
    void onEnded(HVError error) {
        if (handler != null) {
            handler.onResult(error, null);
        }
    }
}
