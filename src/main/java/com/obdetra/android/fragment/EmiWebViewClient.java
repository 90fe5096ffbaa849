package com.obdetra.android.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Keeps the pages the EMI guide links to inside the media screen's web view. */
class EmiWebViewClient extends WebViewClient {

    private final ESMediaScreenFragment fragment;

    EmiWebViewClient(ESMediaScreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (fragment.isAdded()) {
            view.loadUrl(url);
        }
        return true;
    }
}
