/*
 * Stand-in for the offline Aadhaar KYC SDK (co.belrabex.offlinekyc / kyc.offline.aadhaar, with its
 * obfuscated names b.a.a.* and co.belrabex.offlinekyc.aadhaar.a, b_2, c_2, d_2), which the registry
 * does not serve. Own code written from the callers; only the members they use.
 */
package co.belrabex.offlinekyc.aadhaar;

import android.os.Bundle;
import android.os.Environment;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import app.util.AppUrls;

import java.io.File;

import kyc.offline.aadhaar.ui.fragment.listener.OfflineResultListener;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * The offline KYC screen: the user enters the share code of the Aadhaar zip downloaded to
 * Downloads; the newest zip is handed to the download callback and sent with the share code,
 * mobile number and e-mail to the configured read API, whose JSON answer is the result.
 */
public class OfflineFragment extends Fragment {
    private final OfflineResultListener listener;
    private final ErrorCallback downloadCallback;
    private final OfflineConfig config;

    public OfflineFragment(OfflineResultListener listener, ErrorCallback downloadCallback,
                           ResultCallback resultCallback, OfflineConfig config, boolean brandingEnabled) {
        this.listener = listener;
        this.downloadCallback = downloadCallback;
        this.config = config;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        EditText shareCode = new EditText(requireContext());
        shareCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        Button submit = new Button(requireContext());
        submit.setText(android.R.string.ok);
        submit.setOnClickListener(v -> read(shareCode.getText().toString(), root));
        root.addView(shareCode);
        root.addView(submit);
        return root;
    }

    private void read(String shareCode, View view) {
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles();
        if (files == null) {
            fail(4, "Storage not readable");
            return;
        }
        File newest = null;
        for (File file : files) {
            if (file.getName().endsWith(".zip") && (newest == null || file.lastModified() > newest.lastModified())) {
                newest = file;
            }
        }
        if (newest == null) {
            fail(400, "No Aadhaar zip in Downloads");
            return;
        }
        if (downloadCallback != null) {
            downloadCallback.onDownload(newest, shareCode);
        }
        File zip = newest;
        new Thread(() -> {
            int code;
            String body;
            try {
                RequestBody form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("file", zip.getName(),
                                RequestBody.create(zip, MediaType.parse("application/zip")))
                        .addFormDataPart("shareCode", shareCode)
                        .addFormDataPart("mobileNumber", String.valueOf(config.mobileNumber))
                        .addFormDataPart("email", String.valueOf(config.email))
                        .build();
                Request request = new Request.Builder().url(AppUrls.INSTANCE.external(config.apiUrl)).post(form).build();
                try (Response response = new OkHttpClient().newCall(request).execute()) {
                    code = response.code();
                    body = response.body() != null ? response.body().string() : "";
                }
            } catch (Exception e) {
                code = 400;
                body = e.getMessage();
            }
            int status = code;
            String answer = body;
            view.post(() -> {
                if (status == 200) {
                    try {
                        listener.onSuccess(new JSONObject(answer));
                        return;
                    } catch (Exception e) {
                        fail(400, e.getMessage());
                        return;
                    }
                }
                fail(status, answer);
            });
        }).start();
    }

    private void fail(int code, String message) {
        OfflineResult result = new OfflineResult();
        result.code = code;
        result.message = message;
        listener.onResult(result);
    }
}
