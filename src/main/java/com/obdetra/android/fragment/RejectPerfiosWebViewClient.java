package com.obdetra.android.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obdetra.android.activity.ESMenuActivity;
import com.obdetra.android.activity.ESRejectBankKYCJourneyActivity;

/**
 * The Perfios page's client in ESRejectPerfiosFragment: every URL the page opens goes through
 * handleRedirect and still loads in the view, and the progress shown while the page loads is
 * hidden once a page has finished.
 */
class RejectPerfiosWebViewClient extends WebViewClient {

    private final ESRejectPerfiosFragment fragment;

    RejectPerfiosWebViewClient(ESRejectPerfiosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        ESRejectPerfiosFragment.handleRedirect(fragment, url);
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (fragment.context == null) return;
        if (!fragment.isFromMenu) {
            ((ESRejectBankKYCJourneyActivity) fragment.context).showProgress(false);
        } else {
            ((ESMenuActivity) fragment.context).showProgress(false);
        }
    }
}
