/*
 * Links ESGiftCardFragment's mRecyclerView field to the view with id recycler_view_coupon, and
 * unbind clears that field. findRequiredView throws when that id is missing, and a second unbind
 * throws IllegalStateException because target is already null.
 */
package com.obdetra.android.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESGiftCardFragment_ViewBinding implements Unbinder {
  private ESGiftCardFragment target;

  public ESGiftCardFragment_ViewBinding(ESGiftCardFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view_coupon, "field 'mRecyclerView'"), R.id.recycler_view_coupon, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ESGiftCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
