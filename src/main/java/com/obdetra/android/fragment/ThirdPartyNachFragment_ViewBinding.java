/*
 * Binds ThirdPartyNachFragment's WebView field from the inflated layout and nulls it on unbind. It
 * is paired with the fragment's ButterKnife.bind call and its onDestroyView.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ThirdPartyNachFragment_ViewBinding implements Unbinder {
    private ThirdPartyNachFragment target;

    public ThirdPartyNachFragment_ViewBinding(ThirdPartyNachFragment target, View source) {
        this.target = target;
        // Throws at bind time if the layout lacks the id or the view is not a WebView.
        target.mWebView = Utils.castView(Utils.findRequiredView(source, R.id.web_view, "field 'mWebView'"), R.id.web_view, "field 'mWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        ThirdPartyNachFragment target = this.target;
        // Unbinding twice throws, since the first call cleared target.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mWebView = null;
    }
}
