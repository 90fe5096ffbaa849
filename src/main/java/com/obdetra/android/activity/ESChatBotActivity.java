/*
 * Shows a web chat page in a WebView and connects it to Android: file inputs go through the system
 * picker, downloads go to the download manager, and back presses walk the page history first.
 * onCreate binds the WebView, installs the chrome and web view clients, applies settings, and
 * loads the page with a customer id from the feature flags. startFileChooser and onActivityResult
 * share filePathCallback and request code 100. The first stores the page's callback and launches
 * the picker; the second answers it once and clears it.
 */
package com.obdetra.android.activity;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appsflyer.AppsFlyerLib;
import com.obdetra.android.R;
import com.obdetra.android.helper.FeatureFlags;
import com.obdetra.android.utility.ErrorLogger;

import dmax.dialog.SpotsDialog;

public class ESChatBotActivity extends AppCompatActivity implements DownloadListener {
    final String TAG = ESChatBotActivity.class.getSimpleName();
    @BindView(R.id.webview)
    WebView mWebView;
    /**
     * The pending answer for the page's file input; non-null only between launching the picker and
     * handling its result.
     */
    public ValueCallback<Uri[]> filePathCallback;
    private AlertDialog progressDialog;
    /**
     * Set from the launch intent. When true, leaving the last page opens the home screen instead
     * of just closing.
     */
    private boolean isDeepLink = false;

    // Opens the system file picker for a file input of the web page
    static boolean startFileChooser(ESChatBotActivity activity, WebChromeClient.FileChooserParams fileChooserParams, ValueCallback callback) {
        // A new request cancels any unanswered earlier one with null, so the page is not left
        // waiting on it.
        if (activity.filePathCallback != null) {
            activity.filePathCallback.onReceiveValue(null);
            activity.filePathCallback = null;
        }

        activity.filePathCallback = callback;

        Intent intent = fileChooserParams.createIntent();
        try {
            activity.startActivityForResult(intent, 100);
        } catch (ActivityNotFoundException e) {
            activity.filePathCallback = null;
            return false;
        }
        return true;
    }

    public void showProgress(boolean show) {
        // A dialog cannot be shown on the window of a finishing activity, so calls during teardown
        // do nothing. A null dialog also makes the call a no-op.
        if (isFinishing())
            return;

        if (progressDialog != null) {
            progressDialog.setCancelable(false);
            if (show)
                progressDialog.show();
            else
                progressDialog.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the picker request from startFileChooser is handled here. parseResult yields the
        // chosen URIs, or null on cancel, and clearing the field afterwards makes sure the
        // callback is answered once.
        if (requestCode == 100) {
            try {
                if (null == filePathCallback) return;

                filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                filePathCallback = null;
            } catch (Exception e) {
                ErrorLogger.logException(e, TAG);
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {

        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            // A deep-link launch has no screen below it, so the flag is reset, the home activity
            // is started and this one finishes.
            if (isDeepLink) {
                isDeepLink = false;
                Intent intent = new Intent(this, ESHomeActivity.class);
                startActivity(intent);
                finish();
            } else
                super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_es_chat_bot);
        // Binding must come before any use of mWebView, which is null until then.
        ButterKnife.bind(this, getWindow().getDecorView());
        if (getIntent().hasExtra("isDeepLink")) {

            isDeepLink = getIntent().getBooleanExtra("isDeepLink", false);
        }

        AppsFlyerLib.getInstance().registerConversionListener(this, new ChatBotConversionListener(this));
        // Created once here; showProgress only shows or hides it.
        progressDialog = new SpotsDialog(this, R.style.SpotsDialogStyle);
        mWebView.setInitialScale(1);
        mWebView.setWebChromeClient(new ChatBotChromeClient(this));
        mWebView.setWebViewClient(new ChatBotWebViewClient(this));
        mWebView.setDownloadListener(this);

        final WebSettings webSettings = mWebView.getSettings();
        /* Disable the application cache */
        webSettings.setAppCacheEnabled(false);
        /* Block JavaScript in "file:" URLs from reading other files */
        webSettings.setAllowFileAccessFromFileURLs(false);
        /* Block JavaScript in "file:" URLs from reading content of any origin */
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        /* Enable Javascript to open windows automatically */
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        /* Controls whether a user gesture is required to play media */
        webSettings.setMediaPlaybackRequiresUserGesture(true);
        /*
         * Manages the cookies used to provide session management for Web page
         */
        CookieManager.getInstance().setAcceptCookie(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowContentAccess(false);
        webSettings.setDatabaseEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);

        FeatureFlags featureFlags = FeatureFlags.getInstance();

        /*
         * Load the chat bot page into the WebView.
         */
        final String base = "https://chatbot.example/";

        // The customer id is appended as-is. With a stored value X, the loaded address is the base
        // followed by ?query=start&id=filterCode.android-customerId.X.
        final String query = "query=start&id=filterCode.android-customerId." + featureFlags.getString("key_customer_id");

        String appendedStrings = base + "?" + query;
        mWebView.loadUrl(appendedStrings);


    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

        DownloadManager.Request request;
        try {
            // The request constructor rejects URIs that are not http or https with
            // IllegalArgumentException; such downloads are logged and skipped.
            request = new DownloadManager.Request(Uri.parse(url));
        } catch (IllegalArgumentException e) {
            ErrorLogger.logException(e, TAG);
            return;
        }
        request.setMimeType(mimetype);
        // pass the session cookies on to the download
        String cookies = CookieManager.getInstance().getCookie(url);
        // Forwarding the WebView's cookies and user agent lets the download manager fetch the file
        // in the same session as the page.
        request.addRequestHeader("cookie", cookies);
        request.addRequestHeader("User-Agent", userAgent);
        request.setDescription("Downloading file...");
        // The same guessed name serves as the notification title and as the file name in the
        // public Downloads folder.
        request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimetype));
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimetype));
        DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        dm.enqueue(request);
        Toast.makeText(getApplicationContext(), "Downloading File", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results are ANDed, so one denial shows the toast. An empty result array leaves the flag
        // true and shows nothing.
        if (requestCode == 124) {
            boolean permissionGranted = true;
            for (int perm : grantResults) {
                permissionGranted = permissionGranted && (perm == PackageManager.PERMISSION_GRANTED);
            }
            if (!permissionGranted) {
                Toast.makeText(this, "Permission Denied!!!", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
