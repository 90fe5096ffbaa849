/*
 * Connects the two views of a bottom-sheet EMI row to the fields of its ESBottomSheetAdapter
 * ViewHolder through ButterKnife, so the holder's own bind call fills them, and clears those
 * fields again on unbind. The constructor must run once per holder before any field is read, and
 * unbind may run only once after that.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESCashProductsFragment$ESBottomSheetAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ESCashProductsFragment.ESBottomSheetAdapter.ViewHolder target;

  public ESCashProductsFragment$ESBottomSheetAdapter$ViewHolder_ViewBinding(ESCashProductsFragment.ESBottomSheetAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup goes by resource id, and the quoted field name labels the failure if the view is
    // missing from the row or has another type, so the row layout must contain both ids with these
    // widget types.
    target.mLinearLayout = Utils.castView(Utils.findRequiredView(source, R.id.lin_lay_shop_repay_1_emi, "field 'mLinearLayout'"), R.id.lin_lay_shop_repay_1_emi, "field 'mLinearLayout'", LinearLayout.class);
    target.mTextViewShopEMI = Utils.castView(Utils.findRequiredView(source, R.id.text_view_shop_repay_1_emi, "field 'mTextViewShopEMI'"), R.id.text_view_shop_repay_1_emi, "field 'mTextViewShopEMI'", TextView.class);
  }

  @Override
  public void unbind() {
    ESCashProductsFragment.ESBottomSheetAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding object can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayout = null;
    target.mTextViewShopEMI = null;
  }
}
