/*
 * Connects the ten views of a product row to the fields of an ESProductInfoAdapter ViewHolder
 * through ButterKnife, and clears them on unbind. The ViewHolder constructor creates this binding
 * by calling ButterKnife.bind, and bindProduct then reads the fields it set. Every lookup here is
 * required, so the product row layout has to hold all ten ids with the widget types given. The
 * holder keeps its views only from construction until unbind. After unbind the target reference is
 * dropped and every bound field is null again. Any field added to the holder with @BindView needs
 * a matching line in the constructor and in unbind.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESCashProductsFragment$ESProductInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ESCashProductsFragment.ESProductInfoAdapter.ViewHolder target;

  public ESCashProductsFragment$ESProductInfoAdapter$ViewHolder_ViewBinding(ESCashProductsFragment.ESProductInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The views are located inside the row's item view passed as source. The quoted field text
    // names the field in the exception raised when an id is missing or a view has the wrong type.
    target.mTextViewMessage = Utils.castView(Utils.findRequiredView(source, R.id.text_view_message, "field 'mTextViewMessage'"), R.id.text_view_message, "field 'mTextViewMessage'", TextView.class);
    target.mTextViewEMI = Utils.castView(Utils.findRequiredView(source, R.id.text_view_emi, "field 'mTextViewEMI'"), R.id.text_view_emi, "field 'mTextViewEMI'", TextView.class);
    target.mTextViewSpecialOffer = Utils.castView(Utils.findRequiredView(source, R.id.text_view_loan_special_offer, "field 'mTextViewSpecialOffer'"), R.id.text_view_loan_special_offer, "field 'mTextViewSpecialOffer'", TextView.class);
    target.ivNewItem = Utils.castView(Utils.findRequiredView(source, R.id.ivNewItem, "field 'ivNewItem'"), R.id.ivNewItem, "field 'ivNewItem'", ImageView.class);
    target.mImageViewIcon = Utils.castView(Utils.findRequiredView(source, R.id.image_view_banner, "field 'mImageViewIcon'"), R.id.image_view_banner, "field 'mImageViewIcon'", ImageView.class);
    target.mRelativeAmount = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_amount, "field 'mRelativeAmount'"), R.id.rel_lay_amount, "field 'mRelativeAmount'", RelativeLayout.class);
    target.rlStoke = Utils.castView(Utils.findRequiredView(source, R.id.rlStoke, "field 'rlStoke'"), R.id.rlStoke, "field 'rlStoke'", RelativeLayout.class);
    target.mTextViewFooter = Utils.castView(Utils.findRequiredView(source, R.id.text_view_footer, "field 'mTextViewFooter'"), R.id.text_view_footer, "field 'mTextViewFooter'", TextView.class);
    target.mTextViewLine = Utils.castView(Utils.findRequiredView(source, R.id.text_view_line, "field 'mTextViewLine'"), R.id.text_view_line, "field 'mTextViewLine'", TextView.class);
    target.mRelativeLayoutMainContainer = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_main_container, "field 'mRelativeLayoutMainContainer'"), R.id.rel_lay_main_container, "field 'mRelativeLayoutMainContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ESCashProductsFragment.ESProductInfoAdapter.ViewHolder target = this.target;
    // Guards against a double unbind: the first call nulls target, so any later call lands here
    // and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here, so the holder no longer keeps those views
    // after unbind.
    target.mTextViewMessage = null;
    target.mTextViewEMI = null;
    target.mTextViewSpecialOffer = null;
    target.ivNewItem = null;
    target.mImageViewIcon = null;
    target.mRelativeAmount = null;
    target.rlStoke = null;
    target.mTextViewFooter = null;
    target.mTextViewLine = null;
    target.mRelativeLayoutMainContainer = null;
  }
}
