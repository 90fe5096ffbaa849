/*
 * Finds the required web_view in the given layout, casts it to WebView and stores it in mWebView;
 * unbind releases that reference once.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESPerfiosFragment_ViewBinding implements Unbinder {
  private ESPerfiosFragment target;

  public ESPerfiosFragment_ViewBinding(ESPerfiosFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.castView(Utils.findRequiredView(source, R.id.web_view, "field 'mWebView'"), R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    ESPerfiosFragment target = this.target;
    // A second unbind throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
