/*
 * Binds an offer row holder to its six views: the constructor looks up each ID in the row, casts
 * it to the holder field's type and stores it, and unbind empties those fields again.
 */
package com.obdetra.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESOffersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ESOffersAdapter.ViewHolder target;

  public ESOffersAdapter$ViewHolder_ViewBinding(ESOffersAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws when an ID is absent and castView throws on a type mismatch, naming
    // the field from the quoted text. So all six IDs must be in the offers row layout, including
    // the image and plan views that bindOffer does not set.
    target.mImageViewOffer =
        Utils.castView(Utils.findRequiredView(source, R.id.image_view_offer, "field 'mImageViewOffer'"),
            R.id.image_view_offer, "field 'mImageViewOffer'", ImageView.class);
    target.mImageViewOfferBelow = Utils.castView(
    Utils.findRequiredView(source, R.id.image_view_offer_below, "field 'mImageViewOfferBelow'"),
        R.id.image_view_offer_below, "field 'mImageViewOfferBelow'", ImageView.class);
    target.mTextViewTitle =
        Utils.castView(Utils.findRequiredView(source, R.id.text_view_title, "field 'mTextViewTitle'"),
            R.id.text_view_title, "field 'mTextViewTitle'", TextView.class);
    target.mTextViewSubTitle = Utils.castView(
    Utils.findRequiredView(source, R.id.text_view_sub_title, "field 'mTextViewSubTitle'"),
        R.id.text_view_sub_title, "field 'mTextViewSubTitle'", TextView.class);
    target.mTextViewPlan =
        Utils.castView(Utils.findRequiredView(source, R.id.text_view_plan, "field 'mTextViewPlan'"),
            R.id.text_view_plan, "field 'mTextViewPlan'", TextView.class);
    target.mTextViewBuyNow =
        Utils.castView(Utils.findRequiredView(source, R.id.text_view_buy_now, "field 'mTextViewBuyNow'"),
            R.id.text_view_buy_now, "field 'mTextViewBuyNow'", TextView.class);
  }

  @Override
  public void unbind() {
    ESOffersAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields, so a repeated unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewOffer = null;
    target.mImageViewOfferBelow = null;
    target.mTextViewTitle = null;
    target.mTextViewSubTitle = null;
    target.mTextViewPlan = null;
    target.mTextViewBuyNow = null;
  }
}
