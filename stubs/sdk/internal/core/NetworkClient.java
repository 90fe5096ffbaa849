// Stand-in for the HyperSnap capture SDK's internal HTTP client (not served; imported by
// S3FetchHelper). It hands the requests on to OkHttp: a GET for configuration files and the
// multipart image uploads that the capture and OCR stand-ins make.
package sdk.internal.core;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import sdk.internal.core.config.SdkConfig;

public final class NetworkClient {

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();

    private NetworkClient() {
    }

    /** The outcome of an upload: the HTTP code (0 when no answer came), the body and its headers. */
    public interface UploadCallback {
        void onResult(int httpCode, String body, JSONObject responseHeaders, IOException failure);
    }

    /** GETs url with the given headers; the body of a 2xx answer, null for any other answer. */
    public static String fetch(String url, JSONObject headers) throws IOException {
        Request request = new Request.Builder().url(url).headers(toHeaders(headers, null, null)).get().build();
        try (Response response = CLIENT.newCall(request).execute()) {
            ResponseBody body = response.body();
            return response.isSuccessful() && body != null ? body.string() : null;
        }
    }

    /**
     * POSTs the image file as the multipart part "image", each params entry as a form field and
     * each headers entry as a header, with the credentials given (or those HyperSnapSDK.init
     * stored). The callback runs on the main thread.
     */
    public static void uploadImage(String url, String imagePath, JSONObject params, JSONObject headers,
                                   String appId, String appKey, UploadCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        Request request;
        try {
            MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
            File file = new File(imagePath.startsWith("file://") ? imagePath.substring(7) : imagePath);
            body.addFormDataPart("image", file.getName(), RequestBody.create(file, MediaType.parse("image/jpeg")));
            if (params != null) {
                for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    body.addFormDataPart(key, String.valueOf(params.opt(key)));
                }
            }
            request = new Request.Builder()
                    .url(url)
                    .headers(toHeaders(headers, appId != null ? appId : SdkConfig.appId,
                            appKey != null ? appKey : SdkConfig.appKey))
                    .post(body.build())
                    .build();
        } catch (IllegalArgumentException e) {
            main.post(() -> callback.onResult(0, null, null, new IOException(e.getMessage(), e)));
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onResult(0, null, null, e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                String text = body == null ? null : body.string();
                JSONObject responseHeaders = new JSONObject();
                for (String name : response.headers().names()) {
                    try {
                        responseHeaders.put(name, response.header(name));
                    } catch (JSONException ignored) {
                        // names are never null
                    }
                }
                int code = response.code();
                response.close();
                main.post(() -> callback.onResult(code, text, responseHeaders, null));
            }
        });
    }

    private static Headers toHeaders(JSONObject headers, String appId, String appKey) {
        Headers.Builder builder = new Headers.Builder();
        if (appId != null) {
            builder.set("appId", appId);
        }
        if (appKey != null) {
            builder.set("appKey", appKey);
        }
        if (headers != null) {
            for (Iterator<String> keys = headers.keys(); keys.hasNext(); ) {
                String key = keys.next();
                builder.set(key, String.valueOf(headers.opt(key)));
            }
        }
        return builder.build();
    }
}
