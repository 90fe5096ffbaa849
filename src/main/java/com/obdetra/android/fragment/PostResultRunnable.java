package com.obdetra.android.fragment;

import android.webkit.WebView;

/** Shows the page a JSON POST returned in the sheet's web view. */
class PostResultRunnable implements Runnable {

    private final WebView webView;
    private final String url;
    private final String result;

    PostResultRunnable(WebView webView, String url, String result) {
        this.webView = webView;
        this.url = url;
        this.result = result;
    }

    @Override
    public void run() {
        webView.loadDataWithBaseURL(url, result, "text/html", "UTF-8", null);
    }
}
