// Stand-in for the HyperSnap capture SDK's HVFaceActivity (co.belrabex.hypersnapsdk, not served):
// selfie capture (see CaptureScreen), then the liveness call with the config's parameters and
// headers; the handler gets the server's answer with the image path.
package co.belrabex.hypersnapsdk.activities;

import android.content.Context;

import co.belrabex.hypersnapsdk.listeners.FaceCaptureCompletionHandler;
import co.belrabex.hypersnapsdk.network.HVNetworkHelper;
import co.belrabex.hypersnapsdk.objects.HVError;
import co.belrabex.hypersnapsdk.objects.HVFaceConfig;

public class HVFaceActivity extends CaptureScreen {

    private static HVFaceConfig config;
    private static FaceCaptureCompletionHandler handler;

    public static void start(Context context, HVFaceConfig faceConfig, FaceCaptureCompletionHandler completionHandler) {
        config = faceConfig != null ? faceConfig : new HVFaceConfig();
        handler = completionHandler;
        launch(context, HVFaceActivity.class);
    }

    @Override
    String[] texts() {
        return new String[]{"Selfie", "Keep your face inside the frame"};
    }

    @Override
    float aspectRatio() {
        return 3f / 4f;
    }

    @Override
    int imageColor() {
        return faceColor();
    }

    @Override
    void onCaptured(String imagePath) {
        FaceCaptureCompletionHandler completionHandler = handler;
        HVNetworkHelper.post(config.getLivenessEndpoint(), imagePath, config.getLivenessAPIParameters(),
                config.getLivenessAPIHeaders(), (error, response) -> {
                    if (completionHandler != null) {
                        completionHandler.onResult(error, response);
                    }
                });
    }

    @Override
    void onEnded(HVError error) {
        if (handler != null) {
            handler.onResult(error, null);
        }
    }
}
