// Stand-in for the HyperSnap capture SDK's HVNetworkHelper (co.belrabex.hypersnapsdk, not served):
// sends a captured image to the OCR endpoint the caller names (under the app.baseUrl setting as
// AppUrls.external maps a third-party host) and hands back the server's answer.
package co.belrabex.hypersnapsdk.network;

import android.content.Context;

import app.util.AppUrls;

import org.json.JSONException;
import org.json.JSONObject;

import co.belrabex.hypersnapsdk.listeners.APICompletionCallback;
import co.belrabex.hypersnapsdk.objects.HVError;
import co.belrabex.hypersnapsdk.objects.HVResponse;
import sdk.internal.core.NetworkClient;

public final class HVNetworkHelper {

    private static String appId;
    private static String appKey;

    private HVNetworkHelper() {
    }

    /**
     * Credentials for the calls made here; without them those given to HyperSnapSDK.init are used.
     * They also initialise the offline Aadhaar KYC SDK (its app id and key, b.a.a.b.a).
     */
    public static void setCredentials(String appId, String appKey) {
        HVNetworkHelper.appId = appId;
        HVNetworkHelper.appKey = appKey;
        b.a.a.b.a.a = appId == null ? "" : appId;
        b.a.a.b.a.b = appKey == null ? "" : appKey;
    }

    /**
     * Uploads the image with params as form fields and headers as request headers. A 2xx answer
     * gives a response with no error; any other answer gives an error with the answer's statusCode
     * (or the HTTP code) and the response; no answer gives a NETWORK_ERROR and no response.
     */
    public static void makeOCRCall(Context context, String url, String imageUri, JSONObject params,
                                   JSONObject headers, APICompletionCallback callback) {
        post(url, imageUri, params, headers, callback::onResult);
    }

    /** The upload behind makeOCRCall, also used for the selfie liveness check. */
    public static void post(String url, String imageUri, JSONObject params, JSONObject headers,
                            ResultHandler handler) {
        NetworkClient.uploadImage(AppUrls.INSTANCE.external(url), imageUri, params, headers, appId, appKey,
                (httpCode, body, responseHeaders, failure) -> {
                    if (failure != null) {
                        handler.onResult(new HVError(HVError.NETWORK_ERROR, failure.getMessage()), null);
                        return;
                    }
                    JSONObject result = parse(body);
                    try {
                        result.put("imageUri", imageUri);
                    } catch (JSONException ignored) {
                        // the key is not null
                    }
                    HVResponse response = new HVResponse(result, imageUri);
                    if (httpCode >= 200 && httpCode < 300) {
                        handler.onResult(null, response);
                    } else {
                        int code = result.optInt("statusCode", httpCode);
                        String message = result.optString("error", result.optString("message", "HTTP " + httpCode));
                        handler.onResult(new HVError(code, message), response);
                    }
                });
    }

    /** Receives the outcome of post. */
    public interface ResultHandler {
        void onResult(HVError error, HVResponse response);
    }

    private static JSONObject parse(String body) {
        if (body != null) {
            try {
                return new JSONObject(body);
            } catch (JSONException ignored) {
                // not JSON: an empty result
            }
        }
        return new JSONObject();
    }
}
