/*
 * Runs on the web view's thread: it clears the view's cache, then loads the fetched HTML with the
 * request URL as base, so relative links resolve.
 */
package com.obdetra.android.fragment;

class LoadHtmlRunnable implements Runnable {
    final String html;

    final AgreementLoadCallback callback;
    LoadHtmlRunnable(AgreementLoadCallback callback, String html)
    {
        this.callback = callback;
        this.html = html;
    }

    @Override
    public void run() {
        callback.webView.clearCache(true);
        callback.webView.loadDataWithBaseURL(callback.baseUrl,html, "text/html", "utf-8", null);
    }
}
