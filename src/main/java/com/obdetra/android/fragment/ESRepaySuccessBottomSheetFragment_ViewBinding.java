/*
 * Connects three views of the repay-success bottom sheet layout to the fragment's fields when
 * constructed, and clears them on unbind. Each lookup goes through Butter Knife's required-view
 * helper, so a missing id or a view of the wrong class throws at bind time instead of leaving a
 * null field.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESRepaySuccessBottomSheetFragment_ViewBinding implements Unbinder {
  private ESRepaySuccessBottomSheetFragment target;

  public ESRepaySuccessBottomSheetFragment_ViewBinding(ESRepaySuccessBottomSheetFragment target,
      View source) {
    this.target = target;

    target.mButtonNext = Utils.castView(Utils.findRequiredView(source, R.id.esRepayBottomNextBtn, "field 'mButtonNext'"), R.id.esRepayBottomNextBtn, "field 'mButtonNext'", Button.class);
    target.mTextViewRepayAmount = Utils.castView(Utils.findRequiredView(source, R.id.textViewRepayAmount, "field 'mTextViewRepayAmount'"), R.id.textViewRepayAmount, "field 'mTextViewRepayAmount'", TextView.class);
    target.mTextViewReceipt = Utils.castView(Utils.findRequiredView(source, R.id.textViewReceipt, "field 'mTextViewReceipt'"), R.id.textViewReceipt, "field 'mTextViewReceipt'", TextView.class);
  }

  @Override
  public void unbind() {
    ESRepaySuccessBottomSheetFragment target = this.target;
    // The target field doubles as the bound flag, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButtonNext = null;
    target.mTextViewRepayAmount = null;
    target.mTextViewReceipt = null;
  }
}
