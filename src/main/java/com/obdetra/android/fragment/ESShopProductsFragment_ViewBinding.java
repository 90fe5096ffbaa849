/*
 * Looks up the fragment's product list view by id in the constructor and clears it in unbind.
 * unbind nulls the stored target first, so calling it a second time throws.
 */
package com.obdetra.android.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESShopProductsFragment_ViewBinding implements Unbinder {
  private ESShopProductsFragment target;

  @UiThread
  public ESShopProductsFragment_ViewBinding(ESShopProductsFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if the layout has no view with this id or the view is not a
    // RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_shop, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ESShopProductsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
