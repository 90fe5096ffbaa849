/*
 * Binds the WebView field of ESRejectPerfiosFragment: the constructor finds web_view in the root
 * view or fails, and unbind clears it.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESRejectPerfiosFragment_ViewBinding implements Unbinder {
  private ESRejectPerfiosFragment target;

  public ESRejectPerfiosFragment_ViewBinding(ESRejectPerfiosFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    ESRejectPerfiosFragment target = this.target;
    // A second unbind throws, because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
