/*
 * Receives the OkHttp reply to the opt-out POST. onResponse reads the whole body as a string on
 * the worker thread and posts it for display, whatever the HTTP status. onFailure only prints the
 * error.
 */
package com.obdetra.android.fragment;

import android.webkit.WebView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class ResponseCallback implements Callback {
    final WebView webView;
    final String url;

    ResponseCallback(ESWebViewFragment fragment, WebView webView, String url) {
        super();
        this.webView = webView;
        this.url = url;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // A response body can be read only once, so it is read here in full before being handed to
        // another thread.
        final String html = response.body().string();
        webView.post(new LoadDataRunnable(this, html));
    }

    @Override
    public void onFailure(Call call, IOException ex) {
        ex.printStackTrace();
    }
}
