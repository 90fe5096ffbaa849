/*
 * Binds ESWebPaymentFragment's mWebViewRepay to the web_view_bill view under the given source and
 * clears it on unbind, which throws if called a second time.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESWebPaymentFragment_ViewBinding implements Unbinder {
  private ESWebPaymentFragment target;

  public ESWebPaymentFragment_ViewBinding(ESWebPaymentFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException at bind time if the layout lacks web_view_bill or that view is
    // not a WebView.
    target.mWebViewRepay = Utils.castView(Utils.findRequiredView(source, R.id.web_view_bill, "field 'mWebViewRepay'"), R.id.web_view_bill, "field 'mWebViewRepay'", WebView.class);
  }

  @Override
  public void unbind() {
    ESWebPaymentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebViewRepay = null;
  }
}
