package com.obdetra.android.fragment;

import android.webkit.WebView;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

/**
 * Holds the web view and the request URL. The URL is reused as the base for links in the returned
 * HTML.
 */
class AgreementLoadCallback implements Callback {
    final WebView webView;

    final String baseUrl;
    AgreementLoadCallback(ESEducationFeesSummaryFragment fragment, WebView webView, String baseUrl)
    {
        this.baseUrl = baseUrl;
        this.webView = webView;
    }

    // Called with the server response; its body is loaded into the web view on the UI thread. An
    // error answer is not the agreement: an empty page is loaded instead, which still ends the
    // loading state when it finishes.
    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String html = response.isSuccessful() ? response.body().string() : "";
        response.close();
        // post runs the load on the web view's thread.
        webView.post(new LoadHtmlRunnable(this, html));
    }

    // Called when the request fails.
    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }
}
