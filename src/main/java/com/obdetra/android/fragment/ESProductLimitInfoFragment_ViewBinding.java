/*
 * Connects and disconnects the view fields of ESProductLimitInfoFragment; ButterKnife.bind(this,
 * rootView) in onCreateView creates it. The constructor looks up each id in the inflated view and
 * assigns the result to the matching package-visible field. unbind sets those fields back to null
 * and clears its own target. Calling unbind a second time throws IllegalStateException.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESProductLimitInfoFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is how unbind detects that the bindings are already cleared.
   */
  private ESProductLimitInfoFragment target;

  public ESProductLimitInfoFragment_ViewBinding(ESProductLimitInfoFragment target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent from the layout, and castView throws when the
    // view is not of the stated class; both error messages name the field.
    target.cvEducation = Utils.castView(Utils.findRequiredView(source, R.id.card_view_education, "field 'cvEducation'"), R.id.card_view_education, "field 'cvEducation'", CardView.class);
    target.mButtonNext = Utils.castView(Utils.findRequiredView(source, R.id.button_next, "field 'mButtonNext'"), R.id.button_next, "field 'mButtonNext'", TextView.class);
    target.mImageViewBanner = Utils.castView(Utils.findRequiredView(source, R.id.image_view_banner, "field 'mImageViewBanner'"), R.id.image_view_banner, "field 'mImageViewBanner'", ImageView.class);
    target.mTextViewTitle = Utils.castView(Utils.findRequiredView(source, R.id.text_view_title, "field 'mTextViewTitle'"), R.id.text_view_title, "field 'mTextViewTitle'", TextView.class);
    target.mTextViewSubTitle = Utils.castView(Utils.findRequiredView(source, R.id.text_view_sub_title, "field 'mTextViewSubTitle'"), R.id.text_view_sub_title, "field 'mTextViewSubTitle'", TextView.class);
    target.mTextViewLimit = Utils.castView(Utils.findRequiredView(source, R.id.text_view_limit, "field 'mTextViewLimit'"), R.id.text_view_limit, "field 'mTextViewLimit'", TextView.class);
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view_product_info, "field 'mRecyclerView'"), R.id.recycler_view_product_info, "field 'mRecyclerView'", RecyclerView.class);
    target.mImageViewLogoSchoolFee = Utils.castView(Utils.findRequiredView(source, R.id.image_view_logo_school_fee, "field 'mImageViewLogoSchoolFee'"), R.id.image_view_logo_school_fee, "field 'mImageViewLogoSchoolFee'", ImageView.class);
    target.mRelLayShopLogos = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_shop_logos, "field 'mRelLayShopLogos'"), R.id.rel_lay_shop_logos, "field 'mRelLayShopLogos'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before the views are nulled, so any
    // later unbind call fails the null check.
    ESProductLimitInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvEducation = null;
    target.mButtonNext = null;
    target.mImageViewBanner = null;
    target.mTextViewTitle = null;
    target.mTextViewSubTitle = null;
    target.mTextViewLimit = null;
    target.mRecyclerView = null;
    target.mImageViewLogoSchoolFee = null;
    target.mRelLayShopLogos = null;
  }
}
