/*
 * Connects the six views of an ESTravelAdapter.ViewHolder, the logo, big image, action text,
 * transfer title and two info texts, to the widgets in the item view, and disconnects them again.
 * The constructor stores the holder and fills each field by resource id; unbind nulls all six and
 * can run only once.
 */
package com.obdetra.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESTravelAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ESTravelAdapter.ViewHolder target;

  public ESTravelAdapter$ViewHolder_ViewBinding(ESTravelAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mShopImage = Utils.castView(
        Utils.findRequiredView(source, R.id.image_view_merchant, "field 'mShopImage'"), R.id.image_view_merchant, "field 'mShopImage'", ImageView.class);
    target.mTextViewAction = Utils.castView(
        Utils.findRequiredView(source, R.id.text_view_action, "field 'mTextViewAction'"), R.id.text_view_action, "field 'mTextViewAction'", TextView.class);
    target.mTextViewTransferTitle = Utils.castView(
        Utils.findRequiredView(source, R.id.text_view_transfer_title, "field 'mTextViewTransferTitle'"), R.id.text_view_transfer_title, "field 'mTextViewTransferTitle'", TextView.class);
    // mTextViewMerchantInfo takes the text_view_note view, as the holder's own annotation says, so
    // the heading ends up in that widget.
    target.mTextViewMerchantInfo = Utils.castView(
        Utils.findRequiredView(source, R.id.text_view_note, "field 'mTextViewMerchantInfo'"), R.id.text_view_note, "field 'mTextViewMerchantInfo'", TextView.class);
    // Likewise mTextViewNote takes the text_view_merchant_info view, which therefore shows the
    // subheading.
    target.mTextViewNote = Utils.castView(
        Utils.findRequiredView(source, R.id.text_view_merchant_info, "field 'mTextViewNote'"), R.id.text_view_merchant_info, "field 'mTextViewNote'", TextView.class);
    target.mTravelBigImage = Utils.castView(
        Utils.findRequiredView(source, R.id.image_view_travel_big_img, "field 'mTravelBigImage'"), R.id.image_view_travel_big_img, "field 'mTravelBigImage'", ImageView.class);
  }

@Override
  public void unbind() {
  ESTravelAdapter.ViewHolder target = this.target;
  if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so a second unbind throws at the check above.
    this.target = null;

    target.mShopImage = null;
    target.mTextViewAction = null;
    target.mTextViewTransferTitle = null;
    target.mTextViewMerchantInfo = null;
    target.mTextViewNote = null;
    target.mTravelBigImage = null;
}
}
