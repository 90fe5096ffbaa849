/*
 * Binds mRecyclerView to the recycler_view_offer view of the inflated layout, failing with the
 * field name if that view is missing or is not a RecyclerView. unbind nulls the field again.
 */
package com.obdetra.android.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESOffersFragment_ViewBinding implements Unbinder {
  private ESOffersFragment target;

  public ESOffersFragment_ViewBinding(ESOffersFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view_offer, "field 'mRecyclerView'"), R.id.recycler_view_offer, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ESOffersFragment target = this.target;
    // Unbinding twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
