package com.obdetra.android.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The e-NACH page's client in ThirdPartyNachFragment: every URL the page opens goes through
 * handleRedirect and still loads in the view, and the progress shown while the page loads is
 * hidden once a page has finished.
 */
class NachWebViewClient extends WebViewClient {

    private final ThirdPartyNachFragment fragment;

    NachWebViewClient(ThirdPartyNachFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        ThirdPartyNachFragment.handleRedirect(fragment, url);
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (fragment.listener != null) {
            fragment.listener.showProgress(false);
        }
    }
}
