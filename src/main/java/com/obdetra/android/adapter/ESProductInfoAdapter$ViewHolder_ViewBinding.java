/*
 * Binds a product-limit row holder to its limit label, limit value and exclusive badge by ID, and
 * unbind clears them. Both row layouts used by the product adapter go through this binding, so
 * each must contain all three IDs, or the required lookup throws.
 */
package com.obdetra.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESProductInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ESProductInfoAdapter.ViewHolder target;

  public ESProductInfoAdapter$ViewHolder_ViewBinding(ESProductInfoAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name appears in the exception when a view is missing or of the wrong class.
    target.mTextViewLimit =
        Utils.castView(Utils.findRequiredView(source, R.id.text_view_limit, "field 'mTextViewLimit'"),
            R.id.text_view_limit, "field 'mTextViewLimit'", TextView.class);
    target.mTextViewLimitValue = Utils.castView(
    Utils.findRequiredView(source, R.id.text_view_limit_value, "field 'mTextViewLimitValue'"),
        R.id.text_view_limit_value, "field 'mTextViewLimitValue'", TextView.class);
    target.mImageViewExclusive = Utils.castView(
    Utils.findRequiredView(source, R.id.image_view_exclusive, "field 'mImageViewExclusive'"),
        R.id.image_view_exclusive, "field 'mImageViewExclusive'", ImageView.class);
  }

  @Override
  public void unbind() {
    ESProductInfoAdapter.ViewHolder target = this.target;
    // target is cleared first, so unbinding twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewLimit = null;
    target.mTextViewLimitValue = null;
    target.mImageViewExclusive = null;
  }
}
