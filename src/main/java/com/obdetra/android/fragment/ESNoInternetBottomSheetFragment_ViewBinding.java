/*
 * Binds and later clears the retry text view of ESNoInternetBottomSheetFragment.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESNoInternetBottomSheetFragment_ViewBinding implements Unbinder {
  private ESNoInternetBottomSheetFragment target;

  /**
   * Throws if the layout has no text_view_retry or that view is not a TextView.
   */
  public ESNoInternetBottomSheetFragment_ViewBinding(ESNoInternetBottomSheetFragment target,
      View source) {
    this.target = target;

    target.mTextViewRetry = Utils.castView(Utils.findRequiredView(source, R.id.text_view_retry, "field 'mTextViewRetry'"), R.id.text_view_retry, "field 'mTextViewRetry'", TextView.class);
  }

  @Override
  public void unbind() {
    ESNoInternetBottomSheetFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewRetry = null;
  }
}
