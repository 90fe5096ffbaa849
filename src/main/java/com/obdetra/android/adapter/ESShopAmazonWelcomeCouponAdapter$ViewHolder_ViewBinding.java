/*
 * Connects the ten views of an ESShopAmazonWelcomeCouponAdapter.ViewHolder, the coupon code,
 * value, date, PIN text, PIN row, add link, title, logo and two copy icons, to the widgets in the
 * item view, and disconnects them again. The constructor keeps the holder and fills each field by
 * resource id; unbind nulls the same ten fields and can run once. The order of lookups here
 * differs from the holder's field order, and each lookup stands alone, so that order changes
 * nothing.
 */
package com.obdetra.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESShopAmazonWelcomeCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind nulls it, and a null here means the bindings were already cleared.
   */
  private ESShopAmazonWelcomeCouponAdapter.ViewHolder target;

  public ESShopAmazonWelcomeCouponAdapter$ViewHolder_ViewBinding(
      ESShopAmazonWelcomeCouponAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the item view or the view is not of the expected
    // class, naming the field from the quoted string.
    target.textViewCouponCode = Utils.castView(
        Utils.findRequiredView(source, R.id.text_view_coupon_code, "field 'textViewCouponCode'"), R.id.text_view_coupon_code, "field 'textViewCouponCode'", TextView.class);
    target.textViewCouponValue = Utils.castView(
        Utils.findRequiredView(source, R.id.text_view_coupon_value, "field 'textViewCouponValue'"), R.id.text_view_coupon_value, "field 'textViewCouponValue'", TextView.class);
    target.textViewCouponDate = Utils.castView(
        Utils.findRequiredView(source, R.id.text_view_coupon_validity_date, "field 'textViewCouponDate'"), R.id.text_view_coupon_validity_date, "field 'textViewCouponDate'", TextView.class);
    target.textViewCouponPIN = Utils.castView(
        Utils.findRequiredView(source, R.id.text_view_coupon_pin, "field 'textViewCouponPIN'"), R.id.text_view_coupon_pin, "field 'textViewCouponPIN'", TextView.class);
    // The PIN row is cast to LinearLayout, so the layout must use that class for lin_lay_pin or
    // binding fails here.
    target.linLayPIN = Utils.castView(
        Utils.findRequiredView(source, R.id.lin_lay_pin, "field 'linLayPIN'"), R.id.lin_lay_pin, "field 'linLayPIN'", LinearLayout.class);
    target.textViewAmazonAdd = Utils.castView(
        Utils.findRequiredView(source, R.id.text_view_amazon_add, "field 'textViewAmazonAdd'"), R.id.text_view_amazon_add, "field 'textViewAmazonAdd'", TextView.class);
    target.textViewTitle = Utils.castView(
        Utils.findRequiredView(source, R.id.text_view_title, "field 'textViewTitle'"), R.id.text_view_title, "field 'textViewTitle'", TextView.class);
    // The logo and the two copy icons must all be ImageViews in the layout for these casts to
    // succeed.
    target.imageViewLogo = Utils.castView(
        Utils.findRequiredView(source, R.id.image_view_logo, "field 'imageViewLogo'"), R.id.image_view_logo, "field 'imageViewLogo'", ImageView.class);
    target.imageViewCopyCoupon = Utils.castView(
        Utils.findRequiredView(source, R.id.image_view_copy_clipboard_coupon, "field 'imageViewCopyCoupon'"), R.id.image_view_copy_clipboard_coupon, "field 'imageViewCopyCoupon'", ImageView.class);
    target.imageViewCopyPin = Utils.castView(
        Utils.findRequiredView(source, R.id.image_view_copy_clipboard_pin, "field 'imageViewCopyPin'"), R.id.image_view_copy_clipboard_pin, "field 'imageViewCopyPin'", ImageView.class);
  }

@Override
  public void unbind() {
  // Local copy lets the fields be cleared after the stored reference is set to null.
  ESShopAmazonWelcomeCouponAdapter.ViewHolder target = this.target;
  if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled before the fields, so any later unbind throws at the check above rather than clearing
    // twice.
    this.target = null;

    target.textViewCouponCode = null;
    target.textViewCouponValue = null;
    target.textViewCouponDate = null;
    target.textViewCouponPIN = null;
    target.linLayPIN = null;
    target.textViewAmazonAdd = null;
    target.textViewTitle = null;
    target.imageViewLogo = null;
    target.imageViewCopyCoupon = null;
    target.imageViewCopyPin = null;
}
}
