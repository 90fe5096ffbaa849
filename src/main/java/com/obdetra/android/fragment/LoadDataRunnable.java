/*
 * Moves an HTML reply from OkHttp's worker thread onto the WebView's thread; ResponseCallback
 * posts it via WebView.post.
 */
package com.obdetra.android.fragment;

class LoadDataRunnable implements Runnable {
    final ResponseCallback responseCallback;
    final String html;

    LoadDataRunnable(ResponseCallback callback, String html) {
        this.responseCallback = callback;
        this.html = html;
    }

    @Override
    public void run() {
        this.responseCallback.webView.clearCache(true);
        // The request URL is used as the base, so relative links and resources in the HTML resolve
        // against it; there is no history URL.
        this.responseCallback.webView.loadDataWithBaseURL(this.responseCallback.url, this.html, "text/html", "utf-8", (String) null);
    }
}
