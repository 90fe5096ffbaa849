/*
 * Connects the five views of an ESShopAdapter.ViewHolder to the widgets in its inflated item view,
 * and disconnects them again. The constructor stores the holder and then fills each field from the
 * view with the matching resource id. unbind sets the same five fields back to null and works only
 * once.
 */
package com.obdetra.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESShopAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null, and that null is how a
   * repeated unbind call is detected.
   */
  private ESShopAdapter.ViewHolder target;

  public ESShopAdapter$ViewHolder_ViewBinding(ESShopAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws if the id is missing from the item view or the
    // view is not of the given class, and uses the quoted string to name the field in that error.
    target.mShopImage = Utils.castView(
        Utils.findRequiredView(source, R.id.image_view_merchant, "field 'mShopImage'"), R.id.image_view_merchant, "field 'mShopImage'", ImageView.class);
    target.mTextViewAction = Utils.castView(
        Utils.findRequiredView(source, R.id.text_view_action, "field 'mTextViewAction'"), R.id.text_view_action, "field 'mTextViewAction'", TextView.class);
    target.mTextViewTransferTitle = Utils.castView(
        Utils.findRequiredView(source, R.id.text_view_transfer_title, "field 'mTextViewTransferTitle'"), R.id.text_view_transfer_title, "field 'mTextViewTransferTitle'", TextView.class);
    target.mTextViewMerchantInfo = Utils.castView(
        Utils.findRequiredView(source, R.id.text_view_merchant_info, "field 'mTextViewMerchantInfo'"), R.id.text_view_merchant_info, "field 'mTextViewMerchantInfo'", TextView.class);
    target.mTextViewNote = Utils.castView(
        Utils.findRequiredView(source, R.id.text_view_note, "field 'mTextViewNote'"), R.id.text_view_note, "field 'mTextViewNote'", TextView.class);
  }

@Override
  public void unbind() {
  // A local copy is taken so the fields can still be cleared after the stored reference is nulled
  // below.
  ESShopAdapter.ViewHolder target = this.target;
  if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields are nulled, so a second call to unbind fails at the check above
    // instead of running again.
    this.target = null;

    target.mShopImage = null;
    target.mTextViewAction = null;
    target.mTextViewTransferTitle = null;
    target.mTextViewMerchantInfo = null;
    target.mTextViewNote = null;
}
}
