package com.obdetra.android.fragment;

import android.webkit.WebView;

import java.io.IOException;

import k.G;
import k.h_2;
import k.i_2;

/**
 * Holds the web view and the request URL. The URL is reused as the base for links in the returned
 * HTML.
 */
class AgreementLoadCallback implements i_2 {
    final WebView webView;

    final String baseUrl;
    AgreementLoadCallback(ESEducationFeesSummaryFragment fragment, WebView webView, String baseUrl)
    {
        this.baseUrl = baseUrl;
        this.webView = webView;
    }

    // Called with the server response; its body is loaded into the web view on the UI thread.
    @Override
    public void a(h_2 call, G response) {
        String html = response.b().C();
        // post runs the load on the web view's thread.
        webView.post(new LoadHtmlRunnable(this, html));
    }

    // Called when the request fails.
    @Override
    public void b(h_2 call, IOException e) {
        e.printStackTrace();
    }
}
