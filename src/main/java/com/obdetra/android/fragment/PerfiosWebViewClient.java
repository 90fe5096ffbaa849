package com.obdetra.android.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obdetra.android.activity.ESBankKYCJourneyActivity;
import com.obdetra.android.activity.ESMenuActivity;

/**
 * The Perfios page's client in ESPerfiosFragment: every URL the page opens goes through
 * handlePerfiosUrl and still loads in the view, and the progress shown while the page loads is
 * hidden once a page has finished.
 */
class PerfiosWebViewClient extends WebViewClient {

    private final ESPerfiosFragment fragment;

    PerfiosWebViewClient(ESPerfiosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        ESPerfiosFragment.handlePerfiosUrl(fragment, url);
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (fragment.context == null) return;
        if (fragment.editProfile) {
            ((ESMenuActivity) fragment.context).showProgress(false);
        } else {
            ((ESBankKYCJourneyActivity) fragment.context).showProgress(false);
        }
    }
}
