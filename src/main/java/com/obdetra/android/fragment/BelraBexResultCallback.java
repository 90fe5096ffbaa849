package com.obdetra.android.fragment;

import co.belrabex.hypersnapsdk.listeners.APICompletionCallback;
import co.belrabex.hypersnapsdk.objects.HVError;
import co.belrabex.hypersnapsdk.objects.HVResponse;

import org.json.JSONObject;

/**
 * The OCR answer for one capture of ESRejectAadharUploadFragment: hands the capture result, whether the call failed, the
 * answer's output image URL (else the error message), the OCR result and whether no answer came
 * ("yes"/"no", stored as image_not_found) to ESRejectAadharUploadFragment.handleUploadResult.
 */
class BelraBexResultCallback implements APICompletionCallback {
    private final ESRejectAadharUploadFragment fragment;
    private final JSONObject captureResult;

    BelraBexResultCallback(ESRejectAadharUploadFragment fragment, JSONObject captureResult) {
        this.fragment = fragment;
        this.captureResult = captureResult;
    }

    @Override
    public void onResult(HVError error, HVResponse response) {
        JSONObject ocrResult = response != null ? response.getApiResult() : null;
        String fallback = error != null ? String.valueOf(error.getErrorMessage()) : "";
        String outputImageUrl = ocrResult != null ? ocrResult.optString("outputImageUrl", fallback) : fallback;
        ESRejectAadharUploadFragment.handleUploadResult(fragment, fragment.selectedSide, captureResult, error != null, outputImageUrl,
                ocrResult, response == null ? "yes" : "no");
    }
}
