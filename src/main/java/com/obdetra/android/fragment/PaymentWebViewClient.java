package com.obdetra.android.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Hides the host's loading indicator once the repayment page has loaded. */
class PaymentWebViewClient extends WebViewClient {

    private final ESWebPaymentFragment fragment;

    PaymentWebViewClient(ESWebPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        fragment.setActivityLoading(false);
    }
}
