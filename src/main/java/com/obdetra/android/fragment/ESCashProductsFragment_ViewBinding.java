/*
 * Binds the product list fragment's list, message text and parent layout to its inflated view by
 * id and type. unbind nulls those three fields again and may run only once per binding.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESCashProductsFragment_ViewBinding implements Unbinder {
  private ESCashProductsFragment target;

  public ESCashProductsFragment_ViewBinding(ESCashProductsFragment target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing from source or the view is of another
    // type.
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTextViewResponseMsg = Utils.castView(Utils.findRequiredView(source, R.id.text_view_response_msg, "field 'mTextViewResponseMsg'"), R.id.text_view_response_msg, "field 'mTextViewResponseMsg'", TextView.class);
    target.mRelativeLayoutParent = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_parent, "field 'mRelativeLayoutParent'"), R.id.rel_lay_parent, "field 'mRelativeLayoutParent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ESCashProductsFragment target = this.target;
    // Throws on a repeated unbind, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTextViewResponseMsg = null;
    target.mRelativeLayoutParent = null;
  }
}
