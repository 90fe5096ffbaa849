package com.obdetra.android.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.obdetra.android.listener.FragmentHost;

/** Takes the host's loading indicator down once the terms page in the sheet has loaded. */
class TncWebViewClient extends WebViewClient {

    private final Fragment fragment;

    TncWebViewClient(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (fragment.getActivity() instanceof FragmentHost) {
            ((FragmentHost) fragment.getActivity()).setLoading(false);
        }
    }
}
