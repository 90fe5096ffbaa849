package com.obdetra.android.lohold;

import co.belrabex.hypersnapsdk.listeners.APICompletionCallback;
import co.belrabex.hypersnapsdk.objects.HVError;
import co.belrabex.hypersnapsdk.objects.HVResponse;

import org.json.JSONObject;

/**
 * The OCR answer for one PAN capture of ESLoRejectStepsFragment: hands the capture type, the
 * capture result, whether the call failed, the answer's output image URL (else the error
 * message), the OCR result and whether no answer came ("yes"/"no", stored as image_not_found) to
 * ESLoRejectStepsFragment.handlePanImageResult.
 */
class PanOcrListener implements APICompletionCallback {
    private final ESLoRejectStepsFragment fragment;
    private final int captureType;
    private final JSONObject captureResult;

    PanOcrListener(ESLoRejectStepsFragment fragment, int captureType, JSONObject captureResult) {
        this.fragment = fragment;
        this.captureType = captureType;
        this.captureResult = captureResult;
    }

    @Override
    public void onResult(HVError error, HVResponse response) {
        JSONObject ocrResult = response != null ? response.getApiResult() : null;
        String fallback = error != null ? String.valueOf(error.getErrorMessage()) : "";
        String outputImageUrl = ocrResult != null ? ocrResult.optString("outputImageUrl", fallback) : fallback;
        ESLoRejectStepsFragment.handlePanImageResult(fragment, captureType, captureResult, error != null,
                outputImageUrl, ocrResult, response == null ? "yes" : "no");
    }
}
