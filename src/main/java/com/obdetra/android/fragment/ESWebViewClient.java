package com.obdetra.android.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Takes the web screen's progress dialog down once the page has loaded. */
class ESWebViewClient extends WebViewClient {

    private final ESWebViewFragment fragment;

    ESWebViewClient(ESWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        fragment.showProgress(false);
    }
}
