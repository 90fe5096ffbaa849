package com.obdetra.android.fragment;

import co.belrabex.hypersnapsdk.listeners.APICompletionCallback;
import co.belrabex.hypersnapsdk.objects.HVError;
import co.belrabex.hypersnapsdk.objects.HVResponse;

import org.json.JSONObject;

/**
 * The OCR answer for one capture of ESKycManualUploadFragment: hands the capture result, whether the call failed, the
 * answer's output image URL (else the error message), the OCR result and whether no answer came
 * ("yes"/"no", stored as image_not_found) to ESKycManualUploadFragment.handleUploadResult.
 */
class BelraBexOcrListener implements APICompletionCallback {
    private final ESKycManualUploadFragment fragment;
    private final JSONObject captureResult;

    BelraBexOcrListener(ESKycManualUploadFragment fragment, JSONObject captureResult) {
        this.fragment = fragment;
        this.captureResult = captureResult;
    }

    @Override
    public void onResult(HVError error, HVResponse response) {
        JSONObject ocrResult = response != null ? response.getApiResult() : null;
        String fallback = error != null ? String.valueOf(error.getErrorMessage()) : "";
        String outputImageUrl = ocrResult != null ? ocrResult.optString("outputImageUrl", fallback) : fallback;
        ESKycManualUploadFragment.handleUploadResult(fragment, fragment.currentImageSide, captureResult, error != null, outputImageUrl,
                ocrResult, response == null ? "yes" : "no");
    }
}
