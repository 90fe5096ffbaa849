/*
 * Binds ESWebViewFragment's web view, overlay view and toolbar fields from the inflated layout and
 * clears them again. ButterKnife.bind in the fragment's onCreateView creates it, and the
 * fragment's onDestroyView calls unbind.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESWebViewFragment_ViewBinding implements Unbinder {
    private ESWebViewFragment target;

    public ESWebViewFragment_ViewBinding(ESWebViewFragment target, View source) {
        this.target = target;
        // findRequiredView throws when the id is missing from the layout, and castView throws when
        // the view is not a WebView, so a layout mismatch fails at bind time.
        target.mWebView = Utils.castView(Utils.findRequiredView(source, R.id.web_view, "field 'mWebView'"), R.id.web_view, "field 'mWebView'", WebView.class);
        target.blankViewOverWebView = Utils.findRequiredView(source, R.id.blankViewOverWebView, "field 'blankViewOverWebView'");
        target.mToolBar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_home, "field 'mToolBar'"), R.id.toolbar_home, "field 'mToolBar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        ESWebViewFragment target = this.target;
        // A second unbind throws instead of silently doing nothing, because target was nulled by
        // the first.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mWebView = null;
        target.blankViewOverWebView = null;
        target.mToolBar = null;
    }
}
