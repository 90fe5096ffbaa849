/*
 * Looks up a sub-product row's layout and its text view by id and sets them on the row's holder,
 * then clears them again on unbind. The constructor must run before the holder's fields are used,
 * and unbind may run only once.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESShopProductsFragment$ESBottomSheetAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ESShopProductsFragment.ESBottomSheetAdapter.ViewHolder target;

  @UiThread
  public ESShopProductsFragment$ESBottomSheetAdapter$ViewHolder_ViewBinding(
      ESShopProductsFragment.ESBottomSheetAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the row layout lacks the id or the
    // view there is of another class.
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.lin_lay_shop_repay_1_emi, "field 'mLinearLayout'", LinearLayout.class);
    target.mTextViewShopEMI = Utils.findRequiredViewAsType(source, R.id.text_view_shop_repay_1_emi, "field 'mTextViewShopEMI'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ESShopProductsFragment.ESBottomSheetAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind fails at the check above instead
    // of repeating the work.
    this.target = null;

    target.mLinearLayout = null;
    target.mTextViewShopEMI = null;
  }
}
