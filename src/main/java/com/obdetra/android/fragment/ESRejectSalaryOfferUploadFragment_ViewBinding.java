/*
 * Connects the three view fields of ESRejectSalaryOfferUploadFragment to its layout: the
 * constructor finds rel_lay_title, image_view_month_first and text_view_sub_title in the root
 * view, each required and type-checked, and unbind clears all three.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESRejectSalaryOfferUploadFragment_ViewBinding implements Unbinder {
  private ESRejectSalaryOfferUploadFragment target;

  public ESRejectSalaryOfferUploadFragment_ViewBinding(ESRejectSalaryOfferUploadFragment target,
      View source) {
    this.target = target;

    target.mRelLayTitle = Utils.findRequiredViewAsType(source, R.id.rel_lay_title, "field 'mRelLayTitle'", RelativeLayout.class);
    target.mImageViewMonthFirst = Utils.findRequiredViewAsType(source, R.id.image_view_month_first, "field 'mImageViewMonthFirst'", ImageView.class);
    target.mTextViewSubTitle = Utils.findRequiredViewAsType(source, R.id.text_view_sub_title, "field 'mTextViewSubTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ESRejectSalaryOfferUploadFragment target = this.target;
    // target doubles as the bound marker, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRelLayTitle = null;
    target.mImageViewMonthFirst = null;
    target.mTextViewSubTitle = null;
  }
}
